/*
 * Makes an activity draw under the system bars and paints bars of its own. setupStatusBar and
 * setupNavigationBar keep the decor's first child free of top and bottom margin and padding. They
 * hide the system bar backgrounds by scaling their width to 0 and add placeholder views that
 * setStatusBarColor and setNavBarColor colour. The bottom placeholder follows the system
 * navigation background's height through a LiveData kept on the content view. applyFlags hides or
 * shows the bars with the legacy visibility flags and, from API 30, a WindowInsetsController.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.by.zhangying.adhelper.R;

/**
 * 系统栏帮助类，提供状态栏和导航栏的管理功能。
 */
public class SystemBarHelper {
    /**
     * 设置沉浸式属性。
     *
     * @param activity 需要设置沉浸式的Activity对象。
     */
    public static void setupImmersive(Activity activity) {
        setupStatusBar(activity);
        setupNavigationBar(activity);
        // Applied after both setups so the bars start hidden; the setups only handle layout and
        // placeholders.
        applyFlags(activity, true, true);  // 初始状态下完全沉浸
    }

    // 添加应用标志的通用方法
    public static void applyFlags(Activity activity, boolean hideStatus, boolean hideNav) {
        // On API 28 and later, hiding the status bar also lets the window extend into the display
        // cutout; a failed attribute update is ignored.
        if (hideStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(params);
            } catch (Exception ignored) {

            }
        }

        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags with both hide flags cleared, so a call with both
        // arguments false shows the bars again. LAYOUT_STABLE and IMMERSIVE_STICKY are always
        // added.
        int flags = (decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN))
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // For example, hideStatus false with hideNav true adds LAYOUT_HIDE_NAVIGATION and
        // HIDE_NAVIGATION, leaving the status bar visible.
        if (hideStatus && hideNav) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else if (hideStatus) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else if (hideNav) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);

        // Android 11+ 额外处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the insets controller repeats the same choice; when it is null, only the
            // legacy flags take effect.
            WindowInsetsController controller = activity.findViewById(android.R.id.content).getWindowInsetsController();
            if (controller != null) {
                if (hideStatus && hideNav) {
                    controller.hide(WindowInsets.Type.statusBars());
                    controller.hide(WindowInsets.Type.navigationBars());
                } else if (hideStatus) {
                    controller.hide(WindowInsets.Type.statusBars());
                } else if (hideNav) {
                    controller.hide(WindowInsets.Type.navigationBars());
                } else {
                    controller.show(WindowInsets.Type.statusBars());
                    controller.show(WindowInsets.Type.navigationBars());
                }
                // Hidden bars come back for a moment on a swipe from the screen edge.
                controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }

    // 设置启用导航栏
    public static void setupNavigationBar(Activity activity) {
        // With no first child, no placeholder is added, and setNavBarColor later does nothing.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View rootView = decorView.getChildAt(0);
        if (rootView == null)
            return;

        // Re-checked after every layout, so any bottom margin or padding the first child gains is
        // removed again.
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            adjustNavBarLayout(rootView, activity, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });

        View contentView = activity.findViewById(android.R.id.content);
        contentView.setPadding(0, contentView.getPaddingTop(), 0, -1);


        // The placeholder starts at height 0 and grows only once the system navigation background
        // is laid out.
        MutableLiveData<Integer> heightData = getHeightData(activity);
        heightData.setValue(0);

        View navView = new View(activity.getWindow().getContext());
        navView.setId(R.id.navigation_bar_view);
        FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                heightData.getValue() == null ? 0 : heightData.getValue());
        navParams.gravity = Gravity.BOTTOM;
        navView.setLayoutParams(navParams);
        decorView.addView(navView);
        // observe needs a lifecycle owner, so for other activity types the placeholder keeps
        // height 0.
        if (activity instanceof FragmentActivity) {
            heightData.observe((FragmentActivity) activity, (newHeight) -> {
                updateHeight(navView, heightData, newHeight);
            });
        }
        // A ViewGroup holds one hierarchy listener, so this replaces the one from setupStatusBar.
        // This listener therefore handles the status background as well, and setupImmersive runs
        // this setup second.
        decorView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child == null)
                    return;
                if (child.getId() == android.R.id.navigationBarBackground) {
                    // Zero width hides the system background but keeps its layout, whose height
                    // then drives the placeholder. A background laid out from 2292 to 2400 sets
                    // height 108.
                    child.setScaleX(0);
                    // Draws the placeholder above the decor's other children.
                    navView.bringToFront();
                    child.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        updateNavBarHeight(heightData, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                    });
                } else if (child.getId() == android.R.id.statusBarBackground) {
                    child.setScaleX(0);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        setNavBarColor(activity, Color.TRANSPARENT);
    }

    // 设置启用状态栏
    public static void setupStatusBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View childView = decorView.getChildAt(0);
        if (childView == null)
            return;

        // Clears any top margin or top padding the first child gains on layout so content starts
        // at the very top. Resetting the padding also zeroes its left and right padding.
        childView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                FrameLayout.LayoutParams rootParams = null;
                if (childView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    rootParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
                }

                if (rootParams == null)
                    return;

                if (rootParams.topMargin > 0) {
                    rootParams.topMargin = 0;
                    v.setLayoutParams(rootParams);
                }

                if (childView.getPaddingTop() > 0) {
                    childView.setPadding(0, 0, 0, childView.getPaddingBottom());
                    View contentView = activity.findViewById(android.R.id.content);
                    if (contentView == null)
                        return;
                    contentView.requestLayout();
                }
            }
        });
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null)
            return;
        // The content's top padding is cleared once here; the listener keeps the first child's top
        // clear from then on.
        contentView.setPadding(0, 0, 0, contentView.getPaddingBottom());

        // 创建状态栏占位视图
        View statusView = new View(activity.getWindow().getContext());
        // This id is how setStatusBarColor finds the placeholder.
        statusView.setId(R.id.status_bar_view);
        // 设置占位视图属性
        FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                SystemBarHelper.getStatusBarHeight(activity));
        statusParams.gravity = Gravity.TOP;
        statusView.setLayoutParams(statusParams);
        // 将占位视图添加到根布局
        decorView.addView(statusView);
        // Replaced when setupNavigationBar runs afterwards, since that listener hides the status
        // background too.
        decorView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child == null)
                    return;
                if (child.getId() == android.R.id.statusBarBackground) {
                    child.setScaleX(0);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        SystemBarHelper.setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * Bottom counterpart of setupStatusBar's layout listener: zeroes the first child's bottom
     * margin and its side and bottom padding, then relayouts the content. When called from
     * setupNavigationBar, v is rootView itself.
     */
    public static void adjustNavBarLayout(View rootView, Activity activity, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FrameLayout.LayoutParams rootParams = null;
        if (rootView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        }
        if (rootParams.bottomMargin > 0) {
            rootParams.bottomMargin = 0;
            v.setLayoutParams(rootParams);
        }

        if (rootView.getPaddingBottom() > 0) {
            rootView.setPadding(0, rootView.getPaddingTop(), 0, 0);
            activity.findViewById(android.R.id.content).requestLayout();
        }
    }

    public static void updateNavBarHeight(MutableLiveData<Integer> heightData, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Stores the laid-out height of the system navigation background, set from layout
        // callbacks on the main thread.
        heightData.setValue(bottom - top);
    }

    /**
     * Reads the LiveData value instead of newHeight; from the observer both are the same, and null
     * counts as 0.
     */
    public static void updateHeight(View navView, MutableLiveData<Integer> heightData, Integer newHeight) {
        ViewGroup.LayoutParams params = navView.getLayoutParams();
        params.height = heightData.getValue() == null ? 0 : heightData.getValue();
        navView.setLayoutParams(params);
    }

    /**
     * Keeps one LiveData per activity as a tag on the content view, so repeated calls share the
     * same instance.
     */
    public static MutableLiveData<Integer> getHeightData(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        MutableLiveData<Integer> heightData = (MutableLiveData<Integer>) rootView.getTag(R.id.navigation_height_live_data);
        if (heightData == null) {
            heightData = new MutableLiveData<>();
            rootView.setTag(R.id.navigation_height_live_data, heightData);
        }

        return heightData;
    }

    /**
     * 设置导航栏颜色。
     *
     * @param activity 目标Activity。
     * @param color    目标颜色。
     */
    public static void setNavBarColor(Activity activity, int color) {
        // Does nothing until setupNavigationBar has added the placeholder.
        View decorView = activity.getWindow().getDecorView();
        View navView = decorView.findViewById(R.id.navigation_bar_view);
        if (navView == null)
            return;
        navView.setBackgroundColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Does nothing until setupStatusBar has added the placeholder.
        View decorView = activity.getWindow().getDecorView();
        View statusView = decorView.findViewById(R.id.status_bar_view);
        if (statusView == null)
            return;
        statusView.setBackgroundColor(color);
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // getIdentifier returns 0 when the framework has no status_bar_height dimension, and the
        // height then stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
