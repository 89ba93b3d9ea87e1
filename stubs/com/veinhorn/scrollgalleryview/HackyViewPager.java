// Stand-in for ScrollGalleryView's HackyViewPager: the ViewPager the gallery's layout names (this
// stand-in has no zoom, whose touch errors the real one ignores).
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) { super(context); }

    public HackyViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
