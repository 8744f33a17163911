/*
 * Draws a four-digit code entry pad: a row of four dot indicators above a three-column keypad of
 * digits and a delete button. Each ACTION_DOWN on a digit key appends its label to the shared
 * input buffer and fills the dot at the new length, so the buffer length and the number of filled
 * dots move together; deleteLastDigit and clearInput undo both. When the fourth digit arrives the
 * InputListener gets the code, and further keys are ignored until the buffer shrinks.
 * playErrorShake shakes the dot row and clears the input when the animation ends.
 */
package com.zy.app.devappcollection.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jiaozhkosdyi.pj.R;

import java.util.ArrayList;
import java.util.List;

public class NumLockPanel extends LinearLayout {
    /**
     * Grid cells fill left to right in three columns, giving rows 7 8 9, 4 5 6, 1 2 3 and a last
     * row of blank, 0 and the delete cell added after the loop; the blank at index 9 keeps 0 in
     * the middle column.
     */
    public String[] keyLabels = {"7", "8", "9", "4", "5", "6", "1", "2", "3", "", "0"};
    public int keyPaddingH, keyPaddingV, dotSize, keySize, dotStrokeWidth;
    public ArrayList<CircleInputImageView> dots;
    public InputListener inputListener;
    /**
     * Holds the typed digits, never more than four; its length is the index just past the last
     * filled dot.
     */
    public StringBuilder input;
    public LinearLayout dotRow;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumLockPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        keyPaddingH = dpToPx(context, 21);
        keyPaddingV = dpToPx(context, 10);
        dotSize = dpToPx(context, 20);
        keySize = dpToPx(context, 66);
        dotStrokeWidth = dpToPx(context, 2);

        dots = new ArrayList<>();
        input = new StringBuilder();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // initView must run after the size fields are set, since the dots, the keys and the inner
        // views' paints all read them.
        initView(context);
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 21dp gives 57.75 + 0.5 = 58.25, cast down
        // to 58.
        return (int) (dpValue * scale + 0.5f);
    }

    public void deleteLastDigit() {
        if (input.length() == 0) {
            return;
        }
        // The dot is reset before the character is removed because its index comes from the
        // current length: with input "123", dot 2 is cleared and then the buffer becomes "12".
        dots.get(input.length() - 1).showNormal();
        input.deleteCharAt(input.length() - 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        dotRow = new LinearLayout(context);
        // Four dots, matching the four-digit limit checked in the touch handler; a dot's list
        // index equals its digit position.
        for (int i = 0; i < 4; i++) {
            CircleInputImageView view = new CircleInputImageView(context);
            dots.add(view);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            layoutParams.leftMargin = dpToPx(context, 16);
            layoutParams.rightMargin = dpToPx(context, 16);
            view.setPadding(dpToPx(context, 2), dpToPx(context, 2), dpToPx(context, 2), dpToPx(context, 34));
            view.setLayoutParams(layoutParams);
            dotRow.addView(view);
        }

        // -2 is WRAP_CONTENT, so the row is as wide as its dots and margins, centred by the
        // panel's horizontal gravity.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
        linearParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearParams.topMargin = dpToPx(context, 34);
        linearParams.bottomMargin = dpToPx(context, 34);
        dotRow.setLayoutParams(linearParams);
        addView(dotRow);

        GridLayout panel = new GridLayout(context);
        panel.setColumnCount(3);
        for (int i = 0; i < keyLabels.length; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setPadding(keyPaddingH, keyPaddingV, keyPaddingH, keyPaddingV);
            // One params object is shared by the ring and the label, so both are keySize square
            // and centred in the padded cell; the label is added second and so draws over the
            // ring.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(keySize, keySize);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            TextView keyView = new TextView(context);
            keyView.setText(keyLabels[i]);
            keyView.setTextColor(getResources().getColor(R.color.z4l));
            keyView.setTextSize(30.0f);
            keyView.setGravity(Gravity.CENTER);
            keyView.setLayoutParams(relativeLayoutParams);

            CircleImageView ring = new CircleImageView(context);
            ring.setLayoutParams(relativeLayoutParams);

            keyView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ring.showPressed();
                            // Presses past four digits only light the ring; with "123" entered,
                            // pressing 4 makes "1234", fills dot 3 and sends "1234" to the
                            // listener.
                            if (input.length() < 4) {
                                input.append(keyView.getText());
                                dots.get(input.length() - 1).showFilled();
                                if (inputListener != null && input.length() == 4) {
                                    inputListener.onInputComplete(input.toString());
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            ring.showNormal();
                            break;
                        default:
                            break;
                    }
                    // Returning true for every event keeps this view receiving the whole gesture,
                    // so ACTION_UP arrives to restore the ring.
                    return true;
                }
            });

            relativeLayout.addView(ring);
            relativeLayout.addView(keyView);

            panel.addView(relativeLayout);
            // INVISIBLE keeps the cell's grid slot while hiding it, and an invisible view is not
            // sent touches, so the blank label is never appended.
            if (i == 9) { // empty key at index 9
                relativeLayout.setVisibility(INVISIBLE);
            }
        }

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(keyPaddingH, keyPaddingV, keyPaddingH, keyPaddingV);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(keySize, keySize);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView backImage = new ImageView(context);
        backImage.setImageResource(R.drawable.tzh);
        backImage.setScaleType(ImageView.ScaleType.CENTER);
        backImage.setLayoutParams(relativeLayoutParams);
        relativeLayout.addView(backImage);

        panel.addView(relativeLayout);

        // Delete uses a click listener, so it acts on release, whereas the digit keys act on
        // press.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                deleteLastDigit();
            }
        });

        LinearLayout.LayoutParams linglayoutParams = new LinearLayout.LayoutParams(-2, -2);
        linglayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        panel.setLayoutParams(linglayoutParams);
        addView(panel);
    }

    public void clearInput() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).showNormal();
        }
        // Deleting up to index 4 covers the whole buffer, since it never holds more than four
        // characters and StringBuilder clamps the end to the length.
        input.delete(0, 4);
    }

    public void playErrorShake() {

        List<Animator> animatorList = new ArrayList<Animator>();
        // Keyframes are in pixels: left 50, right 50, left 50, then back to rest, spread over 400
        // ms.
        ObjectAnimator translation = ObjectAnimator.ofFloat(dotRow, "translationX",
                -50, 50, -50, 0);
        translation.setDuration(400);
        animatorList.add(translation);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            // Input is cleared only when the shake ends, so the four digits stay shown and new
            // presses stay blocked during the animation; a cancelled animation also reaches
            // onAnimationEnd.
            public void onAnimationEnd(Animator animation) {
                clearInput();
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /**
     * Draws one line from the top-left corner to the right edge, ending one pixel down.
     */
    public class LineView extends View {
        public Paint paint;

        public LineView(Context context) {
            super(context);
        }

        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawLine(0.0F, 0.0F, getWidth(), 1.0F, paint);
        }
    }

    /**
     * One of the four progress dots: a filled circle whose colour marks it as empty or filled,
     * with a third, pressed colour available.
     */
    @SuppressLint("AppCompatCustomView")
    public class CircleInputImageView extends ImageView {
        public int width;
        public int height;
        public Paint paint;

        public CircleInputImageView(Context context) {
            this(context, null);
        }

        public CircleInputImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleInputImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // As an inner class it reads the outer panel's dotStrokeWidth, so it can only be built
            // from a constructed panel.
            initPaint(context);
        }

        public void initPaint(Context context) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.teo));
            paint.setStrokeWidth(dotStrokeWidth);
            paint.setAntiAlias(true);
        }

        public void showPressed() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.rrx));
            invalidate();
        }

        public void showNormal() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.teo));
            invalidate();
        }

        public void showFilled() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.bix));
            invalidate();
        }

        /**
         * The circle is drawn before super.draw so any image content lands on top; width and
         * height stay zero until onSizeChanged runs. With a 60-pixel view the centre is (30, 30)
         * and the radius 30 - 6 = 24 pixels; the radius uses only the width, so the view is
         * assumed square.
         */
        public void draw(Canvas canvas) {
            canvas.drawCircle(this.width / 2, this.height / 2, this.width / 2 - 6, paint);
            super.draw(canvas);
        }

        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.width = w;
            this.height = h;
        }
    }

    /**
     * Round highlight behind each key, switched between pressed and normal colours by the key's
     * touch handler.
     */
    @SuppressLint("AppCompatCustomView")
    public class CircleImageView extends ImageView {
        public int width;
        public int height;
        public Paint paint;

        public CircleImageView(Context context) {
            this(context, null);
        }

        public CircleImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initPaint(context);
        }

        public void initPaint(Context context) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.t78));
            paint.setStrokeWidth(dotStrokeWidth);
            paint.setAntiAlias(true);
        }

        public void showPressed() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.zh9));
            invalidate();
        }

        public void showNormal() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.t78));
            invalidate();
        }


        /**
         * Same geometry as the dot circle: centred, with a radius of half the width minus 6
         * pixels.
         */
        public void draw(Canvas canvas) {
            canvas.drawCircle(this.width / 2, this.height / 2, this.width / 2 - 6, paint);
            super.draw(canvas);
        }

        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.width = w;
            this.height = h;
        }
    }

    /**
     * Called once the fourth digit is entered, with the four-character code.
     */
    public interface InputListener {
        void onInputComplete(String password);
    }
}
