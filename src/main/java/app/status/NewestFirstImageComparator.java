/*
 * Sorts File objects newest first. Long.compare takes t2's lastModified before t1's, so times 200
 * and 100 return -1 and 200 comes first.
 */
package app.status;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstImageComparator implements Comparator {
    public static final NewestFirstImageComparator INSTANCE = new NewestFirstImageComparator();

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        File t1 = (File) o1;
        File t2 = (File) o2;
        return Long.compare(t2.lastModified(), t1.lastModified());
    }
}
