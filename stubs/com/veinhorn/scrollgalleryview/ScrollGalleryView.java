// Stand-in for ScrollGalleryView: a vertical layout holding its pager (k, a HackyViewPager child with
// id viewPager, from the layout) and, below it, a strip of thumbnails (container i, in a horizontal
// scroll view). The app sets it up field by field: g thumbnail size (px), h zoom, p/q thumbnail
// click/long-click listeners, r/s page click/long-click listeners, b fragment manager, e page
// adapter over the media list f, n its own page listener. b(list) adds media, d() hides the strip.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import c.i.a.b_2;
import c.i.a.c_2;
import c.i.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {
    /** Default thumbnail size in px. */
    public static int t = 100;

    public FragmentManager b;
    public c_2 e;
    public final List<b_2> f = new ArrayList<>();
    public int g = t;
    public boolean h;
    public final LinearLayout i;
    public HackyViewPager k;
    public final ViewPager.i n = new d_2(this, null);
    public View.OnClickListener p, r;
    public View.OnLongClickListener q, s;
    private final HorizontalScrollView strip;

    public ScrollGalleryView(Context context) { this(context, null); }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        i = new LinearLayout(context);
        strip = new HorizontalScrollView(context);
        strip.addView(i);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ViewPager getViewPager() { return k; }

    /** Adds the entries: a page each (through the adapter e) and a thumbnail each. */
    public void b(List<b_2> media) {
        for (b_2 entry : media) {
            f.add(entry);
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            entry.a.a(getContext(), thumb);
            thumb.setOnClickListener(v -> {
                k.setCurrentItem(i.indexOfChild(v));
                if (p != null) p.onClick(v);
            });
            if (q != null) thumb.setOnLongClickListener(q);
            i.addView(thumb, new LayoutParams(g, g));
        }
        if (e != null) e.h();
        selectThumbnail(k != null ? k.getCurrentItem() : 0);
    }

    /** Hides the thumbnail strip. */
    public void d() { strip.setVisibility(GONE); }

    /** Marks the thumbnail of a page and scrolls the strip to it. */
    public void selectThumbnail(int position) {
        for (int c = 0; c < i.getChildCount(); c++) i.getChildAt(c).setSelected(c == position);
        View thumb = i.getChildAt(position);
        if (thumb != null) strip.smoothScrollTo(thumb.getLeft(), 0);
    }
}
