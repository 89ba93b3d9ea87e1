/*
 * Forwards any click on its view to the SettingsActivity's onBackPressed, matching the system back
 * action.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity owner;

    public SettingsBackClickListener(SettingsActivity settingsActivity) {
        this.owner = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
