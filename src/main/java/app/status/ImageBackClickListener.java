/*
 * Forwards any click on its view to the owning AllStatusImages activity's onBackPressed, matching
 * the system back action.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.AllStatusImages;

public final class ImageBackClickListener implements View.OnClickListener {
    public final AllStatusImages owner;

    public ImageBackClickListener(AllStatusImages allStatusImages) {
        this.owner = allStatusImages;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
