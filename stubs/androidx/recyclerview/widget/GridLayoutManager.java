// Stand-in for AndroidX RecyclerView's GridLayoutManager: a vertical grid of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spans;

    public GridLayoutManager(Context context, int spanCount) {
        super(RecyclerView.VERTICAL, false);
        this.spans = spanCount;
    }

    @Override
    int spanCount() {
        return spans;
    }
}
