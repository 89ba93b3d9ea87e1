// Stand-in for Material's BottomNavigationView: inflates the menu its layout names (attribute "menu")
// and shows one clickable TextView per item, handing the tapped MenuItem to the
// OnNavigationItemSelectedListener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    /** Told of a tapped item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) { this(context, null); }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int n = 0; attrs != null && n < attrs.getAttributeCount(); n++) {
            if ("menu".equals(attrs.getAttributeName(n))) inflateMenu(attrs.getAttributeResourceValue(n, 0));
        }
    }

    private void inflateMenu(int menuRes) {
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        // There is no item limit here, unlike Material, whose view throws IllegalArgumentException
        // when its menu holds more than five items.
        for (int n = 0; n < menu.size(); n++) {
            final MenuItem item = menu.getItem(n);
            TextView view = new TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> {
                // The listener's returned boolean is ignored and no item is ever marked selected,
                // unlike Material, which marks the tapped item selected only when the listener
                // returns true.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }
}
