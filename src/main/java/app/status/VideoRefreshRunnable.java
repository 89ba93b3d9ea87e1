/*
 * Runnable that brings an AllStatusVideo screen up to date: it tells the list adapter that all
 * data changed, closes any progress dialog the owner holds, then calls setupToolbar.
 */
package app.status;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolix.orhostatussaver.AllStatusVideo;

public final class VideoRefreshRunnable implements Runnable {
    public final AllStatusVideo owner;

    public VideoRefreshRunnable(AllStatusVideo allStatusVideo) {
        this.owner = allStatusVideo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView.Adapter adapter = this.owner.adapter;
        if (adapter != null) {
            adapter.mObservable.notifyChanged();
        }
        ProgressDialog progressDialog = this.owner.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared after dismissing so a later run skips the null check instead of dismissing
            // twice.
            this.owner.progressDialog = null;
        }
        this.owner.setupToolbar();
    }
}
