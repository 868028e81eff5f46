/*
 * Pages over a fixed list of fragments given at construction: the page count is the list size, and
 * each position returns the fragment at that index.
 */
package rjw.net.cnpoetry.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates; FragmentPagerAdapter detaches the fragment here rather than removing it.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
