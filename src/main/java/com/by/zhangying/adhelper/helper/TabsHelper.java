package com.by.zhangying.adhelper.helper;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.Tabs;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import util.LogUtil;

/**
 * Tab config is loaded once and cached in static fields. Later changes to the stored JSON are not
 * re-read in this process.
 */
public class TabsHelper {
    /**
     * Keys for reading the tab JSON: uiKey from file storage and configKey from assets.
     */
    public static String uiKey = new String(new byte[]{85, 73});
    public static String configKey = new String(new byte[]{99, 117, 115, 116, 111, 109, 85, 73});
    public static Tabs tabs;
    public static Comparator<Tabs.TabsBean.ChildrenBean> childrenComparator;
    public static FilteredTabs filteredChildren;
    public static TabsIterable cachedChildren;

    public static String joinVipPtids() {
        StringBuilder result = new StringBuilder();
        TabsIterable tabs = getChildrenIterable();
        for (Tabs.TabsBean.ChildrenBean children : tabs) {
            String ptid = children.getPtid();
            // Collects ptids starting with "vip", except the three listed ones. Joined by commas
            // with none trailing, e.g. "vip1,vip2".
            if (ptid.startsWith("vip")
                    && !ptid.equals("vipset")
                    && !ptid.equals("vipsetting")
                    && !ptid.equals("vipmine")
            ) {
                if (result.length() > 0) result.append(",");
                result.append(ptid);
            }
        }
        return result.toString();
    }

    public static List<Tabs.TabsBean.ChildrenBean> getChildren2() {
        return getVisibleChildren(false);
    }

    @Deprecated
    public static List<Tabs.TabsBean.ChildrenBean> getVisibleChildren(boolean visibleOnly) {
        List<Tabs.TabsBean.ChildrenBean> visibleChildren = new ArrayList<>();
        Tabs tabs = getTabs();
        if (tabs != null) {
            List<Tabs.TabsBean.ChildrenBean> children = tabs.getTabs().getChildren();
            for (Tabs.TabsBean.ChildrenBean child : children) {
                if (child.getShow().getValue() == 1) {
                    visibleChildren.add(child);
                }
            }
        }
        return visibleChildren;
    }

    public static TabsIterable getChildrenIterable() {
        if (cachedChildren == null) {
            synchronized (TabsHelper.class) {
                // Built once under the lock. filteredChildren wraps the same list, so both views
                // share its contents.
                if (cachedChildren == null) {
                    List<Tabs.TabsBean.ChildrenBean> children = getChildren2();
                    cachedChildren = new TabsIterable(children);
                    filteredChildren = new FilteredTabs(children);
                }
            }
        }
        return cachedChildren;
    }

    public static Tabs getTabs() {
        return loadTabs(false);
    }

    @Deprecated
    public static Tabs loadTabs(boolean show) {
        if (tabs == null) {
            synchronized (TabsHelper.class) {
                if (tabs == null) {
                    // The stored file is read first. The asset is the fallback when the file
                    // yields nothing.
                    String tabsJson = LogUtil.FileUtils.readString(uiKey, AD.getPackageNameTrimmed());
                    if (LogUtil.isEmpty(tabsJson)) {
                        tabsJson = LogUtil.FileUtils.readAsset(configKey);
                    }
                    if (!LogUtil.isEmpty(tabsJson)) {
                        try {
                            tabs = CommonUtils.getGson().fromJson(tabsJson, Tabs.class);
                            if (tabs != null) {
                                Tabs.TabsBean tabsBean = tabs.getTabs();
                                if (tabsBean != null) {
                                    List children = tabsBean.getChildren();
                                    if (children != null && !children.isEmpty()) {
                                        if (childrenComparator == null) {
                                            childrenComparator = new Comparator<Tabs.TabsBean.ChildrenBean>() {
                                                @Override
                                                public int compare(Tabs.TabsBean.ChildrenBean t1, Tabs.TabsBean.ChildrenBean t2) {
                                                    return Integer.compare(t1.getOrder().getValue(), t2.getOrder().getValue());
                                                }
                                            };
                                        }
                                        // Sorts in place by the children's natural ordering, so
                                        // the cached Tabs keep that order for all later readers.
                                        Collections.sort(children);
                                    }
                                }
                            }
                        } catch (JsonParseException e) {
                            // On a parse error tabs stays null, so the next call tries loading
                            // again.
                            LogUtil.logError("UIHelper", e.getMessage(), true);
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // May be null when neither source has JSON or parsing failed.
        return tabs;
    }

    public static class TabsIterable implements Iterable<Tabs.TabsBean.ChildrenBean> {
        public final List<Tabs.TabsBean.ChildrenBean> children;
        /**
         * size is fixed at construction, so later changes to the list are not seen. A null list
         * iterates as empty.
         */
        public final int size;

        public TabsIterable(List<Tabs.TabsBean.ChildrenBean> tabs) {
            children = tabs;
            size = children == null ? 0 : children.size();
        }

        @NonNull
        @Override
        public Iterator<Tabs.TabsBean.ChildrenBean> iterator() {
            return new TabsIterator();
        }

        public class TabsIterator implements Iterator<Tabs.TabsBean.ChildrenBean> {
            public int index = 0;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Tabs.TabsBean.ChildrenBean next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Returns the current element and then advances the index.
                return children.get(index++);
            }
        }
    }

    /**
     * Yields each tid only the first time it appears. Later duplicates are skipped, e.g. tids
     * A,B,A,C give A,B,C.
     */
    public static class FilteredTabs extends TabsIterable {

        public FilteredTabs(List<Tabs.TabsBean.ChildrenBean> tabs) {
            super(tabs);
        }

        @NonNull
        @Override
        public Iterator<Tabs.TabsBean.ChildrenBean> iterator() {
            return new FilteredTabsIterator();
        }

        public class FilteredTabsIterator extends TabsIterator {
            /**
             * Caches the lookahead index so repeated hasNext calls don't rescan. -1 means not yet
             * computed or none left.
             */
            public int lastIndex = -1;
            public Set<String> seenTids = new HashSet<>();

            @Override
            public boolean hasNext() {
                return nextUnseenIndex() >= 0;
            }

            @Override
            public Tabs.TabsBean.ChildrenBean next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Reuses the cached index, then clears it so the next lookahead starts after this
                // element.
                index = nextUnseenIndex();
                Tabs.TabsBean.ChildrenBean next = children.get(index);
                index++;
                lastIndex = -1;
                seenTids.add(next.getTid());
                return next;
            }

            public int nextUnseenIndex() {
                // Past the end there is nothing left, so -1 is returned.
                if (index >= size) {
                    lastIndex = -1;
                } else if (lastIndex >= 0) {
                    return lastIndex;
                } else {
                    for (int i = index; i < size; i++) {
                        Tabs.TabsBean.ChildrenBean child = children.get(i);
                        if (!seenTids.contains(child.getTid())) {
                            lastIndex = i;
                            break;
                        }
                    }
                }
                return lastIndex;
            }
        }
    }
}
