package app.status.saved;

/**
 * Touches only imageAdapter, and does nothing while it is null.
 */
public final class AdapterRefreshImagesRunnable implements Runnable {

    public final int position;
    public final StatusFragment fragment;

    public AdapterRefreshImagesRunnable(StatusFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // refresh the item at position
        if (fragment.imageAdapter != null)
            fragment.imageAdapter.mObservable.notifyItemRangeChanged(position, 1, null);
    }

}
