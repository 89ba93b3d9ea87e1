/*
 * Forwards any click on its view to the AllStatusVideo activity's onBackPressed, matching the
 * system back action.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class VideoBackClickListener implements View.OnClickListener {
    public final AllStatusVideo owner;

    public VideoBackClickListener(AllStatusVideo allStatusVideo) {
        this.owner = allStatusVideo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onBackPressed();
    }
}
