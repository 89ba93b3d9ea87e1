/*
 * Handles a tap in the options dialog for one status file. Each which value from 0 to 3 runs one
 * case, and any other value does nothing. Download checks the limit and starts
 * StatusFragment.CheckSavedTask. Share sends a content Uri through a chooser. Delete shows a
 * spinner on the fragment, removes the file and schedules fetchStatuses. Cancel redraws the
 * pressed cell.
 */
package app.status.saved;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import app.media.StatusFileUtils;
import app.adapter.model.DownloadItem;

import java.io.File;
import java.util.ArrayList;

public final class StatusActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * isImage chooses the MIME type, the spinner text, the adapter that Cancel refreshes and the
     * flag passed to CheckSavedTask.
     */
    public final boolean isImage;
    public final DownloadItem file;
    public final int position;
    public final StatusFragment fragment;

    public StatusActionDialogListener(StatusFragment fragment, boolean isImage, DownloadItem file, int position) {
        this.fragment = fragment;
        this.isImage = isImage;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: //Download
                // The dialog closes before the limit check and before the task starts; the
                // AsyncTask that execute returns is stored in the fragment's pendingTask.
                dialog.dismiss();
                StatusFileUtils.checkDownloadLimit(fragment.context, 1);
                fragment.pendingTask = new StatusFragment.CheckSavedTask(fragment, isImage, file, position).execute();
                break;
            case 1: //Share
                ArrayList<Uri> shareList = new ArrayList<>();
                // Uses the same authority as the saved-files share; getUriForFile throws if the
                // path lies outside the provider's configured roots.
                shareList.add(FileProvider.getUriForFile(fragment.context, "com.brinolix.orhostatussaver.provider", new File(file.path)));
                Intent it = new Intent();
                it.setAction(Intent.ACTION_SEND_MULTIPLE);
                it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareList);
                it.setType(isImage ? "image/*" : "video/*");
                dialog.dismiss();
                fragment.startActivity(Intent.createChooser(it, isImage ? "Share image to" : "Share video to.."));
                break;
            case 2: // Delete
                fragment.progressDialog = new ProgressDialog(fragment.context);
                fragment.progressDialog.setTitle("Please Wait");
                fragment.progressDialog.setMessage(isImage ? "deleting status image.." : "deleting status video..");
                // Not cancelable, so the spinner stays up until something dismisses
                // fragment.progressDialog.
                fragment.progressDialog.setCancelable(false);
                fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.dismiss();
                fragment.progressDialog.show();

                // fetchStatuses is called whether or not delete() succeeds, so the dialog always
                // closes, 300 ms later, on the Handler's thread.
                new File(file.path).delete();
                new Handler().postDelayed(() -> fragment.fetchStatuses(), 300);
                break;
            case 3: //Cancel
                // refresh the item at position
                (isImage ? fragment.imageAdapter : fragment.videoAdapter).mObservable.notifyItemRangeChanged(position, 1, null);
                dialog.dismiss();
                break;
        }
    }
}
