/*
 * Builds the toast view in code as one TextView; padding and corner radius are given in dp and
 * multiplied by the screen density.
 */
package config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The app's toast style: white text on a dark rounded box. */
public class ConfigCallback {
    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        // Gives the text view the platform message id so code that looks up the message by that id
        // finds it.
        view.setId(android.R.id.message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // At density 2.0, pad is 24 px, which gives 48 px left and right and 24 px top and bottom.
        int pad = (int) (12 * density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        // The alpha of 0xCC is 204 of 255, about 80 percent opaque.
        bg.setColor(0xCC222222);
        // An 8 dp radius is 16 px at density 2.0.
        bg.setCornerRadius(8 * density);
        view.setBackground(bg);
        return view;
    }
}
