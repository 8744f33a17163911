/*
 * Shows one question type string, such as "A1,A3,B1", as a page with two subject tabs and four
 * tiles that open question screens, along with ad grids that it empties and refills as its
 * visibility changes. Type and subject are also stored as fragment arguments. The selected tab
 * switches subject between 1 and 4, and each tile passes a tag, the type and the current subject
 * to the activity it starts. loadData keeps a question total in DataCache for each type and
 * subject, and fetches it over the network when no value is cached. When the page is hidden,
 * setUserVisibleHint empties its ad grids; resetGrids walks the view tree and reloads any that are
 * empty.
 */
package com.zy.app.driving2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.zy.app.driving2.R;
import com.zy.app.driving2.activity.PlayActivity;
import com.zy.app.driving2.activity.TestInfoActivity;
import com.zy.app.driving2.base.BaseFragment;
import com.zy.app.driving2.bean.DrivingBean;
import com.zy.app.driving2.dbmanage.DbController;
import com.zy.app.view.ZYGridLayout;

import com.by.zhangying.adhelper.https.RetrofitFactory;

import callback.DataCallback;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cache.DataCache;

public class DrivingTestContentFragment extends BaseFragment {

    public String type;//试题类别  "A1,A3,B1"
    public int subject;//科目  1 / 4

    public ZYGridLayout normalTestGrid, randomGrid, mistakeGrid,collectGrid;
    public DataCache dataCache;
    public String total;//试题总数
    public String[] tabTitles;
    public TabLayout tabLayout;
    public DbController dbController;
    public ZYGridLayout tabContainerGrid;
    /**
     * Set once initListener has run the first loadData. Until then, a visibility change does not
     * trigger loadData.
     */
    public boolean loaded = false;
    /**
     * Holds the last value passed to setUserVisibleHint. It starts false, so onResume reloads only
     * after the page has been reported visible.
     */
    public boolean userVisible = false;

    /**
     * Empty constructor used when the framework recreates the fragment. In that case, type and
     * subject are filled from the arguments in onCreate.
     */
    public DrivingTestContentFragment(){
    }

    public DrivingTestContentFragment(String type, int subject) {
        this.type = type;
        this.subject = subject;
        // Kept as arguments too, so a fragment that the system recreates gets them back.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("subject", subject);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values from the arguments overwrite the fields. Without arguments, the fields keep
        // whatever was assigned to them directly.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            subject = getArguments().getInt("subject");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        loadData();
        loaded = true;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each tile sends a tag from 1 to 4 together with type and subject. subject is read at
        // click time, so it reflects the tab selected most recently. Tiles 1, 3 and 4 open
        // TestInfoActivity, and tile 2 opens PlayActivity.
        normalTestGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), TestInfoActivity.class);
                intent1.putExtra("tag",1);
                intent1.putExtra("type",type);
                intent1.putExtra("subject",subject);
                startActivity(intent1);
                // overridePendingTransition is called right after startActivity so that the slide
                // animation applies to that launch.
                getActivity().overridePendingTransition(R.anim.cxdriving_right_in, R.anim.cxdriving_left_out);

            }
        });

        randomGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getActivity(), PlayActivity.class);
                intent2.putExtra("tag",2);
                intent2.putExtra("type",type);
                intent2.putExtra("subject",subject);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.cxdriving_right_in, R.anim.cxdriving_left_out);

            }
        });

        collectGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(getActivity(), TestInfoActivity.class);
                intent3.putExtra("tag",3);
                intent3.putExtra("type",type);
                intent3.putExtra("subject",subject);
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.cxdriving_right_in, R.anim.cxdriving_left_out);
            }
        });

        mistakeGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(getActivity(), TestInfoActivity.class);
                intent4.putExtra("tag",4);
                intent4.putExtra("type",type);
                intent4.putExtra("subject",subject);
                startActivity(intent4);
                getActivity().overridePendingTransition(R.anim.cxdriving_right_in, R.anim.cxdriving_left_out);
            }
        });

    }

    @Override
    public int getContentId() {
        return R.layout.driving_fragment_content_test_c;
    }

    @Override
    public void initData() {
        super.initData();
        dbController = DbController.getInstance(getActivity());

    }

    /**
     * 初始化Tab和每个Tab中的控件，以及Tab的点击事件
     */
    public final void initTab() {
        // Builds one tab with a custom view per title. The first tab gets the selected color and
        // the rest get the normal color, matching TabLayout's automatic selection of the first tab
        // that is added.
        for (int i = 0; i < tabTitles.length; i++) {
            Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.cxdriving_tab_text_item, null);
            TextView text1 = view.findViewById(R.id.text1);
            text1.setText(tabTitles[i]);
            if (i == 0) {
                text1.setTextColor(getActivity().getResources().getColor(R.color.driving_test_content_tab_s));
            } else {
                text1.setTextColor(getActivity().getResources().getColor(R.color.driving_test_content_tab_d));
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }

        // The indicator found here belongs to the first tab's custom view. It is made visible so
        // the initial look matches the selected first tab.
        View firstTab = tabLayout.getChildAt(0);
        ImageView indicator = firstTab.findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Position 0 maps to subject 1 and any other position to subject 4, matching the
                // two titles set in initView. loadData then refreshes the cached total for the new
                // subject.
                if (tab.getPosition() == 0) {
                    subject = 1;
                }else {
                    subject = 4;
                }
                loadData();
                View customView = tab.getCustomView();
                TextView text1 = customView.findViewById(R.id.text1);
                ImageView indicator = customView.findViewById(R.id.indicator);
                text1.setTextColor(getActivity().getResources().getColor(R.color.driving_test_content_tab_s));
                indicator.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(Tab tab) {
                // Restores the normal color and hides the indicator, so only the selected tab is
                // highlighted.
                View customView = tab.getCustomView();
                TextView text1 = customView.findViewById(R.id.text1);
                ImageView indicator = customView.findViewById(R.id.indicator);
                text1.setTextColor(getActivity().getResources().getColor(R.color.driving_test_content_tab_d));
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The titles must be set before initTab runs, because it creates one tab per entry.
        tabTitles = new String[]{"科目一", "科目四"};
        normalTestGrid = findView(R.id.im_test_normal);
        randomGrid = findView(R.id.im_random);
        collectGrid = findView(R.id.im_collect);
        mistakeGrid = findView(R.id.im_mistake);
        tabContainerGrid = findView(R.id.im_tab_layout);
        // The tab layout is inflated separately and then placed as the only child of
        // tabContainerGrid. removeAllViews first clears whatever the layout file put there.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cxdriving_item_content_tab_layout, null, false);
        tabLayout = view.findViewById(R.id.tab_test_content);
        initTab();
        tabContainerGrid.removeAllViews();
        tabContainerGrid.addView(view);
    }
    /**
     * Recursively adds every ZYGridLayout whose isAd is true. The walk does not go inside those
     * grids or inside grids whose isSelfExhibition is true, but it does descend into every other
     * ViewGroup, including other ZYGridLayouts. Nothing is changed here; the caller acts on the
     * list.
     */
    public final void collectVisibleGrids(List<ZYGridLayout> gridViews, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ZYGridLayout) {
                ZYGridLayout adGrid = (ZYGridLayout) child;
                if (adGrid.isAd()) {
                    gridViews.add(adGrid);
                    continue;
                }else if(adGrid.isSelfExhibition()){
                    continue;
                }
            }
            if (child instanceof  ViewGroup){
                collectVisibleGrids(gridViews,(ViewGroup) child);
            }
        }
    }

    /**
     * Walks the tree the same way as collectVisibleGrids and triggers a load in each ad grid that
     * is empty.
     */
    public final void enableGrids(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ZYGridLayout) {
                ZYGridLayout adGrid = (ZYGridLayout) child;
                if (adGrid.isAd()){
                    // A grid counts as filled when its first child is a ViewGroup with at least
                    // one child. The cast requires that first child to be a ViewGroup.
                    if (adGrid.getChildCount() > 0 && ((ViewGroup)adGrid.getChildAt(0)).getChildCount() > 0){
                        continue;
                    }
                    // Clear the grid's private flag and call its private load method by reflection
                    try {
                        Field adRequestedField = ZYGridLayout.class.getDeclaredField("i");
                        adRequestedField.setAccessible(true);
                        adRequestedField.set(adGrid, false);

                        Method loadAdMethod = ZYGridLayout.class.getDeclaredMethod("S",boolean.class);
                        loadAdMethod.setAccessible(true);
                        loadAdMethod.invoke(adGrid,true);
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException |
                             NoSuchFieldException e) {
                    }
                    // Ad grids are never descended into, whether they were just reloaded or were
                    // already filled.
                    continue;
                } else if(adGrid.isSelfExhibition()){
                    continue;
                }
            }
            if (child instanceof  ViewGroup){
                enableGrids((ViewGroup) child);
            }
        }
    }

    /**
     * Does nothing before the view exists. TestFragment calls this when paging comes to rest.
     */
    public void resetGrids() {
        if (rootView == null){
            return;
        }
        enableGrids((ViewGroup)rootView);
    }

    public final void loadData() {
        dataCache = DataCache.getInstance();
        // The cache key is type followed by subject; for example, "C1,C2,C3" with subject 1 gives
        // "C1,C2,C31".
        total = dataCache.getString(type + subject);
        // Both null and the empty string count as not cached.
        if (total == null || "".equals(total)){
            // Only the first code of the type list is sent, for example "C1" from "C1,C2,C3", and
            // the subject is sent as a string.
            RetrofitFactory.getInstance().fetchQuestions(type.split(",")[0], subject + "", "1", "1", "normal", new DataCallback() {
                @Override
                public void onSuccess(DrivingBean drivingBean) {
                    total = drivingBean.getData().getTotal() + "";
                    // The total is converted to a string and stored under the key, so later calls
                    // take the cached branch.
                    dataCache.putString(type + subject, total);

                }

                @Override
                public void onError(String msg) {

                }
            });

        }else {
            // When a total is already cached, the int stored under the key plus "ratio" is reset
            // to 0, for example at "C1,C2,C31ratio".
            dataCache.putInt(type + subject + "ratio",0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden pages that the pager keeps alive do not fetch on resume; only the page last
        // reported visible does.
        if (userVisible){
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Both conditions are needed: the page is visible, and initListener has already done the
        // first load.
        if (isVisibleToUser && loaded){
            loadData();
        }

        // When the page is hidden, every ad grid found is emptied. An emptied grid then fails the
        // filled check in enableGrids, so resetGrids reloads it.
        if (!isVisibleToUser && rootView != null){
            List<ZYGridLayout> adGrids = new ArrayList<>();
            collectVisibleGrids(adGrids,(ViewGroup)rootView);
            for (ZYGridLayout adGrid:adGrids) {
                adGrid.removeAllViews();
            }
        }
    }
}
