/*
 * Cancel handler for the AllStatusImages delete dialog: it dismisses the owner's deleteDialog,
 * then calls createDeleteDialog, so the dismiss acts on the dialog held before that call.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.AllStatusImages;

public final class CancelDeleteImagesClickListener implements View.OnClickListener {
    public final AllStatusImages owner;

    public CancelDeleteImagesClickListener(AllStatusImages allStatusImages) {
        this.owner = allStatusImages;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.deleteDialog.dismiss();
        this.owner.createDeleteDialog();
    }
}
