/*
 * Title bar that inflates its own layout holding a left icon, a title, a right text and a right
 * icon, then configures them from XML attributes. The constructor calls initView, which looks up
 * the four views before applyAttributes uses them, so that order must be kept. The public setters
 * later change the images, text and click listeners of these same views.
 */
package com.zy.app.devappcollection.gj.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jiaozhkosdyi.pj.R;

public class CustomTitleBar extends RelativeLayout {
    public TextView titleView;
    public TextView rightTextView;
    public ImageView iconLeft;
    public ImageView iconRight;

    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.zy.app.devappcollection.R.styleable.CustomTitleBar);

        // Styleable attributes are read by index: 3 is the title, 0 the left icon, 1 the right
        // icon, 2 the right text, and 4 the right-side state, which defaults to 1. A missing icon
        // falls back to the drawable given here.
        String titleText = ta.getString(3);
        int titleLeftIcon = ta.getResourceId(0, R.drawable.aci);
        int titleRightIcon = ta.getResourceId(1, R.drawable.vwk);
        String titleRightText = ta.getString(2);
        int titleRightState = ta.getInt(4, 1);
        ta.recycle();

        titleView.setText(titleText);
        iconLeft.setImageResource(titleLeftIcon);
        rightTextView.setText(titleRightText);
        iconRight.setImageResource(titleRightIcon);


        // State 0 hides all three side views; 1 hides both right views; 2 shows only the right
        // icon; 3 shows only the right text; 4 hides the left icon and shows the right text. Any
        // other value leaves the visibility as inflated.
        if (titleRightState == 3) {
            rightTextView.setVisibility(VISIBLE);
            iconRight.setVisibility(GONE);
        } else if (titleRightState == 2) {
            rightTextView.setVisibility(GONE);
            iconRight.setVisibility(VISIBLE);
        } else if (titleRightState == 1) {
            rightTextView.setVisibility(GONE);
            iconRight.setVisibility(GONE);
        } else if (titleRightState == 0) {
            iconLeft.setVisibility(GONE);
            rightTextView.setVisibility(GONE);
            iconRight.setVisibility(GONE);
        } else if (titleRightState == 4) {
            iconLeft.setVisibility(GONE);
            rightTextView.setVisibility(VISIBLE);
            iconRight.setVisibility(GONE);
        }
    }

    public final void initView(Context context, AttributeSet attrs) {

        // Inflating with this bar as the parent attaches the layout's views directly under the
        // bar, so the lookups below search the bar's own children.
        View titleLayoutContainer = LayoutInflater.from(context).inflate(R.layout.gas, this);
        iconLeft = titleLayoutContainer.findViewById(R.id.gka);
        titleView = titleLayoutContainer.findViewById(R.id.cie);
        rightTextView = titleLayoutContainer.findViewById(R.id.sax);
        iconRight = titleLayoutContainer.findViewById(R.id.klu);
        //初始化自定义控件的自定义属性
        applyAttributes(context, attrs);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public String getRightText() {
        // Returns the current text of the right text view, which is an empty string if no text was
        // ever set.
        return rightTextView.getText().toString();
    }

    public void setLeftIcon(int resId) {
        iconLeft.setImageResource(resId);
    }

    public void setLeftIconOnClickListener(OnClickListener onClickListener) {
        iconLeft.setOnClickListener(onClickListener);
    }

    public void setRightIcon(int resId) {
        iconRight.setImageResource(resId);
    }

    public void setRightIconOnClickListener(OnClickListener onClickListener) {
        iconRight.setOnClickListener(onClickListener);
    }

    public void setRightText(String str) {
        rightTextView.setText(str);
    }

    public void setRightTextOnClickListener(OnClickListener onClickListener) {
        rightTextView.setOnClickListener(onClickListener);
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }

}
