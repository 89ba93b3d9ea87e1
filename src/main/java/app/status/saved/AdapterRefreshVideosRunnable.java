package app.status.saved;

/**
 * Touches only videoAdapter, and does nothing while it is null.
 */
public final class AdapterRefreshVideosRunnable implements Runnable {

    public final int position;
    public final StatusFragment fragment;

    public AdapterRefreshVideosRunnable(StatusFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // refresh the item at position
        if (fragment.videoAdapter != null)
            fragment.videoAdapter.mObservable.notifyItemRangeChanged(position, 1, null);
    }
}
