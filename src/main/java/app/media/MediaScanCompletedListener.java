/*
 * Callback for MediaScannerConnection that only logs the scanned path; it holds no state, so the
 * one shared INSTANCE serves every scan.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCompletedListener INSTANCE = new MediaScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("MYTAG", "onScanCompleted: " + path);
    }
}
