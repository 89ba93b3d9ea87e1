/*
 * Dismisses the AlertDialog it was built with whenever its view is clicked; each instance is tied
 * to that one dialog.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brinolix.orhostatussaver.version2.DwnldVideoViewer;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int defaultCode = DwnldVideoViewer.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
