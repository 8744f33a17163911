/*
 * Builds a title bar from a back icon, a title and a right icon inflated into this FrameLayout.
 * Two shared listeners route clicks and long clicks by view id to the optional title-bar listener
 * interfaces. The back icon can also finish the host activity. The constructor reads XML
 * attributes for text, icons, paddings, gravity and status-bar padding. Title gravity is kept in
 * mGravity and applied by refreshText, which runs after every layout pass and pads the title by
 * the measured icon widths.
 */
package com.by.zhangying.adhelper.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.by.zhangying.adhelper.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import util.LogUtil;

/**
 * 顶部 Bar 样式的布局
 */
public class TitleBarView extends FrameLayout {
    //region 变量
    private View.OnClickListener mOnClickListener;
    /**
     * Created once in the constructor and attached to all three child views; the click listener is
     * built the same way.
     */
    private View.OnLongClickListener mOnLongClickListener;
    private View mRootView;
    /**
     * Resolved from the construction context; when it is null, back clicks skip finishing the
     * page.
     */
    private Activity mActivity;
    private TextView mTvTitle;
    private ImageView mIvBack, mIvRight;
    /**
     * Both default to true. XML attributes or the setters can change them.
     */
    private boolean mAutoBackFinish = true,
            mAutoFillStatusBar = true;
    private OnTitleBarClickListener mClickListener;
    private OnTitleBarLongClickListener mLongClickListener;

    /**
     * Gravity.START already contains the LEFT bit, so this value equals Gravity.START, and a START
     * gravity takes this first case in refreshText.
     */
    private static final int Gravity_LEFT = Gravity.LEFT | Gravity.START;
    /**
     * The GRAVITY marker is source-retained and lists no allowed values, so any int may be stored
     * here.
     */
    @GRAVITY
    private int mGravity = Gravity_LEFT;
    //endregion

    public interface OnTitleBarClickListener {
        /**
         * 左侧图标点击事件
         *
         * @param v
         */
        void onBackClick(View v);

        /**
         * 标题点击事件
         *
         * @param v
         */
        void onTitleClick(View v);

        /**
         * 右侧图标点击事件
         *
         * @param v
         */
        void onRightClick(View v);
    }

    /**
     * Each method's return value is handed back as the long click's result, so true marks the long
     * press as consumed.
     */
    public interface OnTitleBarLongClickListener {
        /**
         * 左侧图标长按事件
         *
         * @param v
         */
        boolean onBackLongClick(View v);

        /**
         * 标题长按事件
         *
         * @param v
         */
        boolean onTitleLongClick(View v);

        /**
         * 右侧图标长按事件
         *
         * @param v
         */
        boolean onRightLongClick(View v);
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The chain ends in the four-argument View constructor, which needs API level 21 or higher.
     */
    public TitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A single listener serves all three children and branches on the clicked view's id.
        mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.iv_tbv_back) {//返回按钮
                    // The back icon reacts only while it shows a drawable, so a bar without a back
                    // image ignores taps there. finish() is requested before the callback, and the
                    // callback still runs afterwards.
                    if (((ImageView) v).getDrawable() != null) {
                        if (mAutoBackFinish && mActivity != null) {
                            mActivity.finish();
                        }
                        if (mClickListener != null) {
                            mClickListener.onBackClick(v);
                        }
                    }
                } else if (viewId == R.id.tv_tbv_title) {//标题
                    // Title taps are passed on only when LogUtil.isNotEmpty accepts the current
                    // title text.
                    if (LogUtil.isNotEmpty(((TextView) v).getText()) && mClickListener != null) {
                        mClickListener.onTitleClick(v);
                    }
                } else if (viewId == R.id.iv_tbv_right) {//右侧按钮
                    if (((ImageView) v).getDrawable() != null && mClickListener != null) {
                        mClickListener.onRightClick(v);
                    }
                }
            }
        };
        mOnLongClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.iv_tbv_back) {//返回按钮
                    if (((ImageView) v).getDrawable() != null && mLongClickListener != null) {
                        return mLongClickListener.onBackLongClick(v);
                    }
                } else if (viewId == R.id.tv_tbv_title) {//标题
                    if (LogUtil.isNotEmpty(((TextView) v).getText()) && mLongClickListener != null) {
                        return mLongClickListener.onTitleLongClick(v);
                    }
                } else if (viewId == R.id.iv_tbv_right) {//右侧按钮
                    if (((ImageView) v).getDrawable() != null && mLongClickListener != null) {
                        return mLongClickListener.onRightLongClick(v);
                    }
                }
                // Reached when no branch forwarded the event, such as an empty icon or no
                // listener, so the long press is not consumed.
                return false;
            }
        };
        // Inflated without a parent and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, so those are the params the inflated root gets.
        mRootView = inflate(context, R.layout.zy_view_title_bar, null);
        mTvTitle = mRootView.findViewById(R.id.tv_tbv_title);
        mIvBack = mRootView.findViewById(R.id.iv_tbv_back);
        mIvRight = mRootView.findViewById(R.id.iv_tbv_right);
        addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mActivity = LogUtil.TaskRunner.getActivity(context);
        mIvBack.setOnClickListener(mOnClickListener);
        mTvTitle.setOnClickListener(mOnClickListener);
        mIvRight.setOnClickListener(mOnClickListener);
        mIvBack.setOnLongClickListener(mOnLongClickListener);
        mTvTitle.setOnLongClickListener(mOnLongClickListener);
        mIvRight.setOnLongClickListener(mOnLongClickListener);
        if (attrs != null) {
            // Read only when inflated from XML. Each value is guarded by hasValue so absent
            // attributes keep the field defaults, and the array is recycled at the end of this
            // block.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
            //region 设置是否自动关闭当前页面
            if (array.hasValue(R.styleable.TitleBarView_autoBackFinish)) {
                mAutoBackFinish = array.getBoolean(R.styleable.TitleBarView_autoBackFinish, mAutoBackFinish);
            }
            //endregion
            //region 设置是否需要自动填充状态栏
            if (array.hasValue(R.styleable.TitleBarView_autoFillStatusBar)) {
                mAutoFillStatusBar = array.getBoolean(R.styleable.TitleBarView_autoFillStatusBar, mAutoFillStatusBar);
            }
            //endregion
            //region 设置标题文字
            if (array.hasValue(R.styleable.TitleBarView_text)) {
                mTvTitle.setText(array.getText(R.styleable.TitleBarView_text));
            }
            //endregion
            //region 设置标题文字大小
            if (array.hasValue(R.styleable.TitleBarView_textSize)) {
                // getDimension returns pixels, so the size is applied in PX units.
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        array.getDimension(R.styleable.TitleBarView_textSize, mTvTitle.getTextSize()));
            }
            //endregion
            //region 设置标题文字颜色
            if (array.hasValue(R.styleable.TitleBarView_textColor)) {
                mTvTitle.setTextColor(array.getColor(R.styleable.TitleBarView_textColor, 0xFF000000));
            }
            //endregion
            //region 设置标题文字样式
            if (array.hasValue(R.styleable.TitleBarView_textStyle)) {
                // A null typeface with a style makes TextView pick the default family in that
                // style, such as bold.
                mTvTitle.setTypeface(null, array.getInt(R.styleable.TitleBarView_textStyle, Typeface.BOLD));
            }
            //endregion
            //region 设置文字排布方式
            if (array.hasValue(R.styleable.TitleBarView_textGravity)) {
                mGravity = array.getInt(R.styleable.TitleBarView_textGravity, mGravity);
            }
            //endregion
            //region 设置返回按钮图标
            if (array.hasValue(R.styleable.TitleBarView_backSrc)) {
                mIvBack.setImageDrawable(array.getDrawable(R.styleable.TitleBarView_backSrc));
            }
            //endregion
            //region 设置返回按钮边距
            if (array.hasValue(R.styleable.TitleBarView_backPadding)) {
                // A uniform backPadding wins over all per-side attributes and leaves the title's
                // padding alone.
                int padding = array.getDimensionPixelSize(R.styleable.TitleBarView_backPadding, 0);
                setBackPaddingRelative(padding, padding, padding, padding);
            } else {
                // Starts from the icon's current padding, so any side not given in XML keeps its
                // value.
                int start = mIvBack.getPaddingStart(),
                        top = mIvBack.getPaddingTop(),
                        end = mIvBack.getPaddingEnd(),
                        bottom = mIvBack.getPaddingBottom();
                boolean isEdit = false;
                if (array.hasValue(R.styleable.TitleBarView_backPaddingHorizontal)) {
                    isEdit = true;
                    // Horizontal overrides both start and end. The start and end attributes are
                    // read only when it is absent, and the vertical attributes work the same way
                    // for top and bottom.
                    start = end = array.getDimensionPixelSize(R.styleable.TitleBarView_backPaddingHorizontal, 0);
                } else {
                    if (array.hasValue(R.styleable.TitleBarView_backPaddingStart)) {
                        isEdit = true;
                        start = array.getDimensionPixelSize(R.styleable.TitleBarView_backPaddingStart, 0);
                    }
                    if (array.hasValue(R.styleable.TitleBarView_backPaddingEnd)) {
                        isEdit = true;
                        end = array.getDimensionPixelSize(R.styleable.TitleBarView_backPaddingEnd, 0);
                    }
                }
                if (array.hasValue(R.styleable.TitleBarView_backPaddingVertical)) {
                    isEdit = true;
                    top = bottom = array.getDimensionPixelSize(R.styleable.TitleBarView_backPaddingVertical, 0);
                } else {
                    if (array.hasValue(R.styleable.TitleBarView_backPaddingTop)) {
                        isEdit = true;
                        top = array.getDimensionPixelSize(R.styleable.TitleBarView_backPaddingTop, 0);
                    }
                    if (array.hasValue(R.styleable.TitleBarView_backPaddingBottom)) {
                        isEdit = true;
                        bottom = array.getDimensionPixelSize(R.styleable.TitleBarView_backPaddingBottom, 0);
                    }
                }
                if (isEdit) {
                    setBackPaddingRelative(start, top, end, bottom);
                    // The title's start padding becomes the back icon's start plus end padding;
                    // for example, start 8 and end 12 give 20. For the gravities refreshText
                    // handles, its post after layout overwrites this with the measured icon
                    // widths.
                    mTvTitle.setPaddingRelative(start + end, 0, mTvTitle.getPaddingEnd(), 0);
                }
            }
            //endregion
            //region 设置右侧按钮图标
            if (array.hasValue(R.styleable.TitleBarView_rightSrc)) {
                mIvRight.setImageDrawable(array.getDrawable(R.styleable.TitleBarView_rightSrc));
            }
            //endregion
            //region 设置右侧按钮边距
            if (array.hasValue(R.styleable.TitleBarView_rightPadding)) {
                // Same rule as the back icon: a uniform rightPadding skips the per-side attributes
                // and the title padding.
                int padding = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPadding, 0);
                setRightPaddingRelative(padding, padding, padding, padding);
            } else {
                int start = mIvRight.getPaddingStart(),
                        top = mIvRight.getPaddingTop(),
                        end = mIvRight.getPaddingEnd(),
                        bottom = mIvRight.getPaddingBottom();
                boolean isEdit = false;
                if (array.hasValue(R.styleable.TitleBarView_rightPaddingHorizontal)) {
                    isEdit = true;
                    start = end = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPaddingHorizontal, 0);
                } else {
                    if (array.hasValue(R.styleable.TitleBarView_rightPaddingStart)) {
                        isEdit = true;
                        start = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPaddingStart, 0);
                    }
                    if (array.hasValue(R.styleable.TitleBarView_rightPaddingEnd)) {
                        isEdit = true;
                        end = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPaddingEnd, 0);
                    }
                }
                if (array.hasValue(R.styleable.TitleBarView_rightPaddingVertical)) {
                    isEdit = true;
                    top = bottom = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPaddingVertical, 0);
                } else {
                    if (array.hasValue(R.styleable.TitleBarView_rightPaddingTop)) {
                        isEdit = true;
                        top = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPaddingTop, 0);
                    }
                    if (array.hasValue(R.styleable.TitleBarView_rightPaddingBottom)) {
                        isEdit = true;
                        bottom = array.getDimensionPixelSize(R.styleable.TitleBarView_rightPaddingBottom, 0);
                    }
                }
                if (isEdit) {
                    setRightPaddingRelative(start, top, end, bottom);
                    // Mirrors the back icon case for the title's end side and keeps whatever start
                    // padding is already there.
                    mTvTitle.setPaddingRelative(mTvTitle.getPaddingStart(), 0, start + end, 0);
                }
            }
            //endregion
            array.recycle();
        }
        mTvTitle.setGravity(mGravity);
        // Vertical centering is added here; refreshText later sets the final gravity after layout.
        mTvTitle.setGravity(mGravity | Gravity.CENTER_VERTICAL);
        if (mAutoFillStatusBar) {
            // If LogUtil.DeviceUtils.isFullScreen() is true, the top padding is the measured
            // status bar height; otherwise it is a fixed 50 pixels.
            int statusBarHeight = LogUtil.DeviceUtils.isFullScreen() ?
                    (int) LogUtil.ScreenUtils.getStatusBarHeight() : 50;
            // Applied to the inflated root, not to this frame, so the icons and title sit below
            // the padding.
            mRootView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass re-applies gravity and padding, because the icon widths used in
        // refreshText are only known after measuring.
        refreshText();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced to exactly the parent-given size; height may wrap up to the given size,
        // or freely when the parent leaves it unspecified.
        super.onMeasure(MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? heightMeasureSpec :
                MeasureSpec.makeMeasureSpec(
                        MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.AT_MOST));
    }

    /**
     * 设置是否自动关闭当前页面
     *
     * @param autoBackFinish 默认为 true
     */
    public void setAutoBackFinish(boolean autoBackFinish) {
        // Read on every back click, so a change applies to the next tap.
        mAutoBackFinish = autoBackFinish;
    }

    /**
     * 设置是否需要自动填充状态栏
     *
     * @param autoFillStatusBar
     */
    public void setAutoFillStatusBar(boolean autoFillStatusBar) {
        // The flag is read only in the constructor, so changing it later neither adds nor removes
        // the top padding.
        mAutoFillStatusBar = autoFillStatusBar;
    }

    /**
     * 设置返回按钮的图片
     *
     * @param drawable
     */
    public void setBackDrawable(@Nullable Drawable drawable) {
        // Passing null makes back taps and long presses do nothing, because both handlers require
        // a drawable.
        mIvBack.setImageDrawable(drawable);
    }

    /**
     * 设置返回按钮的间距
     *
     * @param start
     * @param top
     * @param end
     * @param bottom
     */
    public void setBackPaddingRelative(int start, int top, int end, int bottom) {
        // Unlike the XML per-side path, this does not change the title's padding.
        mIvBack.setPaddingRelative(start, top, end, bottom);
    }

    /**
     * 设置返回按钮的图片资源
     *
     * @param resId
     */
    public void setBackResource(@DrawableRes int resId) {
        mIvBack.setImageResource(resId);
    }

    /**
     * 设置当前控件的点击事件监听
     *
     * @param onTitleBarClickListener
     */
    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        // Replaces any earlier listener; null stops click forwarding, while back-finish still
        // follows mAutoBackFinish.
        mClickListener = onTitleBarClickListener;
    }

    /**
     * 设置当前控件的长按事件监听
     *
     * @param onTitleBarLongClickListener
     */
    public void setOnTitleBarLongClickListener(OnTitleBarLongClickListener onTitleBarLongClickListener) {
        mLongClickListener = onTitleBarLongClickListener;
    }

    /**
     * 设置右侧按钮的图片
     *
     * @param drawable
     */
    public void setRightDrawable(@Nullable Drawable drawable) {
        // A null drawable makes the right icon ignore taps and long presses.
        mIvRight.setImageDrawable(drawable);
    }

    /**
     * 设置右侧按钮的间距
     *
     * @param start
     * @param top
     * @param end
     * @param bottom
     */
    public void setRightPaddingRelative(int start, int top, int end, int bottom) {
        mIvRight.setPaddingRelative(start, top, end, bottom);
    }

    /**
     * 设置右侧按钮的图片资源
     *
     * @param resId
     */
    public void setRightResource(@DrawableRes int resId) {
        mIvRight.setImageResource(resId);
    }

    /**
     * The setText overloads all pass straight to the title TextView, and the title's click
     * handling depends on that text being non-empty.
     */
    public final void setText(@StringRes int strResId) {
        mTvTitle.setText(strResId);
    }

    public final void setText(@StringRes int strResId, TextView.BufferType type) {
        mTvTitle.setText(strResId, type);
    }

    public final void setText(CharSequence text) {
        mTvTitle.setText(text);
    }

    public final void setText(char[] text, int start, int length) {
        mTvTitle.setText(text, start, length);
    }

    public void setText(CharSequence text, TextView.BufferType type) {
        mTvTitle.setText(text, type);
    }

    public void setTextColor(@ColorInt int textColor) {
        mTvTitle.setTextColor(textColor);
    }

    /**
     * 设置文字排布方式
     *
     * @param gravity android.view.Gravity
     */
    public void setTextGravity(@GRAVITY int gravity) {
        // A new gravity takes effect on the next posted refresh; an equal value triggers no
        // refresh.
        if (mGravity != gravity) {
            mGravity = gravity;
            refreshText();
        }
    }

    /**
     * 设置文字大小
     *
     * @param textSize 单位为 sp 类型
     */
    public void setTextSize(float textSize) {
        // The unit is SP, so the size follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextSize(int unit, float textSize) {
        mTvTitle.setTextSize(unit, textSize);
    }

    /**
     * 设置文字样式
     *
     * @param textStyle Typeface.NORMAL
     */
    public void setTextStyle(int textStyle) {
        mTvTitle.setTypeface(null, textStyle);
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface GRAVITY {
    }

    /**
     * Posted so it runs after the current layout, when the back and right icons have measured
     * widths.
     */
    private void refreshText() {
        post(() -> {
            int newGravity = mGravity,
                    lPadding = mIvBack.getMeasuredWidth(),
                    rPadding = mIvRight.getMeasuredWidth();
            // Matches mGravity exactly, so combined values not listed, such as CENTER_HORIZONTAL,
            // keep their padding and get mGravity without added vertical centering.
            switch (mGravity) {
                case Gravity_LEFT:
                    newGravity |= Gravity.CENTER_VERTICAL;
                    mTvTitle.setPadding(lPadding, 0, rPadding, 0);
                    break;
                case Gravity.RIGHT:
                    newGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    mTvTitle.setPadding(lPadding, 0, rPadding, 0);
                    break;
                case Gravity.LEFT:
                    newGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    mTvTitle.setPadding(lPadding, 0, rPadding, 0);
                    break;
                case Gravity.END:
                    newGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    mTvTitle.setPadding(lPadding, 0, rPadding, 0);
                    break;
                case Gravity.CENTER:
                    // Both sides take the wider icon's width so the text stays centred on the
                    // whole bar; for example, back 48 and right 0 pad 48 on each side.
                    lPadding = Math.max(lPadding, rPadding);
                    mTvTitle.setPadding(lPadding, 0, lPadding, 0);
                    break;
            }
            mTvTitle.setGravity(newGravity);
        });
    }
}
