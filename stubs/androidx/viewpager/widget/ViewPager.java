// Stand-in for AndroidX ViewPager (androidx.viewpager.widget.ViewPager): a FrameLayout holding every
// page of its adapter (b.x.a.a_2) with only the current one visible; setCurrentItem and horizontal
// swipes select a page and notify the listeners in S (ViewPager.i, which OnPageChangeListener extends).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Page change listener (obfuscated): a scrolled, b state changed, c selected. */
    public interface i {
        void a(int position, float positionOffset, int positionOffsetPixels);
        void b(int state);
        void c(int position);
    }

    /** The real-named listener; it is also an i, so both kinds go in S. */
    public interface OnPageChangeListener extends i {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);

        default void a(int position, float positionOffset, int positionOffsetPixels) {
            onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        default void b(int state) { onPageScrollStateChanged(state); }
        default void c(int position) { onPageSelected(position); }
    }

    public List<i> S = new ArrayList<>();
    protected b.x.a.a_2 adapter;
    protected final List<Object> items = new ArrayList<>();
    protected int current;
    private float downX;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { populate(); }
    };

    public ViewPager(Context context) { super(context); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(b.x.a.a_2 newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            clearPages();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public b.x.a.a_2 getAdapter() { return adapter; }

    public void b(i listener) { S.add(listener); }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        current = item;
        showCurrent();
        for (i l : new ArrayList<>(S)) l.c(item);
        for (i l : new ArrayList<>(S)) l.a(item, 0f, 0);
    }

    private void clearPages() {
        for (int p = 0; p < items.size(); p++) adapter.destroyItem(this, p, items.get(p));
        items.clear();
    }

    /** Rebuilds every page from the adapter. */
    protected void populate() {
        clearPages();
        for (int p = 0; p < adapter.getCount(); p++) items.add(adapter.instantiateItem(this, p));
        int old = current;
        current = Math.max(0, Math.min(current, items.size() - 1));
        showCurrent();
        // A page lost from the end moves the pager, which its listeners hear of.
        if (current != old) for (i l : new ArrayList<>(S)) l.c(current);
    }

    private void showCurrent() {
        Object page = current < items.size() ? items.get(current) : null;
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : INVISIBLE);
        }
    }

    private void setDragging(boolean on) {
        dragging = on;
        for (i l : new ArrayList<>(S)) l.b(on ? 1 : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            setDragging(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            setCurrentItem(ev.getX() < downX ? current + 1 : current - 1);
            setDragging(false);
        } else {
            onInterceptTouchEvent(ev);
        }
        return true;
    }
}
