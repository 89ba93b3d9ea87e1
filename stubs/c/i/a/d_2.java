// Stand-in for ScrollGalleryView's page listener (obfuscated name c.i.a.d_2): marks and scrolls to
// the selected page's thumbnail, and passes every page change on to the app's listener (if any).
package c.i.a;

import androidx.viewpager.widget.ViewPager;

import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public class d_2 implements ViewPager.OnPageChangeListener {
    public final ScrollGalleryView a;
    public final ViewPager.OnPageChangeListener b;

    public d_2(ScrollGalleryView view, ViewPager.OnPageChangeListener listener) {
        a = view;
        b = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (b != null) b.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (b != null) b.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        a.selectThumbnail(position);
        if (b != null) b.onPageSelected(position);
    }
}
