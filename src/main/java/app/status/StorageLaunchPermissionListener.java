/*
 * Permission callback for the splash screen. When every requested permission is granted it
 * prepares the app folders under Pictures on first run and posts StartDashboardRunnable after 200
 * ms; when any permission is permanently denied it shows a dialog offering the app settings. A
 * rationale request just lets the request go on.
 */
package app.status;

import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brinolix.orhostatussaver.SplashScreen;

import java.io.File;
import java.util.List;

public class StorageLaunchPermissionListener implements MultiplePermissionsListener {

    public final SplashScreen screen;

    public StorageLaunchPermissionListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            File legacyDir = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/StatusSaver");
            File appDir = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/MediaKeep");
            File whatsAppDir = new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/MediaKeep/WA_Status");
            File businessDir = new File(Environment.getExternalStorageDirectory().toString()
                    + "/Pictures/MediaKeep/BWA_Status");
            File dualDir = new File(Environment.getExternalStorageDirectory().toString()
                    + "/Pictures/MediaKeep/DWA_Status");
            // first run: move the old folder over and create the per-app folders
            if (!appDir.exists() && appDir.mkdirs()) {
                // Reached only when the app folder was missing and mkdirs has just created it, so
                // later launches skip this block.
                if (legacyDir.exists()) {
                    // The old folder is moved to become the first subfolder; that target cannot
                    // exist yet because its parent was just created, and if the rename fails the
                    // check below creates an empty folder instead.
                    legacyDir.renameTo(whatsAppDir);
                }
                if (!whatsAppDir.exists()) {
                    whatsAppDir.mkdirs();
                }
                if (!businessDir.exists()) {
                    businessDir.mkdirs();
                }
                if (!dualDir.exists()) {
                    dualDir.mkdirs();
                }
            }
            // The dashboard is started only on the all-granted path.
            new Handler().postDelayed(new StartDashboardRunnable(this), 200);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            // The dialog is configured by writing the builder's AlertParams fields directly; the
            // positive button opens app settings and the negative button uses the shared
            // DismissDialogClickListener.
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Need Permissions";
            params.mMessage = "This app needs permission to use this feature. You can grant them in app settings.";
            OpenAppSettingsClickListener settingsListener = new OpenAppSettingsClickListener(screen);
            params.mPositiveButtonText = "GOTO SETTINGS";
            params.mPositiveButtonListener = settingsListener;
            DismissDialogClickListener cancelListener = DismissDialogClickListener.INSTANCE;
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = cancelListener;
            builder.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown; the request continues straight to the system prompt.
        token.continuePermissionRequest();
    }
}
