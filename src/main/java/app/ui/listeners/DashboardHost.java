package app.ui.listeners;

import com.brinolix.orhostatussaver.version2.Dashboard;

/**
 * Item click listener that holds the Dashboard for app card clicks.
 */
public final class DashboardHost implements Dashboard.ItemClickListener {
    /**
     * AppOpenClickListener casts the adapter listener to this type to reach the Dashboard.
     */
    public final Dashboard dashboard;
    public DashboardHost(Dashboard dashboard) { this.dashboard = dashboard; }
}
