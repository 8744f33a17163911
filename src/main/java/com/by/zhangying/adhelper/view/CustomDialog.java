/*
 * Builds and shows a dialog whose whole look and behaviour come from a DialogConfig. The dialog
 * uses either a caller layout (when the config gives a non-zero layout resource) or the built-in
 * layout. onCreate first sizes and flags the window, then inflates the content. It then runs
 * initView, refreshView and initEvent in that order, because each step uses views that the earlier
 * step found. Button clicks reach an OnDialogEvent as EVENT_OK or EVENT_CANCEL. An optional
 * delegate in the config gets a DialogBridge plus view-created, show and dismiss callbacks.
 */
package com.by.zhangying.adhelper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.DialogConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import util.LogUtil;

public class CustomDialog extends Dialog {
    /**
     * Event codes passed as the second argument of OnDialogEvent.onEvent: cancel is 0 and ok is 1.
     */
    public static final int EVENT_CANCEL = 0x00;
    public static final int EVENT_OK = 0x01;

    /**
     * In a caller layout that has an R.id.edit field, the view passed here carries that field's
     * text as its tag.
     */
    public interface OnDialogEvent {
        void onEvent(View view, int event);
    }

    /**
     * Source-only marker on the int parameter of setVisibility; it lists no allowed values, so it
     * does not limit what can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {}

    /**
     * Must be non-null before onCreate runs, because onCreate and the text helpers read it with no
     * null check.
     */
    private DialogConfig mDialogConfig;
    /**
     * Created only when the config supplies a view delegate.
     */
    private DialogBridge mDialogBridge;
    /**
     * onCreate replaces this with the config's listener whenever that listener is non-null.
     */
    private OnDialogEvent mOnDialogEvent;

    /**
     * Both flags are set at the start of onCreate and must be set before initView reads them.
     */
    private boolean mCustom;
    private boolean mBtnReverse;
    /**
     * The window's attributes, changed in place with the config's size, dim amount and gravity.
     */
    private WindowManager.LayoutParams mParams;

    /*default start*/
    private View mContainer;
    private TextView mTitle;
    private TextView mMsg;
    private LinearLayout mBtnLayout;
    private TextView mOk;
    private TextView mCancel;
    private LinearLayout mBtn2Layout;
    /**
     * Image buttons in a second row, shown instead of the text row when either image resource is
     * non-zero.
     */
    private ImageView mOk2;
    private ImageView mCancel2;
    /*default end*/

    /*custom start*/
    private View mCOk;
    private View mCCancel;
    /**
     * Found by the fixed id R.id.edit in the caller layout; null when that layout has no such
     * view.
     */
    private EditText mOtherEdit;
    /*custom end*/

    public CustomDialog(DialogConfig dialogConfig) {
        // The dialog attaches to whatever activity this call returns at the moment of
        // construction.
        super(RequestApplication.getCurrentActivity(), R.style.CustomDialog);
        this.mDialogConfig = dialogConfig;
    }

    public CustomDialog(@NonNull Context context, DialogConfig dialogConfig) {
        super(context, R.style.CustomDialog);
        this.mDialogConfig = dialogConfig;
    }

    private void initView() {
        if (mCustom) {
            mTitle = (TextView) findViewById(mDialogConfig.getTitleId());
            mMsg = (TextView) findViewById(mDialogConfig.getMsgId());
            // When reversed, the view at the config's cancel id is bound as mCOk, so clicking it
            // reports EVENT_OK, and the view at the ok id reports EVENT_CANCEL.
            mCOk = findViewById(mBtnReverse ? mDialogConfig.getCancelId() : mDialogConfig.getOkId());
            mCCancel = findViewById(mBtnReverse ? mDialogConfig.getOkId() : mDialogConfig.getCancelId());
            mOtherEdit = (EditText) findViewById(R.id.edit);
        } else {
            mContainer = findViewById(R.id.container);
            mTitle = (TextView) findViewById(R.id.title);
            mMsg = (TextView) findViewById(R.id.msg);
            mBtnLayout = (LinearLayout) findViewById(R.id.btn_layout);
            // The same swap applies to the built-in ids, for both the text buttons and the image
            // buttons.
            mOk = (TextView) findViewById(mBtnReverse ? R.id.cancel : R.id.ok);
            mCancel = (TextView) findViewById(mBtnReverse ? R.id.ok : R.id.cancel);
            mBtn2Layout = (LinearLayout) findViewById(R.id.btn2_layout);
            mOk2 = (ImageView) findViewById(mBtnReverse ? R.id.cancel2 : R.id.ok2);
            mCancel2 = (ImageView) findViewById(mBtnReverse ? R.id.ok2 : R.id.cancel2);
            // If either image resource is non-zero, the text row is hidden and the image row is
            // shown, even when the other image is 0.
            if (mDialogConfig.getOkImgRes() != 0 || mDialogConfig.getCancelImgRes() != 0) {
                setVisibility(mBtnLayout,View.GONE);
                setImageResource(mOk2,mDialogConfig.getOkImgRes());
                setImageResource(mCancel2,mDialogConfig.getCancelImgRes());
                setVisibility(mBtn2Layout,View.VISIBLE);
            }
        }

        // Title gravity is applied only when the title sits in a LinearLayout; any other parent
        // ignores the setting.
        if (mTitle != null) {
            ViewGroup.LayoutParams layoutParams = mTitle.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = mDialogConfig.getTitleGravity();
                mTitle.setLayoutParams(layoutParams);
            }
        }
    }

    private void refreshView() {
        // Precedence is string resource, then plain string, then the default title. The message
        // has no default, so the layout's own text remains when neither is set.
        if (mDialogConfig.getTitleStrRes() != 0) {
            setText(mTitle,mDialogConfig.getTitleStrRes());
        } else if (!TextUtils.isEmpty(mDialogConfig.getTitleStr())) {
            setText(mTitle,mDialogConfig.getTitleStr());
        } else {
            setText(mTitle,R.string.permission_dialog_title);
        }
        if (mDialogConfig.getMsgStrRes() != 0) {
            setText(mMsg,mDialogConfig.getMsgStrRes());
        } else if (!TextUtils.isEmpty(mDialogConfig.getMsgStr())) {
            setText(mMsg,mDialogConfig.getMsgStr());
        }

        // Caller layouts receive only the title and message; the background, button texts and
        // button colours are left to that layout.
        if (!mCustom) {
            if (mDialogConfig.getBgImgRes() != 0 && mContainer != null) {
                mContainer.setBackgroundResource(mDialogConfig.getBgImgRes());
            }
            if (mDialogConfig.getOkStrRes() != 0) {
                setText(mOk,mDialogConfig.getOkStrRes());
            } else if (!TextUtils.isEmpty(mDialogConfig.getOkStr())) {
                setText(mOk,mDialogConfig.getOkStr());
            } else {
                setText(mOk,R.string.permission_dialog_ok);
            }
            // The colour is set every time, so the config's value always replaces the layout's
            // colour.
            setTextColor(mOk,mDialogConfig.getOkColor());
            if (mDialogConfig.getCancelStrRes() != 0) {
                setText(mCancel,mDialogConfig.getCancelStrRes());
            } else if (!TextUtils.isEmpty(mDialogConfig.getCancelStr())) {
                setText(mCancel,mDialogConfig.getCancelStr());
            } else {
                setText(mCancel,R.string.permission_dialog_cancel);
            }
            setTextColor(mCancel,mDialogConfig.getCancelColor());
        }
    }

    /**
     * Mirrors the branches of initView, so listeners go only to the views that initView bound.
     */
    private void initEvent() {
        if (mCustom) {
            setOnClickListener(mCOk, v -> {
                if (mOnDialogEvent != null) {
                    // The tag is set before the callback so the handler can read the typed text
                    // with getTag().
                    if (mOtherEdit != null) {
                        mCOk.setTag(mOtherEdit.getText().toString());
                    }
                    // mCOk is the clicked view here, because this listener is attached to it.
                    mOnDialogEvent.onEvent(mCOk, EVENT_OK);
                }
            });
            setOnClickListener(mCCancel, v -> {
                if (mOnDialogEvent != null) {
                    if (mOtherEdit != null) {
                        mCCancel.setTag(mOtherEdit.getText().toString());
                    }
                    mOnDialogEvent.onEvent(mCCancel, EVENT_CANCEL);
                }
            });
        } else {
            // Repeats the image check from initView, so only the visible row gets listeners. None
            // of the listeners dismiss the dialog; the handler must do that itself.
            if (mDialogConfig.getOkImgRes() != 0 || mDialogConfig.getCancelImgRes() != 0) {
                setOnClickListener(mOk2, v -> {
                    if (mOnDialogEvent != null) {
                        mOnDialogEvent.onEvent(v, EVENT_OK);
                    }
                });

                setOnClickListener(mCancel2, v -> {
                    if (mOnDialogEvent != null) {
                        mOnDialogEvent.onEvent(v, EVENT_CANCEL);
                    }
                });
            } else {
                setOnClickListener(mOk, v -> {
                    if (mOnDialogEvent != null) {
                        mOnDialogEvent.onEvent(v, EVENT_OK);
                    }
                });

                setOnClickListener(mCancel, v -> {
                    if (mOnDialogEvent != null) {
                        mOnDialogEvent.onEvent(v, EVENT_CANCEL);
                    }
                });
            }
        }
    }

    private void setOnClickListener(View view,View.OnClickListener l) {
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    private void setText(TextView textView, @StringRes int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }

    /**
     * Unlike the resource overload, this overload also applies the config's message movement
     * method, to whichever TextView it is given.
     */
    private void setText(TextView textView, CharSequence content) {
        if (textView != null) {
            textView.setText(content);
            if (mDialogConfig.getMsgMovementMethod() != null) {
                textView.setMovementMethod(mDialogConfig.getMsgMovementMethod());
            }
        }
    }

    private void setTextColor(TextView textView, @ColorInt int colorRes) {
        if (textView != null) {
            textView.setTextColor(colorRes);
        }
    }

    private void setImageResource(ImageView imageView, @DrawableRes int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    private void setVisibility(View view, @Visibility int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * onCreate runs on the first show and overwrites this when the config has its own listener.
     */
    public void setOnDialogEvent(OnDialogEvent onDialogEvent) {
        this.mOnDialogEvent = onDialogEvent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout resource of 0 selects the built-in layout.
        mCustom = (mDialogConfig.getLayoutRes() != 0);
        mBtnReverse = mDialogConfig.isBtnReverse();
        // Removing the default background and padding lets the layout's own background define the
        // visible area.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT); //背景全透明
        getWindow().getDecorView().setPadding(0, 0, 0, 0); //背景完全填充

        // 使状态栏透明
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置透明导航栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Window size, dim and gravity are applied before setContentView inflates the content.
        mParams = getWindow().getAttributes();
        mParams.width = mDialogConfig.getWidth();
        mParams.height = mDialogConfig.getHeight();
        mParams.dimAmount = mDialogConfig.getDimAmount();
        mParams.gravity = mDialogConfig.getGravity();
        getWindow().setAttributes(mParams);
        setContentView(mCustom ? mDialogConfig.getLayoutRes() : R.layout.zy_permission_dialog);
        setCanceledOnTouchOutside(mDialogConfig.isCanceledOnTouchOutside());
        setCancelable(mDialogConfig.isCancelable());
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog pass to the windows behind it.
        if (mDialogConfig.isBehindTouchable()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Reordering these steps would run refreshView and initEvent on null fields. The helpers
        // skip null views silently, so no text or listeners would appear.
        initView();
        refreshView();
        initEvent();
        // Done after initEvent, which works because the listeners read mOnDialogEvent only at
        // click time.
        if (LogUtil.isNotNull(mDialogConfig.getOnDialogEvent())) {
            this.mOnDialogEvent = mDialogConfig.getOnDialogEvent();
        }
        if (LogUtil.isNotNull(mDialogConfig.getDialogViewDelegate())) {
            // Gives the delegate view lookup, the dialog and the config without exposing the
            // dialog's fields.
            mDialogBridge = new DialogBridge() {
                @Override
                public <T extends View> T findViewById(@IdRes int id) {
                    return CustomDialog.this.findViewById(id);
                }

                @Override
                public CustomDialog getDialog() {
                    return CustomDialog.this;
                }

                @Override
                public DialogConfig getDialogConfig() {
                    return mDialogConfig;
                }
            };
            // Called inside onCreate after default text and listeners are set, so the delegate can
            // override either.
            mDialogConfig.getDialogViewDelegate().onViewCreated(mDialogBridge);
            // Set only when a delegate exists; these replace any show or dismiss listener set on
            // this dialog before its first show.
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    mDialogConfig.getDialogViewDelegate().onShow(mDialogBridge);
                }
            });
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mDialogConfig.getDialogViewDelegate().onDismiss(mDialogBridge);
                }
            });
        }
    }

    /**
     * Handed to the delegate's onViewCreated, onShow and onDismiss callbacks.
     */
    public interface DialogBridge {

        <T extends View> T findViewById(@IdRes int id);

        CustomDialog getDialog();

        /**
         * @return dialogConfig
         */
        DialogConfig getDialogConfig();
    }
}
