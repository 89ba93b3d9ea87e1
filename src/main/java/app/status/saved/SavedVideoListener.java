/*
 * Callbacks from the saved-videos grid. A tap opens VideoViewer on savedFiles index 1 at the
 * tapped position, a long press vibrates for 50 ms and shows the action dialog with isImage false,
 * and download does nothing here.
 */
package app.status.saved;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import app.status.ui.list.VideoAdapter;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.VideoViewer;

public class SavedVideoListener implements VideoAdapter.VideoActionCallback {

    public final SavedStatusFragment fragment;

    public SavedVideoListener(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void open(DownloadItem file, int position) {
      Intent it = new Intent(fragment.context, VideoViewer.class);
      it.putParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey", SavedStatusFragment.savedFiles.get(1));
      it.putExtra("key_position", position);
      // Unlike SavedImageListener, this starts the viewer through the context rather than through
      // the fragment.
      fragment.context.startActivity(it);
    }

    @Override
    public void select(DownloadItem file, int position, boolean selected) {
        ((Vibrator) fragment.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        SavedStatusFragment.showActionDialog(fragment, file, position, false);
    }

    @Override
    public void download(DownloadItem file, int position) {
        //Dummy method
    }
}
