/*
 * Backs a ViewPager with two parallel lists that callers fill directly, one of page fragments and
 * one of tab titles. Pages and titles are matched by index.
 */
package app.status.ui.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatusPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fills in order; getCount uses only this list's size.
     */
    public final List<Fragment>
            fragments = new ArrayList<>();
    public final List<String>
            titles = new ArrayList<>();

    public StatusPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must have an entry at each fragment index, or this lookup throws.
        return titles.get(position);
    }
}
