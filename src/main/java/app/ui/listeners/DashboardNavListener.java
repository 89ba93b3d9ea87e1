/*
 * Handles the Dashboard's bottom navigation. One item shares a recommendation text with the Play
 * listing link, one opens the app's store page, and one opens SettingsActivity. Every selection
 * returns true, which lets the navigation view show the tapped item as selected, including ids
 * that match no branch.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.SettingsActivity;
import com.brinolix.orhostatussaver.version2.Dashboard;

/**
 * Bottom navigation listener bound to the Dashboard: share app, rate us and settings, as in the
 * other screens' menus.
 */
public final class DashboardNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Dashboard dashboard;
    public DashboardNavListener(Dashboard dashboard) { this.dashboard = dashboard; }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_shareapp) {
            // Same share text as MainActivity's menu.
            String body = "Save any Video and Status From Facebook, Instagram, WhatsApp an more.\n\n" +
                    "Let me recommend you this " + dashboard.getResources().getString(R.string.app_name) + " application" + "\n\n";
            body = body + "https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver" + "\n\n";
            // ACTION_SEND with text/plain and a chooser titled Select lets the user pick any app
            // that accepts shared text.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, dashboard.getResources().getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
            sharingIntent.setType("text/plain");
            dashboard.startActivity(Intent.createChooser(sharingIntent, "Select"));
        } else if (id == R.id.menu_rateus) {
            // The market: scheme first, then the web listing on ActivityNotFoundException.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + dashboard.getPackageName()));
            // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as its own task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                dashboard.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // The package name is read from the Dashboard, so the fallback link carries the
                // installed app's id.
                dashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + dashboard.getPackageName())));
            }
        } else if (id == R.id.menu_setting) {
            dashboard.startActivity(new Intent(dashboard, SettingsActivity.class));
        }
        return true;
    }
}
