/*
 * Callbacks for BindingDialog item clicks, back presses, showing and closing.
 */
package app.dialog;

import android.view.View;

public interface DialogListener {
    void onItemClick(View view, int position);
    void onBackPressed();
    void onShow();
    void onClose();
}
