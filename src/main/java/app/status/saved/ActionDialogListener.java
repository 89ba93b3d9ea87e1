/*
 * Handles a tap on the Share, Delete and Cancel list that SavedStatusFragment.showActionDialog
 * builds, so which values 0, 1 and 2 follow that array's order. Share wraps the saved file in a
 * content Uri and opens a chooser. Delete shows a spinner on the fragment, removes the file and
 * schedules loadSavedFiles, whose task later dismisses that spinner and clears the field. Cancel
 * redraws the one grid cell that was long-pressed.
 */
package app.status.saved;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import app.adapter.model.DownloadItem;

import java.io.File;
import java.util.ArrayList;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * isImage picks the MIME type, the spinner text and which of the fragment's two adapters
     * Cancel refreshes; position is the adapter index of the pressed cell.
     */
    public final boolean isImage;
    public final int position;
    public final DownloadItem file;
    public final SavedStatusFragment fragment;

    public ActionDialogListener(SavedStatusFragment fragment, DownloadItem file, boolean isImage, int position) {
        this.fragment = fragment;
        this.file = file;
        this.isImage = isImage;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: //Share
                ArrayList<Uri> shareList = new ArrayList<>();
                // getUriForFile throws if the authority has no matching FileProvider or the path
                // lies outside its configured roots; the content Uri lets the receiving app read
                // the file.
                shareList.add(FileProvider.getUriForFile(fragment.context, "com.brinolix.orhostatussaver.provider", new File(file.path)));
                Intent it = new Intent();
                it.setAction(Intent.ACTION_SEND_MULTIPLE);
                it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareList);
                it.setType(isImage ? "image/*" : "video/*");
                dialog.dismiss();
                fragment.startActivity(Intent.createChooser(it, isImage ? "Share image to" : "Share video to.."));
                break;
            case 1: // Delete
                // Stored on the fragment rather than in a local, because
                // LoadSavedFilesTask.onPostExecute is what dismisses it and sets the field back to
                // null.
                fragment.progressDialog = new ProgressDialog(fragment.context);
                fragment.progressDialog.setTitle("Please Wait");
                fragment.progressDialog.setMessage(isImage ? "deleting status image.." : "deleting status video..");
                fragment.progressDialog.setCancelable(false);
                fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.dismiss();
                fragment.progressDialog.show();

                // The reload runs whether or not delete() succeeds, so the dialog always closes and
                // the list shows what is left; it runs 300 ms later, on the Handler's thread.
                new File(file.path).delete();
                new Handler().postDelayed(() -> fragment.loadSavedFiles(), 300);
                break;
            case 2: //Cancel
                // refresh the item at position
                (isImage ? fragment.imageAdapter : fragment.videoAdapter).mObservable.notifyItemRangeChanged(position, 1, null);
                dialog.dismiss();
                break;
        }
    }
}
