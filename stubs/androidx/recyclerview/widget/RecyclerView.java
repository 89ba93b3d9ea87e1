// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView) and its nested
// types under the names the app uses: e_2 adapter (a() count, e() create, d() bind) with the
// real-named Adapter forwarding to it, a0 holder (ViewHolder real name), l item decoration, x state.
// No recycling: one view per adapter item, laid out as a list or a grid of the layout manager's spans;
// a vertical touch drag scrolls them when they overflow the list's height.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    private e_2 adapter;
    private LinearLayoutManager layout;
    private final ArrayList<l> decorations = new ArrayList<>();
    private final ArrayList<a0> holders = new ArrayList<>();
    private final x state = new x();
    private boolean stale;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) this.adapter.a.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.views.add(this);
        fill();
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        fill();
    }

    // Hints for the animation and recycling this stand-in does not do.
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setItemViewCacheSize(int size) {
    }

    // addItemDecoration
    public void g(l decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    // The holder of a child item view, or null for any other view.
    public static a0 K(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof RecyclerView) {
            for (a0 holder : ((RecyclerView) parent).holders) {
                if (holder.itemView == view) return holder;
            }
        }
        return null;
    }

    // Creates and binds a view for every item.
    @SuppressWarnings("unchecked")
    void fill() {
        removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.a();
        boolean reverse = layout != null && layout.reverse;
        for (int i = 0; i < count; i++) {
            a0 holder = adapter.e(this, adapter.getItemViewType(i));
            holders.add(holder);
            bind(holder, i);
            addView(holder.itemView, reverse ? 0 : -1);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(a0 holder, int position) {
        holder.position = position;
        adapter.d(holder, position);
    }

    void changed(int start, int count) {
        if (holders.size() != adapter.a()) {
            fill();
            return;
        }
        for (int i = start; i < Math.min(start + count, holders.size()); i++) bind(holders.get(i), i);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // items added to the adapter's list before the first layout, without a notify
        if (adapter != null && holders.size() != adapter.a()) fill();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) {
            stale = false;
            changed(0, holders.size());
        }
        boolean vertical = layout == null || layout.orientation == VERTICAL;
        int spans = layout == null ? 1 : layout.spanCount();
        int cell = (vertical ? MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()
                : MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom()) / spans;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lineStart = vertical ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            a0 holder = K(child);
            Rect offsets = holder.offsets;
            offsets.setEmpty();
            Rect one = new Rect();
            for (l decoration : decorations) {
                one.setEmpty();
                decoration.d(one, child, this, state);
                offsets.left += one.left;
                offsets.top += one.top;
                offsets.right += one.right;
                offsets.bottom += one.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int h = offsets.left + offsets.right + lp.leftMargin + lp.rightMargin;
            int v = offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(vertical ? cellSpec : free, h, lp.width),
                    getChildMeasureSpec(vertical ? free : cellSpec, v, lp.height));
            int span = i % spans;
            holder.left = (vertical ? getPaddingLeft() + span * cell : lineStart) + offsets.left + lp.leftMargin;
            holder.top = (vertical ? lineStart : getPaddingTop() + span * cell) + offsets.top + lp.topMargin;
            line = Math.max(line, vertical ? child.getMeasuredHeight() + v : child.getMeasuredWidth() + h);
            if (span == spans - 1 || i == getChildCount() - 1) {
                lineStart += line;
                line = 0;
            }
        }
        int end = lineStart + (vertical ? getPaddingBottom() : getPaddingRight());
        contentHeight = vertical ? end : 0;
        setMeasuredDimension(vertical ? getDefaultSize(getSuggestedMinimumWidth(), widthSpec) : resolveSize(end, widthSpec),
                vertical ? resolveSize(end, heightSpec) : getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            a0 holder = K(child);
            child.layout(holder.left, holder.top, holder.left + child.getMeasuredWidth(), holder.top + child.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY()); // back in range when the items shrank
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    // A vertical move past the touch slop, where the items can scroll that way, becomes a drag.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && canScrollVertically(lastY > ev.getY() ? 1 : -1)
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            lastY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - ev.getY()));
            lastY = ev.getY();
        } else {
            onInterceptTouchEvent(ev);
        }
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // Adapter: a() item count, e(parent, viewType) create holder, d(holder, position) bind;
    // field a notifies the lists showing it.
    public abstract static class e_2<VH extends a0> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int a();

        public abstract VH e(ViewGroup parent, int viewType);

        public abstract void d(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    // The same adapter under its real method names.
    public abstract static class Adapter<VH extends ViewHolder> extends e_2<VH> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final VH e(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public final void d(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            a.b();
        }
    }

    // b() data changed, c(start, count, payload) items changed, d(start, count) items removed.
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void b() {
            // re-bound at the next layout pass, after the caller's code has run
            for (RecyclerView view : views) {
                view.stale = true;
                view.requestLayout();
            }
        }

        public void c(int start, int count, Object payload) {
            for (RecyclerView view : views) view.changed(start, count);
        }

        public void d(int start, int count) {
            for (RecyclerView view : views) view.fill();
        }
    }

    // ViewHolder: the item view and, via f(), its position.
    public abstract static class a0 {
        public final View itemView;
        int position = -1;
        final Rect offsets = new Rect();
        int left, top;

        public a0(View itemView) {
            this.itemView = itemView;
        }

        public final int f() {
            return position;
        }
    }

    public abstract static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    // ItemDecoration: d(outRect, view, parent, state) gives the offsets around an item.
    public abstract static class l {
        public void d(Rect outRect, View view, RecyclerView parent, x state) {
        }
    }

    // State handed to item decorations.
    public static class x {
    }

    public abstract static class ItemAnimator {
    }
}
