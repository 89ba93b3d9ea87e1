/*
 * Confirm handler for the image delete dialog: it shows a non-cancelable spinner ProgressDialog in
 * the owner's progressDialog field, then posts DeleteImageFilesRunnable 300 ms later on a Handler
 * for the current thread.
 */
package app.status;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.brinolix.orhostatussaver.AllStatusImages;

public final class DeleteImagesClickListener implements View.OnClickListener {
    public final AllStatusImages owner;

    public DeleteImagesClickListener(AllStatusImages allStatusImages) {
        this.owner = allStatusImages;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.deleteDialog.dismiss();
        this.owner.progressDialog = new ProgressDialog(this.owner);
        this.owner.progressDialog.setTitle("Please Wait");
        this.owner.progressDialog.setMessage("deleting status video..");
        this.owner.progressDialog.setCancelable(false);
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        this.owner.progressDialog.setProgressStyle(0);
        this.owner.progressDialog.show();
        // The delay lets the progress dialog show before the file work runs on the same thread.
        new Handler().postDelayed(new DeleteImageFilesRunnable(this.owner), 300L);
        // A new delete dialog is built right away, while the deletion is still pending.
        this.owner.createDeleteDialog();
    }
}
