/*
 * Shows a loading dialog with a transparent window and no background dimming. It attaches a
 * rotation animation to its image when created and ignores the back key.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.zy.app.driving2.R;

/**
 * 加载中的弹窗（背景不变暗）
 */
public class ProgressDialog2 extends Dialog {
    public Context context;

    public ProgressDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cxdriving_dialog_progress);
        setCancelable(false);
        // On Android, passing true here also turns cancelable back on, so a touch outside the
        // window closes the dialog even after setCancelable(false).
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        getWindow().setDimAmount(0f);
        startLoadingAnimation();
    }

    @Override
    public void onBackPressed() {
        // The back key does not close this dialog.
    }

    /**
     * 设置Dialog中图片旋转动画
     */
    public final void startLoadingAnimation() {
        // Uses the context passed to the constructor and must run after setContentView, because
        // findViewById needs the inflated layout.
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.cxdriving_rotate_prodialog);
        View loadingImageView = findViewById(R.id.im_prodialog);
        loadingImageView.setAnimation(loadingAnimation);
    }
}
