/*
 * Abstract base activity that shows a settings-style menu in a subclass-supplied RecyclerView and
 * sends each tap to the matching AD, AdManager or PermissionUtils action. On the first onResume,
 * buildItems assembles the entries and passes each one through an optional ItemInjector. The same
 * call wires the adapter, the item spacing and two permission listeners. Later resumes and
 * permission changes only refresh the adapter. Agreement pages go through applyModeOf, which
 * stores the mode in pageType so that reload and reloadPage can reopen the same page.
 */
package com.by.zhangying.adhelper.activity.impl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.adapter.ZyPerManagerAdapter;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PerManagerBean;
import com.by.zhangying.adhelper.https.entity.PersonalInformationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.ZyItemListener;
import listener.ZyListListener;

import util.LogUtil;
import util.PermissionUtils;

/**
 * Subclasses provide the RecyclerView, showPage and onWithdrawClick, and may override
 * getCurrentInfo, createFilter and launchPage.
 */
public abstract class IZyPerManagerActivity extends AppCompatActivity implements ZyListListener, ZyItemListener {
    /**
     * Stays null until the first onResume, and that null is what marks setup as still pending.
     */
    public List<PerManagerBean> menuItems;
    public ZyPerManagerAdapter adapter;
    /**
     * Assigned inside buildItems from getCurrentInfo, so it holds whatever that call returned
     * during the first setup.
     */
    public PersonalInformationBean personalInformation;
    /**
     * View type 1 picks the image row, 2 the checkbox row and 3 the switch row; any other value
     * falls back to the plain row.
     */
    @Override
    @LayoutRes
    public int getLayoutId(int viewType) {
        return switch (viewType) {
            case 1 -> R.layout.zy_item_per_manage_list_image;
            case 2 -> R.layout.zy_item_per_manage_list_checkbox;
            case 3 -> R.layout.zy_item_per_manage_list_switch;
            default -> R.layout.zy_item_per_manage_list;
        };
    }

    /**
     * The ids line up with getLayoutId for each view type, so every layout is asked only for views
     * it contains.
     */
    @Override
    @IdRes
    public int[] getViewIds(int viewType) {
        return switch (viewType) {
            case 1 -> new int[]{R.id.title, R.id.image};
            case 2 -> new int[]{R.id.title, R.id.checkbox};
            case 3 -> new int[]{R.id.title, R.id.right_switch};
            default -> new int[]{R.id.title};
        };
    }

    /**
     * Holds the last mode passed to applyModeOf (0 or 1 from menu taps), which reload and
     * reloadPage reuse.
     */
    public int pageType;
    /**
     * Called for both registered permission keys, so toggling either one redraws every row's
     * state.
     */
    @Override
    public void onPermissionChanged(boolean enable) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Unregisters the same two keys that onResume registered, then passes -1 to AD.updateStyle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PermissionUtils.removeListener("zy.permission.ZY_CLIPBOARD_READ", this);
        PermissionUtils.removeListener("zy.permission.ZY_AD_PERSONAL", this);
        AD.updateStyle(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-time setup, so the menu is built and listeners are added only once per activity
        // instance.
        if (menuItems == null) {
            // The list is wrapped in a new ArrayList and stored before its size is given to
            // AD.initWithChannel.
            AD.initWithChannel((menuItems = new ArrayList<>(buildItems())).size());
            adapter = new ZyPerManagerAdapter(menuItems, this, position -> {
                // When AD.updateStyle returns true for the 1-based position, the tap is consumed
                // and the manager type is not looked at.
                if (AD.updateStyle(position + 1)) {
                    return;
                }
                // Dispatch uses the manager code given to each PerManagerBean in buildItems, not
                // the row position, so injected rows act on their own codes.
                int type = getItems().get(position).getManager();
                switch (type) {
                    case -1 -> {
                        AD.openDeveloper(String.join("", Collections.nCopies(3, " ")));
                    }
                    case 1 -> {
                        applyModeOf(0);
                    }
                    case 2 -> {
                        applyModeOf(1);
                    }
                    case 3 -> {
                        AD.openAgreement(this, 10);
                    }
                    case 4 -> {
                        PageConfig pageConfig = (PageConfig) getIntent().getSerializableExtra("bean");
                        PersonalInformationBean pi = null;
                        // The reference comparison means a page config gets an explicit bean only
                        // when getCurrentInfo returned something other than AD's own object;
                        // otherwise null is passed.
                        if (getPersonalInformation() != AD.getPersonalInfo()) {
                            pi = getPersonalInformation();
                        }
                        AD.openPersonalPage(this, pageConfig, pi);
                    }
                    case 10 -> {
                        onWithdrawClick();
                    }
                    case 20 -> {
                        // Passes the negation of the current ad-personal grant, so each tap flips
                        // the state.
                        AdManager.applyDebugMode(!PermissionUtils.isGranted("zy.permission.ZY_AD_PERSONAL"));
                    }
                    case 21 -> {
                        // Toggles clipboard access; the registered listener then calls
                        // onPermissionChanged to refresh the list.
                        if (PermissionUtils.isGranted("zy.permission.ZY_CLIPBOARD_READ")) {
                            PermissionUtils.revoke("zy.permission.ZY_CLIPBOARD_READ");
                        } else {
                            PermissionUtils.grant("zy.permission.ZY_CLIPBOARD_READ");
                        }
                    }
                }
            });
            getRecyclerView().setAdapter(adapter);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Only getItemOffsets changes anything here; the two draw overrides just call super.
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each row's bottom gap is its btmSpace in dp converted to pixels, so a row
                    // marked with 5 gets a 5dp gap below it.
                    outRect.bottom = LogUtil.ScreenUtils.dpToPx(getItems().get(parent.getChildAdapterPosition(view)).getBtmSpace());
                }
            });
            // Listeners are registered after the adapter exists because onPermissionChanged
            // dereferences it.
            PermissionUtils.addListener("zy.permission.ZY_CLIPBOARD_READ", this);
            PermissionUtils.addListener("zy.permission.ZY_AD_PERSONAL", this);
        }
        // Runs on every resume, so permission changes made on other screens show up when the user
        // returns.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the menu in a fixed order: manager types 1, 2, 3, then optionally 4, then 10, then
     * optionally -1, 20 and 21. Each entry is appended through addFilteredItem with the current
     * list size as its index.
     */
    public final List<PerManagerBean> buildItems() {
        return new ArrayList<>() {{
            ItemInjector injector = createFilter();
            addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(getString(R.string.per_manage_user), 1));
            addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(getString(R.string.per_manage_privacy), 2));
            addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(getString(R.string.per_manage_share_list), 3));
            // Side effect: this sets the activity field that the type 4 click handler compares
            // against later.
            personalInformation = getCurrentInfo();
            if (personalInformation != null) {
                addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(personalInformation.getLabel(), 4));
            }
            get(size() - 1).setBtmSpace(5);
            addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(getString(R.string.per_manage_withdraw), 10));
            // The Developer row needs both ads enabled and the named channel.
            if (AD.isAdEnabled() && AD.isChannelNamed("zytest")) {
                addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean("Developer", -1));
            }
            get(size() - 1).setBtmSpace(5);
            if (AD.personalRequired) {
                addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(getString(R.string.ad_personal_title), 20));
            }
            // A static flag read only while the list is built, so it must be set before the first
            // onResume.
            if (clipboardEnabled) {
                addItem(IZyPerManagerActivity.this, this, size(), injector, new PerManagerBean(getString(R.string.clipboard_read_title), 21));
            }
        }};
    }

    /**
     * Hook for subclasses; the default returns AD's personal info, and returning null leaves out
     * the type 4 row.
     */
    public PersonalInformationBean getCurrentInfo() {
        return AD.getPersonalInfo();
    }

    /**
     * Returning null, the default, makes addFilteredItem append every entry unchanged.
     */
    public ItemInjector createFilter() {
        return null;
    }

    /**
     * Static bridge so the double-brace list initializer can call the activity's instance method
     * on an explicit receiver.
     */
    private static void addItem(IZyPerManagerActivity activity, List<PerManagerBean> target, int index, ItemInjector injector, PerManagerBean bean) {
        activity.addFilteredItem(target, index, injector, bean);
    }

    public abstract RecyclerView getRecyclerView();

    /**
     * Shared by every instance of every subclass, because the field is static.
     */
    public static boolean clipboardEnabled = false;

    /**
     * Only shouldInsert must be implemented; returning null from the two create hooks adds nothing
     * around the entry.
     */
    public interface ItemInjector {
        boolean shouldInsert(int index, PerManagerBean bean);
        default PerManagerBean createBefore(int index, PerManagerBean bean) {
            return null;
        }

        default PerManagerBean createAfter(int index, PerManagerBean bean) {
            return null;
        }
    }

    private PersonalInformationBean getPersonalInformation() {
        return personalInformation;
    }

    private List<PerManagerBean> getItems() {
        return menuItems;
    }

    // The injector may add entries around the given one and decides whether the entry itself is kept.
    public final void addFilteredItem(List<PerManagerBean> target, int index, ItemInjector predicate, PerManagerBean entry) {
        // Entries are always appended; index only tells the injector where the next entry will
        // land.
        if (predicate != null) {
            // The hooks receive a new PerManagerBean built from the entry, not the entry object
            // itself.
            PerManagerBean head = predicate.createBefore(index, new PerManagerBean(entry));
            if (head != null) {
                target.add(head);
                index++;
            }
            // With a list of size 3 and a returned head, the head lands at 3 and shouldInsert sees
            // index 4. If that returns true, createAfter then sees index 5.
            if (predicate.shouldInsert(index, entry)) {
                target.add(entry);
                index++;
            }
            // createAfter is called even when the entry itself was rejected.
            PerManagerBean tail = predicate.createAfter(index, new PerManagerBean(entry));
            if (tail != null) {
                target.add(tail);
            }
            // Returning here keeps the plain append below for the case with no injector.
            return;
        }
        target.add(entry);
    }

    /**
     * Mode 0 comes from manager type 1 and mode 1 from type 2; it is stored before any page is
     * shown.
     */
    public final void applyModeOf(int mode) {
        pageType = mode;
        // When network reload is active and AD reports step three, the subclass shows the page
        // itself instead of opening the agreement activity.
        if (AD.networkReload && AD.isStepThree()) {
            showPage(mode);
        } else {
            launchPage(mode);
            // The network reload is started only after launchPage has been called.
            if (AD.networkReload) {
                AD.reloadNetworkAgrts(true);
            }
        }
    }

    public abstract void showPage(int mode);

    /**
     * Default action: opens the AD agreement page for the mode; subclasses may override it.
     */
    public void launchPage(int mode) {
        AD.openAgreement(this, mode);
    }

    /**
     * Saves the agreement flags before reopening the page for the stored pageType.
     */
    public void reload() {
        AD.saveAgrtFlags();
        launchPage(pageType);
    }

    /**
     * Same as reload but leaves the saved agreement flags untouched.
     */
    public void reloadPage() {
        launchPage(pageType);
    }

    public abstract void onWithdrawClick();
}
