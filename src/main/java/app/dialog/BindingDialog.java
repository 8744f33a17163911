/*
 * Wraps a CustomDialog2 around a view binding that subclasses supply, and builds both in the
 * constructor. The constructor stores the activity and reads width, height and icon size from App.
 * It then calls onInitData, initBinding and createDialog in that order, so the binding's root
 * exists before it becomes the dialog content. Overridable getters choose the style, size,
 * gravity, dimming, animation and cancel rules once, at creation. Show, dismiss, back-key and
 * bound item-click events go to an optional DialogListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.App;
import com.zy.app.devappcollection.view.dialog.effects.EffectType;

public abstract class BindingDialog<T extends ViewBinding> implements DialogInterface.OnKeyListener {

    public T binding;
    public View root;
    public Activity activity;
    public Context context;
    public CustomDialog2 dialog;
    public int width, height,iconSize;

    public DialogListener listener;

    /**
     * These calls run inside the superclass constructor, before subclass field initializers, so
     * overrides of onInitData, createBinding and the getters can't rely on subclass fields.
     */
    public BindingDialog(Activity activity) {

        this.activity = activity;
        this.context = activity;
        width=App.getWidth();
        height=App.getHeight();
        iconSize= App.getIcSize();
        onInitData();
        initBinding();
        createDialog();
    }

    public void onInitData(Object... objects) {
    }

    public abstract T createBinding();

    public abstract int getLayoutId();


    private void dispatchClick(int pos, View view) {
        if (listener != null)
            listener.onItemClick(view, pos);
    }


    /**
     * On show, listener onShow fires before the onShowed hook; on dismiss the order is reversed,
     * with onDismissed before onClose.
     */
    private void onDialogShow(DialogInterface dialogInterface) {
        if (listener != null)
            listener.onShow();
        onShowed();
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {

        onDismissed();
        if (listener != null)
            listener.onClose();
    }

    public void onDismissed() {
    }

    public void onShowed() {
    }

    /**
     * Does nothing if createDialog failed before assigning dialog; exceptions from show are
     * printed and swallowed.
     */
    public void showDialog() {
        try {
            if (dialog != null)
                dialog.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }


    public EffectType getEffectType() {
        return EffectType.FadeIn;
    }


    public int getGravity() {
        return Gravity.CENTER;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * The dialog height comes from this method, not from the height field read from App, while the
     * width does come from the width field.
     */
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * CustomDialog2 uses the absolute value as the effect duration, and -1 keeps the animator's
     * own duration.
     */
    public int getDuration() {
        return 500;
    }

    public boolean isNotTouchModal() {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * A click passes the clicked view and pos to listener.onItemClick; it is dropped while no
     * listener is set.
     */
    public void bindClickListener(View view, int pos) {
        if (view != null)
            view.setOnClickListener(view1 -> dispatchClick(pos, view1));
    }

    /**
     * Cancel ends in the dismiss listener, so onDismissed and onClose still run.
     */
    public void dismissDialog() {
        if (dialog != null)
            dialog.cancel();
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public boolean isFullScreen() {
        return false;
    }

    public int getStyle() {
        return R.style.e5x;
    }
    /**
     * On any exception the trace is printed and dialog may stay null or only partly configured.
     */
    public void createDialog() {
        try {
            dialog = new CustomDialog2(context, getStyle());
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);


            /**
             *  全屏时隐藏导航栏，系统栏状态变化后重新进入沉浸模式
             */
            if (isFullScreen()) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // Each system UI visibility change, such as bars revealed by a swipe, re-applies
                // the sticky immersive flags so the bars hide again.
                dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });
            }


            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // These values are only stored here; CustomDialog2 writes them into the window in
            // onCreate, on the first show.
            dialog.setContent(root).
                    setWidth(width).
                    setHeight(getHeight()).
                    setEffect(getEffectType(), getDuration()).
                    setGravity(getGravity()).
                    setDimAmount(getDimAmount()).
                    setCancelable2(isCancelable()).
                    setNotTouchModal(isNotTouchModal()).
                    setTransparent(isTransparent()).
                    setCanceledOnTouchOutside2(isCanceledOnTouchOutside());
            dialog.
                    withShowListener(this::onDialogShow).
                    withDismissListener(this::onDialogDismiss);
            // This comes after setCancelable2, so it replaces any key listener that setCancelable2
            // installed.
            dialog.setOnKeyListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // With the default isCancelable false, a back press notifies the listener and returns
        // true, which consumes the key so the dialog stays open. If it returns true, this returns
        // false and the default back handling cancels the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) listener.onBackPressed();
            return !isCancelable();
        }
        return false;
    }


    /**
     * If no context is available or createBinding throws, the exception is swallowed and binding
     * and root stay null.
     */
    public void initBinding() {
        try {
            if (context == null) context = App.getContext();
            if (context == null) return;
            binding = createBinding();
            root = binding.getRoot();
        } catch (Exception e) {


        }

    }


}
