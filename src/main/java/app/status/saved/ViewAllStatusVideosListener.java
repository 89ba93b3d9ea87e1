/*
 * Opens AllStatusVideo from StatusFragment's view-all videos button, passing the status-type
 * string under the same message key instead of the saved-type string that
 * ViewAllSavedVideosListener sends.
 */
package app.status.saved;

import android.content.Intent;
import android.view.View;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class ViewAllStatusVideosListener implements View.OnClickListener {

    public final StatusFragment fragment;

    public ViewAllStatusVideosListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent startAllStatusVideos = new Intent(fragment.context, AllStatusVideo.class);
        startAllStatusVideos.putExtra("com.brinolix.orhostatussaver.messagekey", "com.brinolix.orhostatussaver.fragtype.status");
        fragment.startActivity(startAllStatusVideos);
    }
}
