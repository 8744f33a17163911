/*
 * Abstract base activity that lists permission entries in a subclass-supplied RecyclerView, keyed
 * by the Android permission string. The first onResume builds a HashMap from a built-in set of
 * entries, with more added when a user is logged in. It then merges the subclass's
 * getPermissionItems under normalized keys, with an optional PermissionFilter choosing which bean
 * wins for each key. The map values become the adapter's list. Rows of permission type 1 toggle
 * their grant directly, and any other row goes to onPermissionClicked.
 */
package com.by.zhangying.adhelper.activity.impl;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.adapter.ZyPermissionListAdapter;
import com.by.zhangying.adhelper.config.PermissionBean;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.UserManager;

import listener.ZyItemListener;
import listener.ZyListListener;

import util.PermissionUtils;

/**
 * Subclasses provide the RecyclerView, the empty view, the item list and the click handler.
 */
public abstract class IZyPermissionListActivity extends AppCompatActivity implements ZyListListener, ZyItemListener {
    /**
     * Null until the first onResume, and that null is what guards the one-time setup.
     */
    public Map<String, PermissionBean> permissionMap;
    /**
     * Built from the map's values, so its order is not the order of insertion unless the filter
     * sorts it.
     */
    public List<PermissionBean> permissions;
    public ZyPermissionListAdapter adapter;
    /**
     * View type 1 uses the switch layout; every other type uses the plain row.
     */
    @Override
    @LayoutRes
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.zy_item_permission_list_switch : R.layout.zy_item_permission_list;
    }

    /**
     * The switch id is asked for only with view type 1, matching the layouts from getLayoutId.
     */
    @Override
    @IdRes
    public int[] getViewIds(int viewType) {
        return viewType == 1
                ? new int[]{R.id.title, R.id.desc, R.id.right_switch}
                : new int[]{R.id.title, R.id.desc};
    }

    /**
     * Fired by the clipboard listener added in onResume; it redraws every row.
     */
    @Override
    public void onPermissionChanged(boolean enable) {
        adapter.notifyDataSetChanged();
    }

    // Subclasses may supply a filter; there is none by default.
    public PermissionFilter createFilter() {
        return null;
    }

    /**
     * Removes the single listener added in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PermissionUtils.removeListener("zy.permission.ZY_CLIPBOARD_READ", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is built once; later resumes do not rebuild or refresh it here.
        if (permissionMap == null) {
            PermissionFilter filter = createFilter();
            // Default entries are filtered through the same filter as subclass items, so a filter
            // can drop built-in rows too.
            permissionMap = new HashMap<>() {{
                putIfAccepted(this, filter, "android.permission.MANAGE_EXTERNAL_STORAGE", new PermissionBean(getString(R.string.zy_permission_manage_external_storage), getString(R.string.zy_permission_manage_external_storage_desc), "android.permission.MANAGE_EXTERNAL_STORAGE"));
                putIfAccepted(this, filter, "android.permission.ACCESS_COARSE_LOCATION", new PermissionBean(getString(R.string.zy_permission_access_coarse_location), getString(R.string.zy_permission_access_coarse_location_desc), "android.permission.ACCESS_COARSE_LOCATION"));
                putIfAccepted(this, filter, "android.permission.READ_PHONE_STATE", new PermissionBean(getString(R.string.zy_permission_read_phone_state), getString(R.string.zy_permission_read_phone_state_desc), "android.permission.READ_PHONE_STATE"));
                putIfAccepted(this, filter, "android.permission.QUERY_ALL_PACKAGES", new PermissionBean(getString(R.string.zy_permission_query_all_packages), getString(R.string.zy_permission_query_all_packages_desc), "android.permission.QUERY_ALL_PACKAGES"));
                putIfAccepted(this, filter, "android.permission.REQUEST_INSTALL_PACKAGES", new PermissionBean(getString(R.string.zy_permission_request_install_packages), getString(R.string.zy_permission_request_install_packages_desc), "android.permission.REQUEST_INSTALL_PACKAGES"));
                // The four network and Wi-Fi entries are offered only while a user is logged in.
                if (UserManager.isLoggedIn()) {
                    putIfAccepted(this, filter, "android.permission.ACCESS_WIFI_STATE", new PermissionBean(getString(R.string.zy_permission_access_wifi_state), getString(R.string.zy_permission_access_wifi_state_desc), "android.permission.ACCESS_WIFI_STATE"));
                    putIfAccepted(this, filter, "android.permission.ACCESS_NETWORK_STATE", new PermissionBean(getString(R.string.zy_permission_access_network_state), getString(R.string.zy_permission_access_network_state_desc), "android.permission.ACCESS_NETWORK_STATE"));
                    putIfAccepted(this, filter, "android.permission.CHANGE_NETWORK_STATE", new PermissionBean(getString(R.string.zy_permission_change_network_state), getString(R.string.zy_permission_change_network_state_desc), "android.permission.CHANGE_NETWORK_STATE"));
                    putIfAccepted(this, filter, "android.permission.CHANGE_WIFI_STATE", new PermissionBean(getString(R.string.zy_permission_change_wifi_state), getString(R.string.zy_permission_change_wifi_state_desc), "android.permission.CHANGE_WIFI_STATE"));
                }
            }};
            // Subclass items are merged after the defaults, so without a filter an item mapped to
            // an existing key replaces the default bean.
            List<PermissionBean> input = getPermissionItems();
            boolean hasFineLocation = false;
            int size = input.size();
            for (int i = 0; i < size; i++) {
                PermissionBean item = input.get(i);
                // Records whether fine location was supplied so the coarse entry can be dropped
                // later.
                switch (item.getPermission()) {
                    case "android.permission.ACCESS_FINE_LOCATION" -> {
                        hasFineLocation = true;
                    }
                }
                // Items are stored under the normalized name while the bean keeps its original
                // permission.
                putIfAccepted(permissionMap, filter, mapPermissionName(item.getPermission()), item);
            }
            // The removal runs after all merging, so a coarse entry from either source is dropped
            // whenever fine location is present.
            if (hasFineLocation) {
                permissionMap.remove("android.permission.ACCESS_COARSE_LOCATION");
            }
            // Copies the values into a list that the filter may edit in place.
            permissions = new ArrayList<>(permissionMap.values());
            if (filter != null) {
                // Runs after the list exists and before the adapter is created, so the adapter
                // sees the filtered and reordered result.
                filter.applyFilter(permissions);
            }
            // The handler reads from permissions, the same list the adapter shows, so positions
            // match.
            adapter = new ZyPermissionListAdapter(permissions, this, position -> {
                PermissionBean bean = permissions.get(position);
                // Type 1 flips the grant in PermissionUtils and refreshes at once; other types
                // leave handling to the subclass.
                switch (bean.getPermissionType()) {
                    case 1 -> {
                        if (PermissionUtils.isGranted(bean.getPermission())) {
                            PermissionUtils.revoke(bean.getPermission());
                        } else {
                            PermissionUtils.grant(bean.getPermission());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    default -> {
                        onPermissionClicked(bean);
                    }
                }
            });
            getRecyclerView().setAdapter(adapter);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The empty view is shown only when nothing is left after filtering.
            if (permissions.size() > 0) {
                getEmptyView().setVisibility(View.INVISIBLE);
            } else {
                getEmptyView().setVisibility(View.VISIBLE);
            }
            // Registered only after the adapter exists, because onPermissionChanged uses it.
            PermissionUtils.addListener("zy.permission.ZY_CLIPBOARD_READ", this);
        }
    }

    /**
     * Folds related permissions onto one key: write and read external storage both map to
     * MANAGE_EXTERNAL_STORAGE, body sensors maps to ACTIVITY_RECOGNITION, and every other name
     * maps to itself.
     */
    public final String mapPermissionName(final String name) {
        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(name)
                || "android.permission.READ_EXTERNAL_STORAGE".equals(name)) {
            return "android.permission.MANAGE_EXTERNAL_STORAGE";
        }
        return "android.permission.BODY_SENSORS".equals(name) ? "android.permission.ACTIVITY_RECOGNITION" : name;
    }

    /**
     * With no filter every value overwrites the key, so the last put wins; with a filter,
     * shouldReplace decides.
     */
    public final void putIfAccepted(Map<String, PermissionBean> target, PermissionFilter predicate, String key, PermissionBean value) {
        if (predicate == null) {
            target.put(key, value);
        } else if (predicate.shouldReplace(key, target.get(key), value)) {
            target.put(key, value);
        }
    }

    public abstract RecyclerView getRecyclerView();
    public abstract View getEmptyView();
    /**
     * Opens the XXPermissions settings screen for the bean's permission string; subclasses may
     * call it from onPermissionClicked.
     */
    public void openPermissionSettings(PermissionBean target) {
        XXPermissions.startPermissionActivity(this, target.getPermission());
    }
    public abstract void onPermissionClicked(final PermissionBean permissionBean);
    /**
     * Called once during the first onResume; a null result would fail on the size call.
     */
    public abstract List<PermissionBean> getPermissionItems();

    /**
     * Both callbacks run during the first onResume: shouldReplace once for each put, then
     * applyFilter once.
     */
    public interface PermissionFilter {
        // Decide whether a resolved permission value should replace the current candidate.
        boolean shouldReplace(String permission, PermissionBean current, PermissionBean next);
        // Filter or reorder the final permission list before it is rendered.
        void applyFilter(List<PermissionBean> permissions);
    }
}
