/*
 * Opens AllStatusVideo when the saved fragment's view-all videos button is tapped, passing under
 * the message key the same saved-type string that SavedStatusFragment gives its adapters.
 */
package app.status.saved;

import android.content.Intent;
import android.view.View;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class ViewAllSavedVideosListener implements View.OnClickListener {

    public final SavedStatusFragment fragment;

    public ViewAllSavedVideosListener(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent startAllStatusVideos = new Intent(fragment.context, AllStatusVideo.class);
        startAllStatusVideos.putExtra("com.brinolix.orhostatussaver.messagekey", "com.brinolix.orhostatussaver.fragtype.saved");
        fragment.startActivity(startAllStatusVideos);
    }
}
