/*
 * Runs when the options dialog for one download row is cancelled, for example by the back key or a
 * touch outside. It dismisses the dialog and rebinds just that row, which is the same step
 * DownloadOptionsListener takes for its third option.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Closes the options dialog and refreshes the item in the adapter.
 */
public final class CancelDownloadListener implements DialogInterface.OnCancelListener {
    public final Downloader downloader;
    public final int position;

    public CancelDownloadListener(Downloader downloader, int position) {
        this.downloader = downloader;
        this.position = position;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        downloader.downloadedVideosAdapter.mObservable.notifyItemRangeChanged(position, 1, null);
    }
}
