/*
 * Feeds a ViewPager one page per entry of the fragment list passed in, in list order.
 */
package com.zy.app.devappcollection.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

//主页Fragment的ViewPager适配器
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held as given, so the page count follows the list's current size.
     */
    public List<Fragment> fragments;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount() - 1, which index straight into
        // the list.
        return fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }
}
