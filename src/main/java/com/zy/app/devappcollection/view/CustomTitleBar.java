/*
 * Builds a title bar from an inflated layout that holds a left icon, a title, a right-side text
 * and a right-side icon, then fills them from XML attributes. The constructor runs initView, which
 * looks up the four child views and only then calls applyAttributes, because that method writes
 * straight into those fields. After construction, the setters and listener methods let callers
 * replace the text, images and click handlers of each child directly.
 */
package com.zy.app.devappcollection.view;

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

    /**
     * Child views looked up by initView; they are null until it runs.
     */
    public ImageView leftIcon;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightIcon;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);

    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                com.zy.app.devappcollection.R.styleable.CustomTitleBar);

        // Attributes are read by index: 3 is the title text, 0 the left icon, 1 the right icon, 2
        // the right text and 4 the right-side mode; the two icons fall back to default drawables
        // when unset.
        String titleTextValue = attributes.getString(3);
        int leftIconDrawable = attributes.getResourceId(0, R.drawable.aci);
        int rightIconDrawable = attributes.getResourceId(1, R.drawable.pm_);
        String rightTextValue = attributes.getString(2);
        // The mode defaults to 1 when absent, which hides both right-side views; 2 shows only the
        // icon, 3 only the text, and any other value leaves the visibility the layout gave them.
        int rightState = attributes.getInt(4, 1);
        // Every value is copied into a local first, because the array must not be read after
        // recycle.
        attributes.recycle();

        titleText.setText(titleTextValue);
        leftIcon.setImageResource(leftIconDrawable);
        rightText.setText(rightTextValue);
        rightIcon.setImageResource(rightIconDrawable);

        if (rightState == 3) {
            rightText.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
        } else if (rightState == 2) {
            rightText.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
        } else if (rightState == 1) {
            rightText.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
        }

    }

    public final void initView(Context context, AttributeSet attrs) {

        View view = LayoutInflater.from(context).inflate(R.layout.q2b, this);
        leftIcon = view.findViewById(R.id.gka);
        titleText = view.findViewById(R.id.cie);
        rightText = view.findViewById(R.id.sax);
        rightIcon = view.findViewById(R.id.klu);

        applyAttributes(context, attrs);

    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setLeftIconOnClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setRightIconOnClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }


}
