/*
 * Abstract base activity that shows a personal-information bean as a flat list of section
 * subtitles and items in a subclass-supplied RecyclerView. The bean comes from a JSON intent extra
 * or, failing that, from AD. On the first onResume, each group is flattened into a subtitle row
 * followed by its items. Tapping a non-subtitle row opens the item page through AD, passing along
 * the page config extra.
 */
package com.by.zhangying.adhelper.activity.impl;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.adapter.ZyPersonalInformationAdapter;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.https.entity.PersonalInformationBean;

import java.util.ArrayList;
import java.util.List;

import listener.ZyClickListener;
import listener.ZyListListener;

import util.LogUtil;

/**
 * Subclasses provide the RecyclerView and how the title is shown.
 */
public abstract class IZyPersonalInformationActivity extends AppCompatActivity implements ZyListListener {
    @Override
    public int getLayoutId(int viewType) {
        // View type 1 uses the main list row; every other type uses the sub row.
        return switch (viewType) {
            case 1 -> R.layout.zy_item_personal_information_list;
            default -> R.layout.zy_item_personal_information_list_sub;
        };
    }

    public List<PersonalInformationBean.Group.Item> items;
    public ZyPersonalInformationAdapter adapter;
    /**
     * Both row layouts expose only a title view.
     */
    @Override
    public int[] getViewIds(int viewType) {
        return new int[]{R.id.title};
    }

    public abstract RecyclerView getRecyclerView();

    public abstract void showTitle(final String title);

    /**
     * Reads the bean from the params_pi_json extra with Gson. A missing or empty extra, or any
     * parse exception, falls back to AD's personal info.
     */
    public PersonalInformationBean parseBean() {
        final String paramsPiJson = getIntent().getStringExtra("params_pi_json");
        PersonalInformationBean bean = null;
        // The exception is swallowed, so malformed JSON behaves the same as a missing extra.
        if (LogUtil.isNotEmpty(paramsPiJson)) {
            try {
                bean = CommonUtils.getGson().fromJson(paramsPiJson, PersonalInformationBean.class);
            } catch (Exception ignore) {
            }
        }
        if (bean == null) {
            bean = AD.getPersonalInfo();
        }
        return bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the list only once, because items stays set afterwards.
        if (items == null) {
            PersonalInformationBean personalInformationBean = parseBean();
            showTitle(personalInformationBean.getTitle());
            // Each group adds one subtitle item made from its title and then all its own items; a
            // group with two items gives three rows.
            items = new ArrayList<>() {{
                if (personalInformationBean != null && personalInformationBean.getGroups() != null) {
                    for (PersonalInformationBean.Group group : personalInformationBean.getGroups()) {
                        // Groups that are null, have no item list, or have an empty list
                        // contribute no subtitle either.
                        if (group != null && group.getItems() != null && !group.getItems().isEmpty()) {
                            add(new PersonalInformationBean.Group.Item(group.getTitle()));
                            addAll(group.getItems());
                        }
                    }
                }
            }};
            // The listener reads from items, the same list the adapter shows, so positions match.
            adapter = new ZyPersonalInformationAdapter(items, this, new ZyClickListener() {
                @Override
                public void onItemClick(int position) {
                    PersonalInformationBean.Group.Item item = items.get(position);
                    // Subtitle rows are headings only and do nothing when tapped.
                    if (!item.isSubTitle()) {
                        AD.openPersonalItemPage(IZyPersonalInformationActivity.this, (PageConfig) getIntent().getSerializableExtra("bean"), item);
                    }
                }
            });
            getRecyclerView().setAdapter(adapter);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(IZyPersonalInformationActivity.this, LinearLayoutManager.VERTICAL, false));
        }
    }
}
