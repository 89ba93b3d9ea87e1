/*
 * Acts on the option picked in a downloaded video's dialog, where which is the option index. 0
 * shares the file, 1 deletes it and then removes its row through RemoveDownloadTask, and 2 closes
 * the dialog and rebinds the row. The item and row position are fixed when the listener is built,
 * and any other index does nothing.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.FileProvider;

import app.model.media.DownloadItem;

import com.brinolix.orhostatussaver.version2.Downloader;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles Share, Delete, and Cancel actions for downloaded videos.
 */
public final class DownloadOptionsListener implements DialogInterface.OnClickListener {
    public final Downloader downloader;
    public final DownloadItem item;
    public final int position;

    public DownloadOptionsListener(Downloader downloader, DownloadItem item, int position) {
        this.downloader = downloader;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                ArrayList arrayList = new ArrayList();
                Uri uri;
                // From API 24 on, sharing a file URI with another app raises
                // FileUriExposedException for apps targeting that level. A FileProvider content
                // URI under this authority is used there, and older versions get a plain file URI.
                if (Build.VERSION.SDK_INT > 23) {
                    uri = FileProvider.getUriForFile(downloader, "com.brinolix.orhostatussaver.provider",
                            new File(item.thumbnailUrl));
                } else {
                    uri = Uri.fromFile(new File(item.thumbnailUrl));
                }
                arrayList.add(uri);
                Intent intent = new Intent();
                // A one-element list is sent with ACTION_SEND_MULTIPLE, so EXTRA_STREAM carries an
                // ArrayList of URIs rather than a single URI.
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
                intent.setType("video/*");
                dialog.dismiss();
                downloader.startActivity(Intent.createChooser(intent, "Share video to.."));
                return;
            case 1:
                downloader.progressDialog = new ProgressDialog(downloader);
                downloader.progressDialog.setTitle("Please Wait");
                downloader.progressDialog.setMessage("deleting downloaded video..");
                downloader.progressDialog.setCancelable(false);
                downloader.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.dismiss();
                // The progress dialog is shown before the file is deleted. The list row is removed
                // only when delete() returns true; otherwise the dialog just closes.
                downloader.progressDialog.show();
                if (new java.io.File(item.thumbnailUrl).delete()) {
                    // The dialog stays on screen for 300 ms before RemoveDownloadTask drops the
                    // row and dismisses it.
                    new Handler().postDelayed(new RemoveDownloadTask(downloader, position), 300L);
                } else {
                    downloader.progressDialog.dismiss();
                }
                return;
            case 2:
                dialog.dismiss();
                // A null payload makes the adapter rebind the whole row.
                downloader.downloadedVideosAdapter.mObservable.notifyItemRangeChanged(position, 1, null);
                return;
            default:
        }
    }
}
