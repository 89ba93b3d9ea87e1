/*
 * Orders files by lastModified in descending order, so the newest comes first and equal times
 * compare as 0.
 */
package app.status.saved;

import java.io.File;
import java.util.Comparator;

public final class StatusNewestFirstComparator implements Comparator<File> {

    public static final StatusNewestFirstComparator instance = new StatusNewestFirstComparator();

    @Override
    public int compare(File f1, File f2) {
        return Long.compare(f2.lastModified(), f1.lastModified());
    }
}
