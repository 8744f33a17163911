/*
 * Dialog that hosts one content view inside a transparent RelativeLayout container and applies
 * size, gravity and dimming to its window. The chained setters only store values. onCreate, which
 * runs on the first show, copies them into the window attributes and adds the content view.
 * onDismiss detaches the view and onStart re-adds it when it has no parent, so the same view can
 * be shown again. The show listener from initWindow plays the chosen effect on the container.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import anim.BaseAnimation;

import com.zy.app.devappcollection.view.dialog.effects.EffectType;

public class CustomDialog2 extends Dialog implements DialogInterface.OnDismissListener, View.OnLayoutChangeListener {
    public Context context;
    public RelativeLayout container;
    public View contentView;
    /**
     * Defaults for when the setters are not called.
     */
    public int width = WindowManager.LayoutParams.MATCH_PARENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.7f;
    public int animDuration = 200;
    public EffectType effect = EffectType.FadeIn;
    public WindowManager.LayoutParams windowParams;
    public RelativeLayout.LayoutParams containerParams;
    public InputMethodManager inputMethodManager;
    public int[] location = new int[2];

    public CustomDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initWindow();
    }

    /**
     * The container becomes the content view here, so layouts arrive through setContent rather
     * than setContentView; containerParams fill the width, wrap the height and center the view.
     */
    public final void initWindow() {
        windowParams = getWindow().getAttributes();

        container = new RelativeLayout(context);
        container.setBackgroundColor(Color.TRANSPARENT);
        setContentView(container);

        containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        setOnShowListener(this::onDialogShow);
        setOnDismissListener(this);
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        playAnimation(effect);
    }


    /**
     * When not cancelable, adds a key listener that consumes back presses; a later
     * setOnKeyListener call replaces it.
     */
    public CustomDialog2 setCancelable2(boolean cancelable) {
        setCancelable(cancelable);

        if (!cancelable) {
            setOnKeyListener((dialog, keyCode, event) -> onBackKey(cancelable, dialog, keyCode, event));
        }
        return this;
    }

    /**
     * Only for a back key with repeat count 0 does it return !cancelable, which is true on the
     * path where it is installed; all other keys return false.
     */
    public static boolean onBackKey(boolean cancelable, DialogInterface dialog, int keyCode, KeyEvent event) {
        /**屏蔽掉返回键*/
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            return !cancelable;
        }
        return false;
    }

    /**
     * Only sets the flag, so passing false leaves an earlier setting in place; with the flag,
     * touches outside the dialog reach windows behind it.
     */
    public CustomDialog2 setNotTouchModal(boolean notTouchModal) {
        if (notTouchModal) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        return this;
    }

    /**
     * FLAG_NOT_FOCUSABLE also keeps key input and the soft keyboard away from the dialog; false
     * changes nothing.
     */
    public CustomDialog2 setTransparent(boolean transparent) {
        if (transparent) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 设置FLAG_NOT_FOCUSABLE标志位，使得对话框不接收输入事件
            window.setAttributes(params);
            window.setDimAmount(0f); // 设置背景遮罩的透明度，0.0f为完全透明
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public CustomDialog2 setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {

        setCanceledOnTouchOutside(canceledOnTouchOutside);

        return this;
    }

    public CustomDialog2 withDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public CustomDialog2 withShowListener(OnShowListener listener) {
        setOnShowListener(listener);
        return this;
    }

    /**
     * Clearing old children lets a new view replace an earlier one; the new view is attached
     * later, in onCreate or onStart.
     */
    public CustomDialog2 setContent(View v) {
        this.contentView = v;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        return this;
    }

    public CustomDialog2 setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomDialog2 setHeight(int height) {
        this.height = height;
        return this;
    }

    public CustomDialog2 setWidth(int width) {
        this.width = width;
        return this;
    }

    public CustomDialog2 setEffect(EffectType effect, int animDuration) {
        this.effect = effect;
        this.animDuration = animDuration;
        return this;
    }

    public CustomDialog2 setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Runs once, on the first show, so width, height, gravity or dimming set after that never
     * reach the window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowParams.width = width;
        windowParams.height = height;
        windowParams.gravity = gravity;
        windowParams.dimAmount = dimAmount;
        windowParams.format = PixelFormat.RGBA_8888;
        getWindow().setAttributes(windowParams);
        container.addView(contentView, containerParams);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((ViewGroup) contentView.getParent()).removeView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show onCreate has already added the view, so this parent check stops a
        // second add, which would throw.
        if (contentView != null && contentView.getParent() == null) {
            container.addView(contentView, containerParams);
        }
    }


    /**
     * For example, a duration of 500 sets 500, -300 sets 300, and -1 leaves the animator's
     * default.
     */
    public final void playAnimation(EffectType effect) {
        BaseAnimation animator = effect.getAnimator();
        if (animDuration != -1) {
            animator.setDuration(Math.abs(animDuration));
        }

        animator.animate(container);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

}
