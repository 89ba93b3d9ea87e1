// Stand-in for the page listener ScrollGalleryView puts on its pager (its own, and the one
// addOnPageChangeListener wraps round the app's): marks and scrolls to the selected page's
// thumbnail, and passes every page change on to the app's listener (if any).
package com.veinhorn.scrollgalleryview;

import androidx.viewpager.widget.ViewPager;

public class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ScrollGalleryView galleryView;
    public final ViewPager.OnPageChangeListener listener;

    public GalleryPageChangeListener(ScrollGalleryView view, ViewPager.OnPageChangeListener listener) {
        galleryView = view;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        galleryView.selectThumbnail(position);
        if (listener != null) listener.onPageSelected(position);
    }
}
