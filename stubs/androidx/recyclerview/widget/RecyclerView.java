// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView) and its nested
// types: Adapter (with its AdapterDataObservable), ViewHolder, ItemDecoration, State, ItemAnimator.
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

/**
 * Unlike RecyclerView, this class keeps no pool and does no recycling. It creates and binds one
 * view per item, and the item animator, fixed-size and cache-size settings are ignored.
 * notifyDataSetChanged rebinds at the next measure, not at once. A range removal rebuilds every
 * view, and getAdapterPosition is the position from the last bind. Decorations only add offsets
 * and draw nothing. Only a vertical layout scrolls: by touch drag, with no fling, and the scroll
 * is clamped to the measured content height.
 */
public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LinearLayoutManager layout;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.views.add(this);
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

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    // The holder of a child item view, or null for any other view.
    public static ViewHolder getChildViewHolderInt(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof RecyclerView) {
            for (ViewHolder holder : ((RecyclerView) parent).holders) {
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
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean reverse = layout != null && layout.reverse;
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            bind(holder, i);
            addView(holder.itemView, reverse ? 0 : -1);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    void changed(int start, int count) {
        if (holders.size() != adapter.getItemCount()) {
            fill();
            return;
        }
        for (int i = start; i < Math.min(start + count, holders.size()); i++) bind(holders.get(i), i);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // items added to the adapter's list before the first layout, without a notify
        if (adapter != null && holders.size() != adapter.getItemCount()) fill();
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
            ViewHolder holder = getChildViewHolderInt(child);
            Rect offsets = holder.offsets;
            offsets.setEmpty();
            Rect one = new Rect();
            for (ItemDecoration decoration : decorations) {
                one.setEmpty();
                decoration.getItemOffsets(one, child, this, state);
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
            ViewHolder holder = getChildViewHolderInt(child);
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

    // Adapter: getItemCount, onCreateViewHolder, onBindViewHolder; mObservable notifies the lists
    // showing it.
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            // re-bound at the next layout pass, after the caller's code has run
            for (RecyclerView view : views) {
                view.stale = true;
                view.requestLayout();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (RecyclerView view : views) view.changed(positionStart, itemCount);
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView view : views) view.fill();
        }
    }

    // ViewHolder: the item view and its adapter position.
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        final Rect offsets = new Rect();
        int left, top;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    // ItemDecoration: getItemOffsets gives the offsets around an item.
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    // State handed to item decorations.
    public static class State {
    }

    public abstract static class ItemAnimator {
    }
}
