/*
 * Opens AllStatusImages when the saved fragment's view-all images button is tapped, passing under
 * the message key the same saved-type string that SavedStatusFragment gives its adapters.
 */
package app.status.saved;

import android.content.Intent;
import android.view.View;

import com.brinolix.orhostatussaver.AllStatusImages;

public final class ViewAllSavedImagesListener implements View.OnClickListener {

    public final SavedStatusFragment fragment;

    public ViewAllSavedImagesListener(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent startAllStatusImages = new Intent(fragment.context, AllStatusImages.class);
        startAllStatusImages.putExtra("com.brinolix.orhostatussaver.messagekey", "com.brinolix.orhostatussaver.fragtype.saved");
        fragment.startActivity(startAllStatusImages);
    }
}
