/*
 * Pager adapter whose pages are exactly the fragments in the public fragments list: getItem
 * returns the entry at the given position and getCount returns the list's size, so the list must
 * be set before the pager asks for pages.
 */
package com.zy.app.devappcollection.gj.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;//这个成员变量就决定了Fragment数量

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    protected ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
