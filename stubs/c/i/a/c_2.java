// Stand-in for ScrollGalleryView's pager adapter (obfuscated name c.i.a.c_2): one page fragment per
// entry of list j. Zoom is not offered by this stand-in.
package c.i.a;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.l.b.w;

import java.util.List;

public class c_2 extends w {
    public final List<b_2> j;
    public final View.OnClickListener k;
    public final View.OnLongClickListener l;

    public c_2(FragmentManager fm, List<b_2> media, boolean zoom, View.OnClickListener click, View.OnLongClickListener longClick) {
        super(fm);
        j = media;
        k = click;
        l = longClick;
    }

    @Override
    public int getCount() { return j.size(); }

    @Override
    public Fragment m(int position) { return new a_2(j.get(position), k, l); }
}
