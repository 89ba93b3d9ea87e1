package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinolix.orhostatussaver.version2.Dashboard;

/**
 * Bottom navigation listener bound to the Dashboard.
 */
public final class DashboardNavListener implements BottomNavigationView.b_2 {
    /**
     * Holds the Dashboard this listener was created with; the reference never changes.
     */
    public final Dashboard dashboard;
    public DashboardNavListener(Dashboard dashboard) { this.dashboard = dashboard; }
}
