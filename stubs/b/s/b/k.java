// Stand-in for AndroidX RecyclerView's DefaultItemAnimator (obfuscated name b.s.b.k); this stand-in
// does not animate.
package b.s.b;

import androidx.recyclerview.widget.RecyclerView;

public class k extends RecyclerView.ItemAnimator {
}
