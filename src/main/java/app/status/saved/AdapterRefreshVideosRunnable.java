package app.status.saved;

/**
 * Despite the name, this touches only imageAdapter, and does nothing while it is null.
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
        if (fragment.imageAdapter != null)
            fragment.imageAdapter.a.c(position, 1, null);
    }
}
