package widget;

import android.app.Activity;
import android.view.LayoutInflater;

import app.dialog.BindingDialog;

import com.by.zhangying.adhelper.AdManager;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.databinding.DialogExitBinding;

/**
 * The main screen's exit dialog: cancel reports position 0 and ok position 1 to the listener.
 */
public class ExitDialog extends BindingDialog<DialogExitBinding> {

    public ExitDialog(Activity activity) {
        super(activity);
    }

    @Override
    public DialogExitBinding createBinding() {
        DialogExitBinding exitBinding = DialogExitBinding.inflate(LayoutInflater.from(context));
        bindClickListener(exitBinding.cancel, 0);
        bindClickListener(exitBinding.ok, 1);
        return exitBinding;
    }

    /** Each show fills the ad slot with the exit dialog's feed ad. */
    @Override
    public void onShowed() {
        AdManager.getInstance().withExitDialog().showInfo(activity, binding.adContainer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_g;
    }
}
