/*
 * Opens AllStatusImages from StatusFragment's view-all images button, passing the status-type
 * string under the same message key instead of the saved-type string that
 * ViewAllSavedImagesListener sends.
 */
package app.status.saved;

import android.content.Intent;
import android.view.View;

import com.brinolix.orhostatussaver.AllStatusImages;

public final class ViewAllStatusImagesListener implements View.OnClickListener {

    public final StatusFragment fragment;

    public ViewAllStatusImagesListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent startAllStatusImages = new Intent(fragment.context, AllStatusImages.class);
        startAllStatusImages.putExtra("com.brinolix.orhostatussaver.messagekey", "com.brinolix.orhostatussaver.fragtype.status");
        fragment.startActivity(startAllStatusImages);
    }
}
