/*
 * Holds how a page looks: background, back and right icons, title text and color, a full-screen
 * flag, a status bar color or image, the text, color and image shown for empty content, and a
 * DialogConfig for a dialog on that page. PageBuilder's constructor fills defaults from library
 * resources, chained calls overwrite single fields, and build() returns that same object.
 * PerManage is a preset builder that swaps icons and colors and attaches the Withdraw dialog
 * config.
 */
package com.by.zhangying.adhelper.config;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.AdManager;

import java.io.Serializable;

/**
 * 页面配置
 */

public class PageConfig implements Serializable {

    /**
     * EMPTY marks an int field as unset; every int instance field here starts at it, unlike
     * DialogConfig, which uses 0.
     */
    public static final int EMPTY = -1;
    private static final long serialVersionUID = -2588437529414827916L;
    @DrawableRes
    private int bgImgRes = EMPTY;
    @DrawableRes
    private int backImgRes = EMPTY;
    @DrawableRes
    private int rightImgRes = EMPTY;
    /**
     * titleStr and titleStrRes are alternatives; each setter resets the other to null or EMPTY.
     */
    private String titleStr = null;
    @StringRes
    private int titleStrRes = EMPTY;
    @ColorInt
    private int titleColor = EMPTY;
    /**
     * The field default is false, but the builder constructor sets it to true.
     */
    private boolean fullScreen;
    /**
     * setStatusBarColor resets the image to EMPTY, but setStatusBarImgRes leaves the color alone,
     * so an image set after a color leaves both filled.
     */
    @ColorInt
    private int statusBarColor = EMPTY;
    @DrawableRes
    private int statusBarImgRes = EMPTY;
    /**
     * emptyStr and emptyStrRes follow the same exclusive rule as the title pair.
     */
    private String emptyStr = null;
    @StringRes
    private int emptyStrRes = EMPTY;
    @ColorInt
    private int emptyColor = EMPTY;
    @DrawableRes
    private int emptyImgRes = EMPTY;
    /**
     * Null unless set through dialogConfig or setDialogConfig; the object is stored by reference.
     */
    private DialogConfig dialogConfig;//配置dialog


    /**
     * Private, so new instances come only from PageBuilder.
     */
    private PageConfig() {
    }

    /**
     * 获取背景图
     * @return 背景图
     */
    public int getBgImgRes() {
        return bgImgRes;
    }

    /**
     * 获取返回按钮图标
     * @return 返回按钮图标
     */
    public int getBackImgRes() {
        return backImgRes;
    }

    /**
     * 获取右侧图标
     * @return 右侧图标
     */
    public int getRightImgRes() {
        return rightImgRes;
    }

    /**
     * 获取标题字符串
     * @return 标题字符串
     */
    public String getTitleStr() {
        return titleStr;
    }

    /**
     * 获取标题字符串资源id
     * @return 标题字符串资源id
     */
    public int getTitleStrRes() {
        return titleStrRes;
    }

    /**
     * 获取标题字符串颜色
     * @return 标题字符串颜色
     */
    public int getTitleColor() {
        return titleColor;
    }

    /**
     * 是否是全屏
     * @return 是否是全屏
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 获取状态栏颜色
     * @return 状态栏颜色
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    /**
     * 获取状态栏背景图
     * @return 状态栏背景图
     */
    public int getStatusBarImgRes() {
        return statusBarImgRes;
    }

    /**
     * 获取空内容字符串
     * @return 空内容字符串
     */
    public String getEmptyStr() {
        return emptyStr;
    }

    /**
     * 获取空内容字符串资源id
     * @return  空内容字符串资源id
     */
    public int getEmptyStrRes() {
        return emptyStrRes;
    }

    /**
     * 获取空颜色
     * @return 空颜色
     */
    public int getEmptyColor() {
        return emptyColor;
    }

    /**
     * 获取空内容图
     * @return 空内容图
     */
    public int getEmptyImgRes() {
        return emptyImgRes;
    }

    /**
     * 获取dialog配置
     * @return dialog配置
     */
    public DialogConfig getDialogConfig() {
        return dialogConfig;
    }

    public void setBgImgRes(int bgImgRes) {
        this.bgImgRes = bgImgRes;
    }

    public void setBackImgRes(int backImgRes) {
        this.backImgRes = backImgRes;
    }

    public void setRightImgRes(int rightImgRes) {
        this.rightImgRes = rightImgRes;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        this.titleStrRes = EMPTY;
    }

    public void setTitleStrRes(int titleStrRes) {
        this.titleStrRes = titleStrRes;
        this.titleStr = null;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        this.statusBarImgRes = EMPTY;
    }

    public void setStatusBarImgRes(int statusBarImgRes) {
        this.statusBarImgRes = statusBarImgRes;
    }

    public void setEmptyStr(String emptyStr) {
        this.emptyStr = emptyStr;
        this.emptyStrRes = EMPTY;
    }

    public void setEmptyStrRes(int emptyStrRes) {
        this.emptyStrRes = emptyStrRes;
        this.emptyStr = null;
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public void setEmptyImgRes(int emptyImgRes) {
        this.emptyImgRes = emptyImgRes;
    }

    public void setDialogConfig(DialogConfig dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    public static PageBuilder Build(){
        return new PageBuilder();
    }

    public static PageBuilder Builder(){
        return Build();
    }

    /**
     * Like DialogBuilder, wraps one config exposed as a public field. It has no method for the
     * background, a title string, a status bar image or an empty-text string; those change only
     * through the config's setters.
     */
    public static class PageBuilder{

        public PageConfig config;

        /**
         * Background, title text and empty text stay EMPTY here; the status bar color call also
         * leaves the status bar image at EMPTY.
         */
        public PageBuilder() {
            config = new PageConfig();
            config.setFullScreen(true);
            config.setBackImgRes(R.drawable.permission_list_back);
            config.setRightImgRes(R.drawable.permission_list_right);

            config.setTitleColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_list_title));
            config.setStatusBarColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_list_statbar_bg));

            config.setEmptyColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.permission_list_item_empty));
            config.setEmptyImgRes(R.drawable.permission_list_empty);
        }

        /**
         * Returns the builder's own instance, so later builder calls still change a config already
         * returned.
         */
        public PageConfig build(){
            return config;
        }

        public PageBuilder fullScreen(boolean fullScreen){
            config.setFullScreen(fullScreen);
            return this;
        }

        public PageBuilder dialogConfig(DialogConfig dialogConfig){
            config.setDialogConfig(dialogConfig);
            return this;
        }

        public PageBuilder backImage(@DrawableRes int backImgRes){
            config.setBackImgRes(backImgRes);
            return this;
        }

        public PageBuilder rightImage(@DrawableRes int rightImgRes){
            config.setRightImgRes(rightImgRes);
            return this;
        }

        /**
         * Sets the title resource and color together; titleStr is reset to null.
         */
        public PageBuilder titleTextResWithColor(@StringRes int titleStrRes, @ColorInt int titleColor){
            config.setTitleStrRes(titleStrRes);
            config.setTitleColor(titleColor);
            return this;
        }

        public PageBuilder titleColor(@ColorInt int titleColor){
            config.setTitleColor(titleColor);
            return this;
        }

        /**
         * Also resets statusBarImgRes to EMPTY through the setter.
         */
        public PageBuilder statusBarColor(@ColorInt int statusBarColor){
            config.setStatusBarColor(statusBarColor);
            return this;
        }

        public PageBuilder emptyTextResWithColor(@StringRes int emptyStrRes, @ColorInt int emptyColor){
            config.setEmptyStrRes(emptyStrRes);
            config.setEmptyColor(emptyColor);
            return this;
        }

        public PageBuilder emptyImage(@DrawableRes int emptyImgRes){
            config.setEmptyImgRes(emptyImgRes);
            return this;
        }
    }

    /**
     * 预置的权限管理页
     */
    public static PageBuilder PerManage(){
        // Withdraw() makes a new builder, so each PerManage call attaches a separate DialogConfig;
        // fullScreen(true) restates the constructor default.
        return PageConfig.Builder()
                .fullScreen(true)
                .backImage(R.drawable.per_manage_back)
                .rightImage(R.drawable.per_manage_item_right)
                .titleColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.per_manage_title))
                .statusBarColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.per_manage_statbar_bg))
                .dialogConfig(DialogConfig.Withdraw().build());
    }

}
