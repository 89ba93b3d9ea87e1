// Stand-in for ScrollGalleryView's pager adapter
// (com.veinhorn.scrollgalleryview.ScreenSlidePagerAdapter): one page fragment per entry of
// mListOfMedia. Zoom is not offered by this stand-in.
package com.veinhorn.scrollgalleryview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
    public final List<MediaInfo> mListOfMedia;
    public final View.OnClickListener onImageClickListener;
    public final View.OnLongClickListener onImageLongClickListener;

    /**
     * The zoom flag is ignored, so pages never zoom, unlike the library, where it turns zoom on
     * for each page.
     */
    public ScreenSlidePagerAdapter(FragmentManager fm, List<MediaInfo> media, boolean zoom, View.OnClickListener click, View.OnLongClickListener longClick) {
        super(fm);
        mListOfMedia = media;
        onImageClickListener = click;
        onImageLongClickListener = longClick;
    }

    @Override
    public int getCount() { return mListOfMedia.size(); }

    @Override
    public Fragment getItem(int position) { return new ImageFragment(mListOfMedia.get(position), onImageClickListener, onImageLongClickListener); }
}
