// Stand-in for AndroidX RecyclerView's LinearLayoutManager: the orientation (and reversed order)
// RecyclerView lays its items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    final int orientation;
    final boolean reverse;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    int spanCount() {
        return 1;
    }
}
