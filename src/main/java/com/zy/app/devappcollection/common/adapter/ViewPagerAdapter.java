/*
 * Pager adapter that serves fragments from a public list by position. The list must be assigned
 * before the pager queries it, and the count and valid positions follow its size.
 */
package com.zy.app.devappcollection.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    protected ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
