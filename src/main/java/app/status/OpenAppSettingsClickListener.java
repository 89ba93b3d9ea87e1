/*
 * Dialog button handler for the SplashScreen: it cancels the dialog and opens the system
 * app-details settings page for this app's own package.
 */
package app.status;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brinolix.orhostatussaver.SplashScreen;

import java.util.Objects;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final SplashScreen activity;

    public OpenAppSettingsClickListener(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        SplashScreen splashScreen = this.activity;
        Objects.requireNonNull(splashScreen);
        dialog.cancel();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package: URI built from getPackageName selects this app's details page.
        intent.setData(Uri.fromParts("package", splashScreen.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        splashScreen.startActivity(intent);
    }
}
