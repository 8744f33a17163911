/*
 * Builds the test screen: a row of four icon tabs above a ViewPager that holds four
 * DrivingTestContentFragment pages, one per type string, each starting on subject 1. Tapping a tab
 * moves the pager, and swiping to a page selects the matching tab. Whenever paging settles, the
 * current page reloads its empty ad grids. onCreateView inflates the layout first and then runs
 * initData, initView and initAdapter, so views are looked up only after mView exists.
 */
package com.zy.app.driving2.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.driving2.R;
import com.zy.app.driving2.adapter.MineFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends BaseFragment<ViewBinding> {

    private View mView;
    private TabLayout tabTest;
    private ViewPager vpTest;
    private int[] tabS;


    public int getContentId() {
        return R.layout.cxdriving_fragment_test;
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView must be set before initView, which looks up the tab row and the pager inside it.
        mView = inflater.inflate(getContentId(), container, false);
        initData();
        initView();
        initAdapter();
        return mView;
    }

    @Override
    public void initView() {
        super.initView();
        tabTest = mView.findViewById(R.id.tab_test_cen);
        vpTest = mView.findViewById(R.id.vp_test_cen);
        // initVP runs before initTab, so the pager already has its adapter when the tab listener
        // first moves it.
        initVP();
        initTab();
    }

    private void initTab() {
        // The four icons are in the same order as the four pages built in initVP, so each tab's
        // position equals its page index.
        tabS = new int[]{R.drawable.cxdriving_test_tab_c, R.drawable.cxdriving_test_tab_b, R.drawable.cxdriving_test_tab_a, R.drawable.cxdriving_test_tab_d};
        for (int i = 0; i < tabS.length; i++) {
            Tab tab = tabTest.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.cxdriving_diving_tab_item, null);
            ImageView itemContent = view.findViewById(R.id.iv_tab_item);
            itemContent.setImageResource(tabS[i]);
            tab.setCustomView(view);
            tabTest.addTab(tab);
        }
        // The listener is added after this call, so this initial selection does not move the
        // pager.
        tabTest.selectTab(tabTest.getTabAt(0));
        tabTest.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout fires onTabReselected rather than onTabSelected for a tab that is
                // already selected, so this listener and onPageSelected do not keep triggering
                // each other.
                int position = tab.getPosition();
                vpTest.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initVP() {
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenHeight = point.y;

        ViewGroup.LayoutParams layoutParams = vpTest.getLayoutParams();
        // The pager gets a height of at least 1920 pixels. For example, a 1280-pixel-tall screen
        // gives 1920, while a 2400-pixel one keeps 2400.
        layoutParams.height = Math.max(screenHeight,1920);
        vpTest.setLayoutParams(layoutParams);

        List<Fragment> fragments = new ArrayList<>();
        // Each page gets its type list and subject 1; the page's own tabs change the subject
        // later.
        fragments.add(new DrivingTestContentFragment("C1,C2,C3",1));
        fragments.add(new DrivingTestContentFragment("A2,B2",1));
        fragments.add(new DrivingTestContentFragment("A1,A3,B1",1));
        fragments.add(new DrivingTestContentFragment("D,E,F",1));

        MineFragmentAdapter pagerAdapter = new MineFragmentAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        vpTest.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages alive, since at most three other pages sit beside the
        // current one. Hidden pages keep their views, and setUserVisibleHint empties their ad
        // grids.
        vpTest.setOffscreenPageLimit(fragments.size());
        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the icon row in step with swipes.
                tabTest.selectTab(tabTest.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every entry in fragments is a DrivingTestContentFragment, so the cast holds. The
                // reload runs only when scrolling has come to rest, not on every frame of a swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    ((DrivingTestContentFragment)fragments.get(vpTest.getCurrentItem())).resetGrids();
                }
            }
        });

    }

}
