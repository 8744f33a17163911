/*
 * Data binding mapper for this module, which declares no layouts of its own. getDataBinder
 * therefore yields null for any layout id, and getLayoutId gives 0 for every tag. The three
 * mappers returned by collectDependencies (base adapters, archiver, wallpaper) are where real
 * bindings come from. BR ids 0 to 4 are mapped to variable names for convertBrIdToString.
 */
package com.zy.app.devappcollection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray requiredTagIds;
    static {
        // Left empty, so get returns its default 0 for every layout id, and the tag checks in both
        // getDataBinder methods never throw.
        requiredTagIds = new SparseIntArray(0);
    }
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(5);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "currentFile");
            brNames.put(2, "currentName");
            brNames.put(3, "fpUiParams");
            brNames.put(4, "vmFilePicker");
        }
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list of new mapper instances is built on each call.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.zy.app.archiver.DataBinderMapperImpl());
        dependencies.add(new com.zy.wallpaper.DataBinderMapperImpl());
        return dependencies;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (requiredTagIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (requiredTagIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 4 are absent and return null.
        String tmpVal = BrIds.brNames.get(localId);
        return tmpVal;
    }
}
