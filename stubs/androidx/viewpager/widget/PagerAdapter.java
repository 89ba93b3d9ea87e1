// Stand-in for AndroidX PagerAdapter (androidx.viewpager.widget.PagerAdapter).
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public CharSequence getPageTitle(int position) { return null; }

    /** Puts the page's view into the container and returns the page object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Removes the object from the container when it is a View, unlike AndroidX, whose default
     * throws UnsupportedOperationException unless overridden.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) container.removeView((View) object);
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public void notifyDataSetChanged() { observable.notifyChanged(); }

    public void registerDataSetObserver(DataSetObserver observer) { observable.registerObserver(observer); }

    public void unregisterDataSetObserver(DataSetObserver observer) { observable.unregisterObserver(observer); }
}
