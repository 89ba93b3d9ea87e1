/*
 * Navigation click handler that ImagesItemListener.select installs when selection mode starts; a
 * click calls exitSelectionMode on the AllStatusImages owner of that item listener.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.AllStatusImages;

public final class ImageActionClickListener implements View.OnClickListener {
    public final ImagesItemListener itemListener;

    public ImageActionClickListener(ImagesItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllStatusImages owner = this.itemListener.owner;
        boolean selecting = AllStatusImages.selectionMode;
        owner.exitSelectionMode();
    }
}
