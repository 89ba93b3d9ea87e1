// Stand-in for AndroidX FragmentPagerAdapter (obfuscated name b.l.b.w): each page is the fragment
// from m(position), added through the manager with the pager as its container.
package b.l.b;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class w extends b.x.a.a_2 {
    public final r manager;

    public w(r fm) { this.manager = fm; }

    /** The fragment of a page (FragmentPagerAdapter.getItem). */
    public abstract Fragment m(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = m(position);
        manager.add(container, f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
