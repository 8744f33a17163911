package com.by.zhangying.adhelper.https.entity;

import java.util.List;

/**
 * The list of personal information the app collects, in titled groups of items.
 */
public class PersonalInformationBean {
    private String label;
    private String title;
    private List<Group> groups;

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public static class Group {
        private String title;
        private List<Item> items;

        public String getTitle() {
            return title;
        }

        public List<Item> getItems() {
            return items;
        }

        /**
         * An item, or a group's title row (subTitle) in the flat list the screen shows.
         */
        public static class Item {
            private String title;
            private String label;
            private String desc;
            private String manager;
            private boolean subTitle;

            public Item(String title) {
                this.title = title;
                this.label = title; // the list shows labels, so a title row shows its group's title
                this.subTitle = true;
            }

            public String getTitle() {
                return title;
            }

            public String getLabel() {
                return label;
            }

            public String getDesc() {
                return desc;
            }

            public String getManager() {
                return manager;
            }

            public boolean isSubTitle() {
                return subTitle;
            }
        }
    }
}
