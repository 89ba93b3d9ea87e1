/*
 * Handles a long press on a downloaded-video row: it vibrates briefly and opens a cancelable
 * Action dialog offering Share, Delete and Cancel. The chosen option is handled by
 * DownloadOptionsListener with the item and position. Dismissing the dialog goes to
 * CancelDownloadListener with the position.
 */
package app.ui.downloads;

import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.model.media.DownloadItem;
import app.ui.listeners.CancelDownloadListener;
import app.ui.listeners.DownloadOptionsListener;
import app.ui.listeners.DownloaderRef;

import com.brinolix.orhostatussaver.version2.Downloader;

public final class DownloadLongClickListener implements View.OnLongClickListener {

    public final VideoAdapter.VideoActionListener handler;
    public final DownloadItem item;
    public final int pos;

    public DownloadLongClickListener(VideoAdapter.VideoActionListener handler, DownloadItem item, int pos) {
        this.handler = handler;
        this.item = item;
         this.pos = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        // The row's click listener is removed here. Because onLongClick returns false, the release
        // could otherwise also run the tap action. The row stays without a click listener until
        // the adapter binds it again.
        v.setOnClickListener(null);
        DownloaderRef ref = (DownloaderRef) handler;
        ((Vibrator) ref.downloader.getSystemService("vibrator")).vibrate(50L);
        Downloader downloader = ref.downloader;
        String tag = Downloader.TAG;
        // Options dialog: share, delete or cancel the selected download
        AlertDialog.Builder builder = new AlertDialog.Builder(downloader);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Action";
        CharSequence[] options = {"Share", "Delete", "Cancel"};
        DownloadOptionsListener optionsListener = new DownloadOptionsListener(downloader, item, pos);
        params.mItems = options;
        params.mOnClickListener = optionsListener;
        params.mCancelable = true;
        params.mOnCancelListener = new CancelDownloadListener(downloader, pos);
        builder.create().show();
        return false;
    }
}
