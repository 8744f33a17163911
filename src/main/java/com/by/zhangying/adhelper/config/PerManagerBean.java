/*
 * Describes one management entry as a title, an integer manager code and a bottom spacing. These
 * map to the JSON keys title, zyManage and btmSpace for both fastjson and Gson. Equality and
 * hashing use only title and manager, so two entries that differ just in btmSpace count as equal.
 */
package com.by.zhangying.adhelper.config;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PerManagerBean {

    /**
     * 标题
     */
    @JSONField(name = "title")
    @SerializedName("title")
    public String title;
    /**
     * The Java name differs from the JSON key zyManage; the annotations on the field and its
     * getter keep both libraries on that key.
     */
    @JSONField(name = "zyManage")
    @SerializedName("zyManage")
    public int manager;
    /**
     * 底部间隔空间
     */
    @JSONField(name = "btmSpace")
    @SerializedName("btmSpace")
    public int btmSpace = 1;

    public PerManagerBean() {}

    /**
     * Leaves btmSpace at its default of 1.
     */
    public PerManagerBean(String title, int manager) {
        this.title = title;
        this.manager = manager;
    }

    /**
     * Copies all three fields, including btmSpace, which equals ignores; bean is dereferenced, so
     * it must not be null.
     */
    public PerManagerBean(PerManagerBean bean){
        this.title=bean.title;
        this.manager=bean.manager;
        this.btmSpace=bean.btmSpace;
    }

    @JSONField(name = "btmSpace")
    public int getBtmSpace() {
        return btmSpace;
    }

    @JSONField(name = "zyManage")
    public int getManager() {
        return manager;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return title;
    }

    @JSONField(name = "btmSpace")
    public void setBtmSpace(int mBtmSpace) {
        this.btmSpace = mBtmSpace;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        PerManagerBean bean = (PerManagerBean) o;
        return Objects.equals(title, bean.title) && (manager == bean.manager
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, manager);
    }

    @Override
    public String toString() {
        return "PerManagerBean{" +
                "mTitle='" + title + '\'' +
                ", mManager=" + manager +
                ", mBtmSpace=" + btmSpace +
                '}';
    }
}
