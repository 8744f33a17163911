/*
 * Abstract base activity that shows one personal-information item, parsed from a JSON intent
 * extra, as a title and an HTML-rendered description through subclass hooks. The parse result is
 * cached in the item field, so the content is pushed to the hooks only on the first resume where
 * an item is available.
 */
package com.by.zhangying.adhelper.activity.impl;

import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.PersonalInformationBean;

import util.LogUtil;

public abstract class IZyPersonalInformationInfoActivity extends AppCompatActivity {
    /**
     * Stays null until getItem parses the extra successfully.
     */
    public PersonalInformationBean.Group.Item item;
    public abstract void showTitle(final String title);

    public abstract void showDesc(final Spanned spanned);

    /**
     * Parses the params_pi_item_json extra with Gson on first use. A missing extra or a parse
     * exception leaves item null, so every later call tries again.
     */
    public PersonalInformationBean.Group.Item getItem() {
        if (item == null) {
            String data = getIntent().getStringExtra("params_pi_item_json");
            if (LogUtil.isNotEmpty(data)) {
                try {
                    item = CommonUtils.getGson().fromJson(data, PersonalInformationBean.Group.Item.class);
                } catch (Exception ignore) { }
            }
        }
        return item;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getItem stores into item itself, so once it succeeds this condition is false on later
        // resumes and the views are filled only once.
        if (item == null && getItem() != null) {
            item = getItem();
            showTitle(item.getTitle());
            showDesc(Html.fromHtml(item.getDesc()));
        }
    }
}
