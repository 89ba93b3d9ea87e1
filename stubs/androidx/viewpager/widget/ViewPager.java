// Stand-in for AndroidX ViewPager (androidx.viewpager.widget.ViewPager): a FrameLayout holding every
// page of its PagerAdapter with only the current one visible; setCurrentItem and horizontal swipes
// select a page and notify the OnPageChangeListeners in mOnPageChangeListeners.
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

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }

    public List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    protected PagerAdapter adapter;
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

    public void setAdapter(PagerAdapter newAdapter) {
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

    public PagerAdapter getAdapter() { return adapter; }

    public void addOnPageChangeListener(OnPageChangeListener listener) { mOnPageChangeListeners.add(listener); }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        current = item;
        showCurrent();
        // Jumps at once, with a single onPageScrolled at offset zero; AndroidX scrolls smoothly by
        // default, reporting many.
        for (OnPageChangeListener l : new ArrayList<>(mOnPageChangeListeners)) l.onPageSelected(item);
        for (OnPageChangeListener l : new ArrayList<>(mOnPageChangeListeners)) l.onPageScrolled(item, 0f, 0);
    }

    private void clearPages() {
        for (int p = 0; p < items.size(); p++) adapter.destroyItem(this, p, items.get(p));
        items.clear();
    }

    /** Rebuilds every page from the adapter. */
    protected void populate() {
        // Re-creates every page on each change, skipping getItemPosition, startUpdate and
        // finishUpdate, which AndroidX calls.
        clearPages();
        // Instantiates all pages, where AndroidX keeps only those within its offscreen limit.
        for (int p = 0; p < adapter.getCount(); p++) items.add(adapter.instantiateItem(this, p));
        int old = current;
        current = Math.max(0, Math.min(current, items.size() - 1));
        showCurrent();
        // A page lost from the end moves the pager, which its listeners hear of.
        if (current != old) for (OnPageChangeListener l : new ArrayList<>(mOnPageChangeListeners)) l.onPageSelected(current);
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
        // Reports only dragging (1) and idle (0); AndroidX also reports settling (2).
        for (OnPageChangeListener l : new ArrayList<>(mOnPageChangeListeners)) l.onPageScrollStateChanged(on ? 1 : 0);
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
            // Moves one page per drag whatever its distance or speed, unlike AndroidX.
            setCurrentItem(ev.getX() < downX ? current + 1 : current - 1);
            setDragging(false);
        } else {
            onInterceptTouchEvent(ev);
        }
        return true;
    }
}
