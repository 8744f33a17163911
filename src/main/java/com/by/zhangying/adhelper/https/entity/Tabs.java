/*
 * Models a tab configuration read from JSON. Each field is bound to the same key for Gson through
 * @SerializedName and for fastjson through @JSONField, on the field and on both accessors. The top
 * object holds a name, an info object, a list of module entries and a TabsBean, and the TabsBean
 * holds a background string and the list of ChildrenBean tabs. Each child carries images, layout
 * and button ints, order and show objects and two id strings, and children compare by their order
 * value so the list can be sorted. Apart from getPtid and compareTo, the accessors only store and
 * return values.
 */
package com.by.zhangying.adhelper.https.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import util.LogUtil;

/**
 * Any of the four fields stays null when its key is missing from the JSON, so callers must check
 * each one before use.
 */
public class Tabs {

    @SerializedName("info")
    @JSONField(name = "info")
    private InfoBean info;

    @SerializedName("module")
    @JSONField(name = "module")
    private List<ModuleBean> module;

    @SerializedName("name")
    @JSONField(name = "name")
    private String name;

    @SerializedName("tabs")
    @JSONField(name = "tabs")
    private TabsBean tabs;

    @JSONField(name = "info")
    public InfoBean getInfo() {
        return info;
    }

    @JSONField(name = "module")
    public List<ModuleBean> getModule() {
        return module;
    }

    @JSONField(name = "name")
    public String getName() {
        return name;
    }

    @JSONField(name = "tabs")
    public TabsBean getTabs() {
        return tabs;
    }

    @JSONField(name = "info")
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    @JSONField(name = "module")
    public void setModule(List<ModuleBean> module) {
        this.module = module;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "tabs")
    public void setTabs(TabsBean tabs) {
        this.tabs = tabs;
    }

    /**
     * With no fields, parsing keeps none of the content under info: the holder gets an empty
     * instance, or null when the key is absent.
     */
    public static class InfoBean {
    }

    public static class ModuleBean {

        /**
         * The key is the whole dotted string, matched literally as one JSON key rather than as a
         * path, so each module item is an object with that single key.
         */
        @SerializedName("com.zy.app.view.ZYScrollView")
        @JSONField(name = "com.zy.app.view.ZYScrollView")
        private ZYScrollViewBean ZYScrollView;

        @JSONField(name = "com.zy.app.view.ZYScrollView")
        public ZYScrollViewBean getZYScrollView() {
            return ZYScrollView;
        }

        @JSONField(name = "com.zy.app.view.ZYScrollView")
        public void setZYScrollView(ZYScrollViewBean ZYScrollView) {
            this.ZYScrollView = ZYScrollView;
        }

        public static class ZYScrollViewBean {

            /**
             * The JSON key app:xml_from, colon included, comes only from the annotations. The
             * field and accessor names play no part in matching as long as the annotations on all
             * three stay in step.
             */
            @SerializedName("app:xml_from")
            @JSONField(name = "app:xml_from")
            private String _$AppXml_from300;

            @JSONField(name = "app:xml_from")
            public String get_$AppXml_from300() {
                return _$AppXml_from300;
            }

            @JSONField(name = "app:xml_from")
            public void set_$AppXml_from300(String _$AppXml_from300) {
                this._$AppXml_from300 = _$AppXml_from300;
            }
        }
    }

    /**
     * This bg is a plain string, while each child's bg is a BgBean object, so the same key has a
     * different shape at each level.
     */
    public static class TabsBean {

        @SerializedName("bg")
        @JSONField(name = "bg")
        private String bg;

        /**
         * Kept in the order parsed. ChildrenBean.compareTo supplies the ordering when callers sort
         * it by order.value.
         */
        @SerializedName("children")
        @JSONField(name = "children")
        private List<ChildrenBean> children;

        @JSONField(name = "bg")
        public String getBg() {
            return bg;
        }

        @JSONField(name = "children")
        public List<ChildrenBean> getChildren() {
            return children;
        }

        @JSONField(name = "bg")
        public void setBg(String bg) {
            this.bg = bg;
        }

        @JSONField(name = "children")
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Comparable<ChildrenBean> {

            @SerializedName("bg")
            @JSONField(name = "bg")
            private BgBean bg;

            /**
             * The -1 default survives when the key is absent, because both libraries build the
             * object through its no-argument constructor. So -1 tells a missing layout from an
             * explicit 0.
             */
            @SerializedName("layout")
            @JSONField(name = "layout")
            private int layout = -1;

            /**
             * Same -1 default as layout, for a missing btn key.
             */
            @SerializedName("btn")
            @JSONField(name = "btn")
            private int btn = -1;

            @SerializedName("order")
            @JSONField(name = "order")
            private OrderBean order;

            @SerializedName("name")
            @JSONField(name = "name")
            private String name;

            @SerializedName("tid")
            @JSONField(name = "tid")
            private String tid;

            @SerializedName("show")
            @JSONField(name = "show")
            private ShowBean show;

            @SerializedName("ptid")
            @JSONField(name = "ptid")
            private String ptid;

            @JSONField(name = "bg")
            public BgBean getBg() {
                return bg;
            }

            @JSONField(name = "btn")
            public int getBtn() {
                return btn;
            }

            @JSONField(name = "layout")
            public int getLayout() {
                return layout;
            }

            @JSONField(name = "name")
            public String getName() {
                return name;
            }

            @JSONField(name = "order")
            public OrderBean getOrder() {
                return order;
            }

            /**
             * Returns tid instead when LogUtil.isEmpty reports ptid empty, so tid "5" with an
             * empty ptid answers "5". fastjson serializes through this annotated getter, so the
             * ptid it writes can be the tid value, while Gson reads the field and writes the
             * stored ptid.
             */
            @JSONField(name = "ptid")
            public String getPtid() {
                return LogUtil.isEmpty(ptid) ? tid : ptid;
            }

            @JSONField(name = "show")
            public ShowBean getShow() {
                return show;
            }

            @JSONField(name = "tid")
            public String getTid() {
                return tid;
            }

            @JSONField(name = "bg")
            public void setBg(BgBean bg) {
                this.bg = bg;
            }

            @JSONField(name = "btn")
            public void setBtn(int btn) {
                this.btn = btn;
            }

            @JSONField(name = "layout")
            public void setLayout(int layout) {
                this.layout = layout;
            }

            @JSONField(name = "name")
            public void setName(String name) {
                this.name = name;
            }

            @JSONField(name = "order")
            public void setOrder(OrderBean order) {
                this.order = order;
            }

            @JSONField(name = "ptid")
            public void setPtid(String ptid) {
                this.ptid = ptid;
            }

            @JSONField(name = "show")
            public void setShow(ShowBean show) {
                this.show = show;
            }

            @JSONField(name = "tid")
            public void setTid(String tid) {
                this.tid = tid;
            }

            /**
             * Sorts ascending by order.value: for values 1 and 3 it returns 1 - 3 = -2, so the
             * first child comes first. Both children need a non-null order, or the call throws
             * NullPointerException.
             */
            @Override
            public int compareTo(ChildrenBean order) {
                return getOrder().getValue() - order.getOrder().getValue();
            }

            /**
             * Holds the two image strings of one child, and each stays null when its key is
             * missing.
             */
            public static class BgBean {

                @SerializedName("checkImg")
                @JSONField(name = "checkImg")
                private String checkImg;

                @SerializedName("img")
                @JSONField(name = "img")
                private String img;

                @JSONField(name = "checkImg")
                public String getCheckImg() {
                    return checkImg;
                }

                @JSONField(name = "img")
                public String getImg() {
                    return img;
                }

                @JSONField(name = "checkImg")
                public void setCheckImg(String checkImg) {
                    this.checkImg = checkImg;
                }

                @JSONField(name = "img")
                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * value is the only field compareTo reads. able is stored and returned as given, and
             * both default to 0 when absent.
             */
            public static class OrderBean {

                @SerializedName("able")
                @JSONField(name = "able")
                private int able;

                @SerializedName("value")
                @JSONField(name = "value")
                private int value;

                @JSONField(name = "able")
                public int getAble() {
                    return able;
                }

                @JSONField(name = "value")
                public int getValue() {
                    return value;
                }

                @JSONField(name = "able")
                public void setAble(int able) {
                    this.able = able;
                }

                @JSONField(name = "value")
                public void setValue(int value) {
                    this.value = value;
                }
            }

            /**
             * Has the same able and value keys as OrderBean, but it is a separate type and plays
             * no part in sorting.
             */
            public static class ShowBean {

                @SerializedName("able")
                @JSONField(name = "able")
                private int able;

                @SerializedName("value")
                @JSONField(name = "value")
                private int value;

                @JSONField(name = "able")
                public int getAble() {
                    return able;
                }

                @JSONField(name = "value")
                public int getValue() {
                    return value;
                }

                @JSONField(name = "able")
                public void setAble(int able) {
                    this.able = able;
                }

                @JSONField(name = "value")
                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}
