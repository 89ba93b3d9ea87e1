package app.ui.listeners;

import android.view.View;

import com.brinolix.orhostatussaver.version2.Dashboard;

/**
 * Dismisses the exit dialog, marks the Dashboard to finish and goes back.
 */
public final class DashboardExitListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public DashboardExitListener(Dashboard dashboard) { this.dashboard = dashboard; }

    @Override
    public final void onClick(View v) {
        dashboard.exitDialog.dismiss();
        // Set before onBackPressed runs, so the back handling already sees the flag.
        dashboard.finishOnBack = true;
        dashboard.onBackPressed();
    }
}
