/*
 * Cancel handler for the AllStatusVideo delete dialog: it dismisses the owner's deleteDialog, then
 * calls createDeleteDialog, so the dismiss acts on the dialog held before that call.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class CancelVideoDeleteClickListener implements View.OnClickListener {
    public final AllStatusVideo owner;

    public CancelVideoDeleteClickListener(AllStatusVideo allStatusVideo) {
        this.owner = allStatusVideo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.deleteDialog.dismiss();
        this.owner.createDeleteDialog();
    }
}
