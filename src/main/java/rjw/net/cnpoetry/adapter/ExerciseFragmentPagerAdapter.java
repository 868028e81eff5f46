/*
 * Supplies one exercise page per title: page count and titles come from mTitles, and each page is
 * requested from ExerciseFragment.initFragment with its position.
 */
package rjw.net.cnpoetry.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import rjw.net.cnpoetry.ui.read.exercise.ExerciseFragment;

public class ExerciseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> mTitles;

    public ExerciseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The title list alone decides how many pages exist, so every position passed to getItem
        // has a title.
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ExerciseFragment.initFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
