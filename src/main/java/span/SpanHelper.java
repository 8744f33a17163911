/*
 * Turns a dialog's plain text into a SpannableString and sets it on the TextView. Every occurrence
 * of the localised user-agreement and privacy-policy names is coloured, made bold for a title, or
 * made clickable for a message. Options carries a bit set assembled through its Builder, and apply
 * hands each selected name to mark with the agreement type it opens.
 */
package span;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.config.AD;
import com.jiaozhkosdyi.pj.R;

/** Marks the agreement names in a dialog's text: coloured, bold in a title, clickable in a message. */
public class SpanHelper {
    public static final class Options {
        /** The user agreement's name (opens agreement type 0). */
        public static final int COMMON_PRIMARY = 1;
        /** The privacy policy's name (opens agreement type 1). */
        public static final int COMMON_SECONDARY = 2;
        public static final int TITLE_STYLE = 4;
        public static final int MESSAGE_STYLE = 8;
        /**
         * Bit set of the constants above, combined by OR; adding COMMON_PRIMARY and MESSAGE_STYLE
         * gives 1 | 8 = 9.
         */
        final int flags;

        Options(int flags) {
            this.flags = flags;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private int flags;

            public Builder add(int option) {
                // OR makes a repeated add harmless: adding the same option twice leaves the flags
                // unchanged.
                flags |= option;
                return this;
            }

            public Options build() {
                return new Options(flags);
            }
        }
    }

    public static void apply(TextView view, CharSequence text, Options options) {
        SpannableString s = new SpannableString(text);
        if ((options.flags & Options.COMMON_PRIMARY) != 0) mark(view, s, R.string.span_user_agreement, 0, options);
        if ((options.flags & Options.COMMON_SECONDARY) != 0) mark(view, s, R.string.span_privacy_policy, 1, options);
        view.setText(s);
        // Without LinkMovementMethod the ClickableSpans set by mark take no taps, so it is
        // installed exactly when message styling created them.
        if ((options.flags & Options.MESSAGE_STYLE) != 0) view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void mark(TextView view, SpannableString s, int nameRes, int type, Options options) {
        String name = view.getContext().getString(nameRes);
        int color = ContextCompat.getColor(view.getContext(), R.color.zy_dialog_agreement_clickable);
        // Each search resumes at the end of the previous match, so occurrences never overlap; a
        // name of length 4 found at 5 is spanned from 5 to 9, and the next search starts at 9.
        for (int i = s.toString().indexOf(name); i >= 0; i = s.toString().indexOf(name, i + name.length())) {
            int end = i + name.length();
            s.setSpan(new ForegroundColorSpan(color), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if ((options.flags & Options.TITLE_STYLE) != 0) s.setSpan(new StyleSpan(Typeface.BOLD), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if ((options.flags & Options.MESSAGE_STYLE) != 0) s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The captured type picks the agreement: apply passes 0 for the user agreement
                    // and 1 for the privacy policy.
                    AD.openAgreement(widget.getContext(), type);
                }
            }, i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
