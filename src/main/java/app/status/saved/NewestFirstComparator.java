package app.status.saved;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator that sorts files by last-modified time, newest first
 */
public final class NewestFirstComparator implements Comparator<File> {

    public static final NewestFirstComparator instance = new NewestFirstComparator();

    @Override
    public int compare(File f1, File f2) {
        // Arguments are swapped, so larger timestamps sort first; a missing file reports 0 and
        // sorts last.
        return Long.compare(f2.lastModified(), f1.lastModified());
    }
}
