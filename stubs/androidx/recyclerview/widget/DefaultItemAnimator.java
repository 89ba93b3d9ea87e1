// Stand-in for AndroidX RecyclerView's DefaultItemAnimator; this stand-in does not animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
