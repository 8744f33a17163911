/*
 * Pager adapter over a replaceable list of fragments, built so that changing the list really swaps
 * pages. getItemPosition always reports POSITION_NONE, so every page is rebuilt on
 * notifyDataSetChanged. instantiateItem first removes any fragment tagged under the pager-style
 * name for each position, then adds the requested one fresh. destroyItem removes fragments that
 * left the list and lets the base class handle the rest.
 */
package com.zy.app.driving2.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.zy.app.driving2.base.BaseFragment;

import java.util.List;

public class MineFragmentAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    public MineFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // An unset list counts as empty, so the pager shows no pages until setFragments is called.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position or unset list yields a new empty Fragment instead of throwing.
        return fragments != null && fragments.size() > position ? fragments.get(position) : new Fragment();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            long itemId = getItemId(i);
            // Tag format matches the one FragmentPagerAdapter uses, e.g. container 7 and item 2
            // give "android:switcher:7:2", so earlier pages are found and removed.
            String name = makeFragmentName(container.getId(), itemId);
            BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(name);
            if(fragment!=null){
                ft.remove(fragment);
            }
        }
        // The add, attach and the removals above are committed together in one transaction.
        ft.add(container.getId(),getItem(position)).attach(getItem(position)).commit();
        return getItem(position);
    }

    /**
     * A page that is no longer in the list is removed, not only detached, so it does not stay in
     * the manager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (fragments == null || !fragments.contains(object)) {
            fragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
        } else {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    private String makeFragmentName(int viewId, long id) {
        return "android:switcher" + ":" + viewId + ":" + id;
    }

}
