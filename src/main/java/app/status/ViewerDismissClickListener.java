/*
 * Calls the VideoViewer's rateApp, then dismisses savedDialog and calls createSavedDialog;
 * dismissing first acts on the dialog held before that call.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.VideoViewer;

public final class ViewerDismissClickListener implements View.OnClickListener {
    public final VideoViewer owner;

    public ViewerDismissClickListener(VideoViewer videoViewer) {
        this.owner = videoViewer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.rateApp();
        this.owner.savedDialog.dismiss();
        this.owner.createSavedDialog();
    }
}
