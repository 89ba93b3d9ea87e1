// Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview.ScrollGalleryView): a vertical
// layout holding its pager (viewPager, a HackyViewPager child with id viewPager, from the layout)
// and, below it, a strip of thumbnails (thumbnailsContainer, in a horizontal scroll view). The app
// sets it up field by field: thumbnailSize (px), zoomEnabled, onImageClickListener /
// onImageLongClickListener (told of thumbnail clicks in this stand-in), innerOnImageClickListener /
// innerOnImageLongClickListener (the page click listeners), fragmentManager, pagerAdapter over the
// media list mListOfMedia, viewPagerChangeListener its own page listener. addMedia(list) adds
// media, hideThumbnails() hides the strip.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;


import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {
    /** Default thumbnail size in px. */
    public static int DEFAULT_THUMBNAIL_SIZE = 100;

    public FragmentManager fragmentManager;
    public ScreenSlidePagerAdapter pagerAdapter;
    public final List<MediaInfo> mListOfMedia = new ArrayList<>();
    public int thumbnailSize = DEFAULT_THUMBNAIL_SIZE;
    public boolean zoomEnabled;
    public final LinearLayout thumbnailsContainer;
    public HackyViewPager viewPager;
    public final ViewPager.OnPageChangeListener viewPagerChangeListener = new GalleryPageChangeListener(this, null);
    public View.OnClickListener onImageClickListener, innerOnImageClickListener;
    public View.OnLongClickListener onImageLongClickListener, innerOnImageLongClickListener;
    private final HorizontalScrollView strip;

    public ScrollGalleryView(Context context) { this(context, null); }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        thumbnailsContainer = new LinearLayout(context);
        strip = new HorizontalScrollView(context);
        strip.addView(thumbnailsContainer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ViewPager getViewPager() { return viewPager; }

    /** Adds the entries: a page each (through the adapter pagerAdapter) and a thumbnail each. */
    public void addMedia(List<MediaInfo> media) {
        for (MediaInfo entry : media) {
            mListOfMedia.add(entry);
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            entry.mLoader.loadMedia(getContext(), thumb);
            thumb.setOnClickListener(v -> {
                viewPager.setCurrentItem(thumbnailsContainer.indexOfChild(v));
                if (onImageClickListener != null) onImageClickListener.onClick(v);
            });
            if (onImageLongClickListener != null) thumb.setOnLongClickListener(onImageLongClickListener);
            thumbnailsContainer.addView(thumb, new LayoutParams(thumbnailSize, thumbnailSize));
        }
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
        selectThumbnail(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /** Hides the thumbnail strip. */
    public void hideThumbnails() { strip.setVisibility(GONE); }

    /** Marks the thumbnail of a page and scrolls the strip to it. */
    public void selectThumbnail(int position) {
        for (int c = 0; c < thumbnailsContainer.getChildCount(); c++) thumbnailsContainer.getChildAt(c).setSelected(c == position);
        View thumb = thumbnailsContainer.getChildAt(position);
        if (thumb != null) strip.smoothScrollTo(thumb.getLeft(), 0);
    }
}
