package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/** Asks the user before a GDT ad starts an app download. */
public class DownloadConfirmFactory {
    public static final DownloadConfirmListener downloadConfirmListener = (activity, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(activity)
                    .setTitle("下载确认")
                    .setMessage(infoUrl)
                    .setPositiveButton("下载", (d, w) -> callBack.onConfirm())
                    .setNegativeButton("取消", (d, w) -> callBack.onCancel())
                    .setOnCancelListener(d -> callBack.onCancel())
                    .show();

    /** The confirm listener for one ad. */
    public static DownloadConfirmListener create(Object ad) {
        return downloadConfirmListener;
    }
}
