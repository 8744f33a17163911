/*
 * Holds the settings a dialog needs and exposes them through getters: background, title, message
 * and button text or images with their colors, an optional custom layout with its view ids, window
 * size and placement, cancel rules and callback objects. Instances come only from DialogBuilder.
 * Its constructor seeds colors, left title alignment and a width of four fifths of the screen.
 * Chained calls then overwrite single fields, and build() hands back that same object. For the
 * title, message and each button, the setters for text, text resource and image clear their
 * siblings, so only the last one set stays filled. Static presets return partly filled builders,
 * and FBUpdate also builds a message with two colored clickable ranges.
 */
package com.by.zhangying.adhelper.config;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.view.CustomDialog;

import java.io.Serializable;

import util.ScreenUtils;

/**
 * dialog的配置信息
 */
public class DialogConfig implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -5814771661000032420L;
    /**
     * Each drawable, string and layout resource field here starts at 0, which is never a valid
     * Android resource id, so 0 means unset.
     */
    @DrawableRes
    private int bgImgRes = 0;
    /**
     * titleStr and titleStrRes are alternatives; each setter resets the other, so at most one of
     * them is set.
     */
    private String titleStr = null;
    @StringRes
    private int titleStrRes = 0;
    /**
     * As an ARGB int, 0 is fully transparent; the builder constructor replaces every color default
     * here with a resource color.
     */
    @ColorInt
    private int titleColor = 0;
    /**
     * Holds a Gravity constant; 0 equals Gravity.NO_GRAVITY until the builder sets Gravity.LEFT.
     */
    private int titleGravity = 0;
    /**
     * Kept as a CharSequence rather than a String, so styled text, such as the spans FBUpdate
     * builds, reaches the getter with its spans intact.
     */
    private CharSequence msgStr = null;
    @StringRes
    private int msgStrRes = 0;
    @ColorInt
    private int msgColor = 0;
    /**
     * okStr, okStrRes and okImgRes are three alternative looks for the ok button; each setter
     * clears the other two.
     */
    private String okStr = null;
    @StringRes
    private int okStrRes = 0;
    @ColorInt
    private int okColor = 0;
    @DrawableRes
    private int okImgRes = 0;
    /**
     * Same three-way rule as the ok button: cancel text, text resource or image, whichever was set
     * last.
     */
    private String cancelStr = null;
    @StringRes
    private int cancelStrRes = 0;
    @ColorInt
    private int cancelColor = 0;
    @DrawableRes
    private int cancelImgRes = 0;
    /**
     * 0 means no custom layout was given; only the layoutRes, layoutWithButtons and
     * layoutWithAllIds builder calls set it.
     */
    @LayoutRes
    private int layoutRes = 0;
    /**
     * The four id fields start at -1, the value of View.NO_ID; layoutWithButtons leaves the title
     * and msg ids at -1.
     */
    @IdRes
    private int titleId = -1;
    @IdRes
    private int msgId = -1;
    @IdRes
    private int okId = -1;
    @IdRes
    private int cancelId = -1;
    private DialogViewDelegate mDialogViewDelegate;
    private CustomDialog.OnDialogEvent mOnDialogEvent;
    private MovementMethod mMsgMovementMethod;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;//对齐方式
    /**
     * canceledOnTouchOutside and cancelable default to false and the builder constructor leaves
     * them false; among the presets only Withdraw and FBUpdate turn them on.
     */
    private boolean canceledOnTouchOutside;//点击外部消失
    private boolean cancelable;//返回键消失
    /**
     * behindTouchable, dimAmount and gravity have no builder method; they change only through
     * their setters on a built config.
     */
    private boolean behindTouchable = false;
    private float dimAmount = 0.5f;
    private boolean btnReverse;


    /**
     * Private, so new instances are made only by the nested DialogBuilder.
     */
    private DialogConfig(){
    }


    /**
     * 获取背景图资源id
     * @return 背景图资源id
     */
    public int getBgImgRes() {
        return bgImgRes;
    }

    /**
     * 获取标题文本值
     * @return 标题文本值
     */
    public String getTitleStr() {
        return titleStr;
    }

    /**
     * 获取标题文本资源id
     * @return 标题文本资源id
     */
    public int getTitleStrRes() {
        return titleStrRes;
    }

    /**
     * 获取标题文本颜色值
     * @return 标题文本颜色值
     */
    public int getTitleColor() {
        return titleColor;
    }

    /**
     * 获取标题文本对齐方式
     * @return 标题文本对齐方式
     */
    public int getTitleGravity() {
        return titleGravity;
    }

    /**
     * 获取消息文本值
     * @return 消息文本值
     */
    public CharSequence getMsgStr() {
        return msgStr;
    }

    /**
     * 获取消息文本资源id
     * @return 消息文本资源id
     */
    public int getMsgStrRes() {
        return msgStrRes;
    }

    /**
     * 获取消息文本颜色值
     * @return 消息文本颜色值
     */
    public int getMsgColor() {
        return msgColor;
    }

    /**
     * 获取ok按钮文本值
     * @return ok按钮文本值
     */
    public String getOkStr() {
        return okStr;
    }

    /**
     * 获取ok按钮文本资源id
     * @return ok按钮文本资源id
     */
    public int getOkStrRes() {
        return okStrRes;
    }

    /**
     * 获取ok按钮文本颜色值
     * @return ok按钮文本颜色值
     */
    public int getOkColor() {
        return okColor;
    }

    /**
     * 获取ok按钮背景图资源id
     * @return ok按钮背景图资源id
     */
    public int getOkImgRes() {
        return okImgRes;
    }

    /**
     * 获取cance按钮文本值
     * @return cance按钮文本值
     */
    public String getCancelStr() {
        return cancelStr;
    }

    /**
     * 获取cance按钮文本资源id
     * @return cance按钮文本资源id
     */
    public int getCancelStrRes() {
        return cancelStrRes;
    }

    /**
     * 获取cance按钮文本颜色值
     * @return cance按钮文本颜色值
     */
    public int getCancelColor() {
        return cancelColor;
    }

    /**
     * 获取cance按钮背景图资源id
     * @return cance按钮背景图资源id
     */
    public int getCancelImgRes() {
        return cancelImgRes;
    }

    /**
     * 获取dialog布局资源id
     * @return dialog布局资源id
     */
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * 获取dialog中标题布局的id
     * @return dialog中标题布局的id
     */
    public int getTitleId() {
        return titleId;
    }

    /**
     * 获取dialog中消息布局的id
     * @return dialog中消息布局的id
     */
    public int getMsgId() {
        return msgId;
    }

    /**
     * 获取dialog中ok按钮布局的id
     * @return dialog中ok按钮布局的id
     */
    public int getOkId() {
        return okId;
    }

    /**
     * 获取dialog中cance按钮布局的id
     * @return dialog中cance按钮布局的id
     */
    public int getCancelId() {
        return cancelId;
    }

    /**
     * 获取自定义的dialog布局代理实现类
     * @return 自定义的dialog布局代理实现类
     */
    public DialogViewDelegate getDialogViewDelegate() {
        return mDialogViewDelegate;
    }

    /**
     * dialog事件的实现类
     * @return dialog事件的实现类
     */
    public CustomDialog.OnDialogEvent getOnDialogEvent() {
        return mOnDialogEvent;
    }

    /**
     * Null unless msgMovementMethod was called; FBUpdate is the only preset that sets it.
     */
    public MovementMethod getMsgMovementMethod() {
        return mMsgMovementMethod;
    }

    public boolean isBtnReverse() {
        return btnReverse;
    }

    /**
     * 获取dialog宽度
     * @return dialog宽度
     */
    public int getWidth() {
        return width;
    }


    /**
     * 获取dialog高度
     * @return dialog高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取dialog对齐方式
     * @return dialog对齐方式
     */
    public int getGravity() {
        return gravity;
    }


    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * dialog是否可以取消
     * @return dialog是否可以取消
     */
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 获取dialog的behindTouchable
     * @return dialog的behindTouchable
     */
    public boolean isBehindTouchable() {
        return behindTouchable;
    }


    public float getDimAmount() {
        return dimAmount;
    }

    public void setBgImgRes(int bgImgRes) {
        this.bgImgRes = bgImgRes;
    }

    /**
     * Setting the title text resets titleStrRes to 0; setTitleStrRes below does the reverse by
     * nulling titleStr.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        this.titleStrRes = 0;
    }

    public void setTitleStrRes(int titleStrRes) {
        this.titleStrRes = titleStrRes;
        this.titleStr = null;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    /**
     * Same exclusive pair as the title: message text and message resource reset each other.
     */
    public void setMsgStr(CharSequence msgStr) {
        this.msgStr = msgStr;
        this.msgStrRes = 0;
    }

    public void setMsgStrRes(int msgStrRes) {
        this.msgStrRes = msgStrRes;
        this.msgStr = null;
    }

    public void setMsgColor(int msgColor) {
        this.msgColor = msgColor;
    }

    /**
     * Example: okImage(x) then okTextRes(y) leaves okImgRes at 0 and okStrRes at y; the color
     * field is untouched by all three setters.
     */
    public void setOkStr(String okStr) {
        this.okStr = okStr;
        this.okStrRes = 0;
        this.okImgRes = 0;
    }

    public void setOkStrRes(int okStrRes) {
        this.okStrRes = okStrRes;
        this.okStr = null;
        this.okImgRes = 0;
    }

    public void setOkColor(int okColor) {
        this.okColor = okColor;
    }

    /**
     * Choosing an image clears both text fields, so a button shows either an image or text, never
     * both from this config.
     */
    public void setOkImgRes(int okImgRes) {
        this.okImgRes = okImgRes;
        this.okStr = null;
        this.okStrRes = 0;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        this.cancelStrRes = 0;
        this.cancelImgRes = 0;
    }

    public void setCancelStrRes(int cancelStrRes) {
        this.cancelStrRes = cancelStrRes;
        this.cancelStr = null;
        this.cancelImgRes = 0;
    }

    public void setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
    }

    public void setCancelImgRes(int cancelImgRes) {
        this.cancelImgRes = cancelImgRes;
        this.cancelStr = null;
        this.cancelStrRes = 0;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setOkId(int okId) {
        this.okId = okId;
    }

    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }

    public void setDialogViewDelegate(DialogViewDelegate dialogViewDelegate) {
        mDialogViewDelegate = dialogViewDelegate;
    }

    public void setOnDialogEvent(CustomDialog.OnDialogEvent onDialogEvent) {
        mOnDialogEvent = onDialogEvent;
    }

    public void setMsgMovementMethod(MovementMethod msgMovementMethod) {
        mMsgMovementMethod = msgMovementMethod;
    }

    public void setBtnReverse(boolean btnReverse) {
        this.btnReverse = btnReverse;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setBehindTouchable(boolean behindTouchable) {
        this.behindTouchable = behindTouchable;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    /**
     * Build and Builder are interchangeable; each call returns a fresh DialogBuilder wrapping a
     * new DialogConfig.
     */
    public static DialogBuilder Build(){
        return new DialogBuilder();
    }

    public static DialogBuilder Builder(){
        return Build();
    }

    /**
     * Wraps one DialogConfig created in its constructor; every method writes through that config's
     * setters, so their clearing rules apply, and returns this for chaining. The config field is
     * public, so callers can also reach the object directly.
     */
    public static class DialogBuilder{

        public DialogConfig config;

        public DialogBuilder() {
            // Each of the four colors is read from resources through AdManager.getAppContext()
            // every time a builder is constructed.
            config = new DialogConfig();
            config.setTitleColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_dialog_title));
            config.setTitleGravity(Gravity.LEFT);
            config.setMsgColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_dialog_msg));
            config.setOkColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_dialog_ok));
            config.setCancelColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_dialog_cancel));

            // Integer arithmetic multiplies before dividing: a screen width of 1080 gives 4320 / 5
            // = 864, while 1079 gives 4316 / 5 = 863 after truncation.
            config.setWidth(ScreenUtils.INSTANCE.getScreenWidth()*4/5);
            config.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Returns the builder's own instance, not a copy, so builder calls made after build()
         * still change a config already handed out.
         */
        public DialogConfig build(){
            return config;
        }

        public DialogBuilder  bgImage(@DrawableRes int bgImgRes){
            config.setBgImgRes(bgImgRes);
            return this;
        }

        public DialogBuilder titleTextRes(@StringRes int titleStrRes){
            config.setTitleStrRes(titleStrRes);
            return this;
        }

        /**
         * The WithColor variants set the text resource and its color in one call, the color
         * replacing the constructor default.
         */
        public DialogBuilder  titleTextResWithColor(@StringRes int titleStrRes, @ColorInt int titleColor){
            config.setTitleStrRes(titleStrRes);
            config.setTitleColor(titleColor);
            return this;
        }

        public DialogBuilder  titleGravity(int titleGravity){
            config.setTitleGravity(titleGravity);
            return this;
        }

        public DialogBuilder  msgTextRes(@StringRes int msgStrRes){
            config.setMsgStrRes(msgStrRes);
            return this;
        }

        public DialogBuilder  msgTextResWithColor(@StringRes int msgStrRes, @ColorInt int msgColor){
            config.setMsgStrRes(msgStrRes);
            config.setMsgColor(msgColor);
            return this;
        }

        /**
         * Stores the CharSequence as given, so any spans on it survive into the config.
         */
        public DialogBuilder  msgText(CharSequence msgStr){
            config.setMsgStr(msgStr);
            return this;
        }

        public DialogBuilder  msgTextWithColor(CharSequence msgStr, @ColorInt int msgColor){
            config.setMsgStr(msgStr);
            config.setMsgColor(msgColor);
            return this;
        }

        public DialogBuilder msgMovementMethod(MovementMethod mMsgMovementMethod) {
            config.setMsgMovementMethod(mMsgMovementMethod);
            return this;
        }

        public DialogBuilder  okTextRes(@StringRes int okStrRes){
            config.setOkStrRes(okStrRes);
            return this;
        }

        public DialogBuilder  okTextResWithColor(@StringRes int okStrRes, @ColorInt int okColor){
            config.setOkStrRes(okStrRes);
            config.setOkColor(okColor);
            return this;
        }

        /**
         * Clears ok text and text resource through setOkImgRes; okColor keeps its value.
         */
        public DialogBuilder  okImage(@DrawableRes int okImgRes){
            config.setOkImgRes(okImgRes);
            return this;
        }

        public DialogBuilder  cancelTextRes(@StringRes int cancelStrRes){
            config.setCancelStrRes(cancelStrRes);
            return this;
        }

        public DialogBuilder  cancelTextResWithColor(@StringRes int cancelStrRes, @ColorInt int cancelColor){
            config.setCancelStrRes(cancelStrRes);
            config.setCancelColor(cancelColor);
            return this;
        }

        public DialogBuilder  cancelImage(@DrawableRes int cancelImgRes){
            config.setCancelImgRes(cancelImgRes);
            return this;
        }

        public DialogBuilder layoutRes(@LayoutRes int layoutRes) {
            config.setLayoutRes(layoutRes);
            return this;
        }

        /**
         * Sets only the layout and the two button ids; title and message ids stay at -1.
         */
        public DialogBuilder layoutWithButtons(@LayoutRes int layoutRes,
                                               @IdRes int okId, @IdRes int cancelId) {
            config.setLayoutRes(layoutRes);
            config.setOkId(okId);
            config.setCancelId(cancelId);
            return this;
        }

        /**
         * Sets the layout and all four ids; passing -1, as Hint does for cancel, keeps that id at
         * its unset value.
         */
        public DialogBuilder layoutWithAllIds(@LayoutRes int layoutRes,
                                              @IdRes int titleId, @IdRes int msgId,
                                              @IdRes int okId, @IdRes int cancelId) {
            config.setLayoutRes(layoutRes);
            config.setTitleId(titleId);
            config.setMsgId(msgId);
            config.setOkId(okId);
            config.setCancelId(cancelId);
            return this;
        }

        public DialogBuilder viewDelegate(DialogViewDelegate delegate) {
            config.setDialogViewDelegate(delegate);
            return this;
        }

        public DialogBuilder dialogEvent(CustomDialog.OnDialogEvent onDialogEvent) {
            config.setOnDialogEvent(onDialogEvent);
            return this;
        }

        public DialogBuilder btnReverse(boolean reverse) {
            config.setBtnReverse(reverse);
            return this;
        }

        public DialogBuilder width(int width) {
            config.setWidth(width);
            return this;
        }

        public DialogBuilder height(int height) {
            config.setHeight(height);
            return this;
        }

        public DialogBuilder cancelable(boolean cancelable){
            config.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder canceledOnTouchOutside(boolean canceledOnTouchOutside){
            config.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

    }


    /**
     * 预置的提示dialog
     */
    public static DialogBuilder Hint(){
        // Custom layout with title, message and ok ids but no cancel id; width and height restate
        // the constructor values, and the cancel flags stay false.
        return DialogConfig.Builder()
                .layoutWithAllIds(R.layout.zy_pm_hint_dialog, R.id.title, R.id.msg, R.id.ok, -1)
                .bgImage(R.drawable.per_withdraw_dialog_bg)
                .width(ScreenUtils.INSTANCE.getScreenWidth()*4/5)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 预置的注销dialog
     */
    public static DialogBuilder Logout(){
        // Logout and Beian differ only in the layout resource; both bind just the ok and cancel
        // ids and keep the constructor colors.
        return DialogConfig.Builder()
                .layoutWithButtons(R.layout.zy_pm_logout_dialog, R.id.ok, R.id.cancel)
                .bgImage(R.drawable.per_withdraw_dialog_bg)
                .width(ScreenUtils.INSTANCE.getScreenWidth()*4/5)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 预置的备案dialog
     */
    public static DialogBuilder Beian(){
        return DialogConfig.Builder()
                .layoutWithButtons(R.layout.zy_pm_beian_dialog, R.id.ok, R.id.cancel)
                .bgImage(R.drawable.per_withdraw_dialog_bg)
                .width(ScreenUtils.INSTANCE.getScreenWidth()*4/5)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 预置的提现dialog
     */
    public static DialogBuilder Withdraw(){
        // No custom layout, so layoutRes stays 0; both buttons use images, which clear any button
        // text, the buttons are reversed, and both cancel ways are on.
        return DialogConfig.Builder()
                .bgImage(R.drawable.per_withdraw_dialog_bg)
                .titleTextResWithColor(R.string.per_withdraw_title,
                        ContextCompat.getColor(AdManager.getAppContext(), R.color.per_withdraw_dialog_title))
                .titleGravity(Gravity.CENTER)
                .msgTextResWithColor(R.string.per_withdraw_desc,
                        ContextCompat.getColor(AdManager.getAppContext(), R.color.per_withdraw_dialog_msg))
                .okImage(R.drawable.per_withdraw_dialog_ok)
                .cancelImage(R.drawable.per_withdraw_dialog_cancel)
                .width(ScreenUtils.INSTANCE.getScreenWidth()*4/5)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .btnReverse(true)
                .cancelable(true)
                .canceledOnTouchOutside(true);
    }

    /**
     * 预置的协议更新dialog
     */
    public static DialogBuilder FBUpdate(){
        //用户协议和隐私政策
        String dAgrto = AdManager.getAppContext().getString(R.string.agrts_update_d_msg);
        // Both labels must occur inside the full message: indexOf finds only the first occurrence,
        // and a missing label yields -1, making the span range passed to setSpan out of bounds.
        String dPrivate = AdManager.getAppContext().getString(R.string.agrts_update_d_private);
        String dUser = AdManager.getAppContext().getString(R.string.agrts_update_d_user);
        int priStart = dAgrto.indexOf(dPrivate);
        // End offsets are exclusive: a label at index 10 with length 4 gives start 10 and end 14,
        // covering characters 10 to 13.
        int priEnd = dAgrto.indexOf(dPrivate)+dPrivate.length();
        int useStart = dAgrto.indexOf(dUser);
        int useEnd = dAgrto.indexOf(dUser)+dUser.length();

        // Each label gets a ForegroundColorSpan and a ClickableSpan over the same range;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
        SpannableString spStr = new SpannableString(dAgrto);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AdManager.getAppContext(), R.color.agrts_update_dialog_light)), useStart, useEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The two clickable spans differ only in the number passed to AD.openAgreement (3 here, 4 for the
        // private span).
        ClickableSpan useSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The current activity is looked up when the label is tapped, not when this
                // builder is created.
                AD.openAgreement(RequestApplication.getCurrentActivity(), 3);
            }

            // Overriding without calling super skips ClickableSpan's default of painting the link
            // color, so the ForegroundColorSpan color stays visible.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//取消下划线
            }
        };
        spStr.setSpan(useSpan, useStart, useEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AdManager.getAppContext(), R.color.agrts_update_dialog_light)), priStart, priEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan priSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AD.openAgreement(RequestApplication.getCurrentActivity(), 4);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//取消下划线
            }
        };
        spStr.setSpan(priSpan, priStart, priEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The color passed with msgTextWithColor is for the message as a whole while the spans
        // recolor the two labels; LinkMovementMethod is what lets the ClickableSpans receive taps.
        return DialogConfig.Builder()
                .bgImage(R.drawable.per_withdraw_dialog_bg)
                .titleTextResWithColor(R.string.agrts_update_d_title,
                        ContextCompat.getColor(AdManager.getAppContext(), R.color.per_withdraw_dialog_title))
                .titleGravity(Gravity.CENTER)
                .msgTextWithColor(spStr,
                        ContextCompat.getColor(AdManager.getAppContext(), R.color.per_withdraw_dialog_msg))
                .msgMovementMethod(LinkMovementMethod.getInstance())
                .okImage(R.drawable.agrts_update_dialog_ok)
                .cancelImage(R.drawable.agrts_update_dialog_cancel)
                .width(ScreenUtils.INSTANCE.getScreenWidth()*4/5)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .cancelable(true)
                .canceledOnTouchOutside(true);
    }

    /**
     * 自定义dialog视图接口
     */
    public static abstract class DialogViewDelegate implements Serializable {


        /**
         * Subclasses must implement onViewCreated; onShow and onDismiss are optional hooks that do
         * nothing by default. The class is Serializable so it can be stored in a DialogConfig.
         */
        public abstract void onViewCreated(CustomDialog.DialogBridge dialogBridge);

        public void onShow(CustomDialog.DialogBridge dialogBridge) {

        }

        public void onDismiss(CustomDialog.DialogBridge dialogBridge) {

        }
    }

}
