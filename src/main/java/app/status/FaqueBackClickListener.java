/*
 * Forwards any click on its view to the Faque activity's onBackPressed, matching the system back
 * action.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.Faque;

public final class FaqueBackClickListener implements View.OnClickListener {
    public final Faque owner;

    public FaqueBackClickListener(Faque faque) {
        this.owner = faque;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
