/*
 * Starts a screen for the app card at a fixed adapter position. It looks up the card's name, picks
 * Downloader or MainActivity for that name, and passes the name on as the key_title extra. The
 * Dashboard used as the launch context is reached through the adapter's listener, which must be a
 * DashboardHost.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brinolix.orhostatussaver.MainActivity;
import com.brinolix.orhostatussaver.version2.Dashboard;
import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Handles clicks on app cards to launch sub-modules.
 */
public final class AppOpenClickListener implements View.OnClickListener {
    public final Dashboard.AppAdapter adapter;
    public final int position;

    public AppOpenClickListener(Dashboard.AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The cast below throws ClassCastException if the adapter's listener is any other
        // ItemClickListener, and it runs before the name is checked.
        Dashboard.ItemClickListener listener = adapter.listener;
        Dashboard.AppItem item = adapter.items.get(position);
        Dashboard dashboard = ((DashboardHost) listener).dashboard;
        Intent intent;
        // Names are matched exactly and case-sensitively. Tiktok, Vimeo, Facebook, Twitter and
        // Instagram open Downloader, while DualSpace, Business and WhatsApp open MainActivity.
        switch (item.name) {
            case "Tiktok":
                intent = new Intent(dashboard, Downloader.class).putExtra("key_title", "Tiktok");
                break;
            case "DualSpace":
                intent = new Intent(dashboard, MainActivity.class).putExtra("key_title", "DualSpace");
                break;
            case "Business":
                intent = new Intent(dashboard, MainActivity.class).putExtra("key_title", "Business");
                break;
            case "Vimeo":
                intent = new Intent(dashboard, Downloader.class).putExtra("key_title", "Vimeo");
                break;
            case "Facebook":
                intent = new Intent(dashboard, Downloader.class).putExtra("key_title", "Facebook");
                break;
            case "Twitter":
                intent = new Intent(dashboard, Downloader.class).putExtra("key_title", "Twitter");
                break;
            case "WhatsApp":
                intent = new Intent(dashboard, MainActivity.class).putExtra("key_title", "WhatsApp");
                break;
            case "Instagram":
                intent = new Intent(dashboard, Downloader.class).putExtra("key_title", "Instagram");
                break;
            // An unmatched name starts nothing.
            default:
                return;
        }
        dashboard.startActivity(intent);
    }
}
