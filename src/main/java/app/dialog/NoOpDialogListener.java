/*
 * Implements all four DialogListener callbacks as empty methods, so subclasses can override only
 * those needed.
 */
package app.dialog;

import android.view.View;

public class NoOpDialogListener implements DialogListener {
    @Override
    public void onItemClick(View view, int position) {}

    @Override
    public void onBackPressed() {}

    @Override
    public void onShow() {}

    @Override
    public void onClose() {}
}
