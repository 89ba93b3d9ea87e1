/*
 * Shared dialog button handler that only cancels the dialog it is attached to; INSTANCE serves
 * every use, and the button index is ignored.
 */
package app.status;

import android.content.DialogInterface;

import com.brinolix.orhostatussaver.SplashScreen;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = SplashScreen.permissionRequestCode;
        dialog.cancel();
    }
}
