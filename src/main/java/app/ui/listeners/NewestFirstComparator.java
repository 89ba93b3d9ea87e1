/*
 * Orders File objects by last-modified time, newest first, through one shared INSTANCE; non-File
 * arguments throw ClassCastException.
 */
package app.ui.listeners;

import com.brinolix.orhostatussaver.version2.Downloader;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    @Override
    public final int compare(Object left, Object right) {
        File file1 = (File) right;
        File file2 = (File) left;
        int defaultCode = Downloader.ScanDownloadsTask.DEFAULT_CODE;
        // The arguments are swapped: with left at 200 and right at 100, Long.compare(100, 200)
        // gives -1, so left sorts first.
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}
