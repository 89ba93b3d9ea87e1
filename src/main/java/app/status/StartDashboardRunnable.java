/*
 * Starts the Dashboard activity from the screen held by the given StorageLaunchPermissionListener,
 * then finishes that screen, so back does not return to it.
 */
package app.status;

import android.content.Intent;

import com.brinolix.orhostatussaver.version2.Dashboard;

public final class StartDashboardRunnable implements Runnable {
    public final StorageLaunchPermissionListener owner;

    public StartDashboardRunnable(StorageLaunchPermissionListener storageLaunchPermissionListener) {
        this.owner = storageLaunchPermissionListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.screen.startActivity(new Intent(this.owner.screen, Dashboard.class));
        this.owner.screen.finish();
    }
}
