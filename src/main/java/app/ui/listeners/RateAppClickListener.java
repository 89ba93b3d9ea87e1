/*
 * Closes the Dashboard's exit dialog, then opens the app's store page through the market: scheme.
 * It falls back to the web listing when no activity can handle that scheme.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.version2.Dashboard;

/**
 * Dismisses the exit dialog and opens the app's Play Store listing.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public RateAppClickListener(Dashboard dashboard) { this.dashboard = dashboard; }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before any launch, so it is gone even when a launch below
        // throws.
        dashboard.exitDialog.dismiss();
        Uri uri = Uri.parse("market://details?id=" + dashboard.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store page from the back stack once it is left, and NEW_DOCUMENT
        // with MULTIPLE_TASK opens it in a separate task.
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
