// Stand-in for Material's TabLayout: setupWithViewPager makes one clickable tab (a TextView) per page
// title of the pager's adapter; a tab click selects that page, and the selected page's tab is marked.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context) { super(context); }

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        // The tabs are built only once here, unlike Material, which also rebuilds them when the
        // adapter's data changes.
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            final int page = p;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(p));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.getCurrentItem());
        // Each call here adds another page listener, unlike Material, which removes the listener
        // it set on an earlier pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float offset, int offsetPixels) { }
            public void onPageScrollStateChanged(int state) { }
            public void onPageSelected(int position) { select(position); }
        });
    }

    private void select(int position) {
        for (int t = 0; t < getChildCount(); t++) getChildAt(t).setSelected(t == position);
    }
}
