/*
 * Opens the app's store page from a dialog button, whatever button index arrives. It tries the
 * market: scheme first and uses the http web listing if ActivityNotFoundException is thrown.
 * Unlike RateAppClickListener, it does not dismiss any dialog itself.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brinolix.orhostatussaver.version2.Dashboard;

/**
 * Opens the app's Google Play Store page.
 */
public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final Dashboard dashboard;
    public RateAppDialogListener(Dashboard dashboard) { this.dashboard = dashboard; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The package name comes from the running Dashboard, so both links point at the installed
        // app's own listing.
        Uri uri = Uri.parse("market://details?id=" + dashboard.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            dashboard.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dashboard.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + dashboard.getPackageName())));
        }
    }
}
