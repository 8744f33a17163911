/*
 * Shows an exam result: time used, unanswered count, mistake count and score, with a pass or fail
 * headline chosen from the score. onCreate runs initViews, bindData and setListeners in that
 * order. Closing dismisses the dialog and finishes the host activity. The retest and show-mistakes
 * buttons only call their listeners and leave the dialog open, so those listeners decide whether
 * to dismiss it.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zy.app.driving2.R;

/**
 * 判分结果显示弹窗
 */
public class ResultDialog extends Dialog {
    public Activity activity;
    public String timeText;
    public String notReplyText;
    public String mistakeText;
    /**
     * Must hold a plain integer string, because bindData parses it. Integer.parseInt throws
     * NumberFormatException on input such as 95.5.
     */
    public String scoreText;
    public ImageView closeView;            //关闭按钮
    public TextView titleView;
    public TextView timeView;              //用时文本
    public TextView notReplyView;          //未做题文本
    public TextView mistakeView;           //错题文本
    public TextView scoreView;             //分数文本
    /**
     * Not passed in by the caller; bindData sets it from the score and then writes it to
     * titleView.
     */
    public String resultText;              //题目结果文本
    public ImageView retestIcon;           //重考按钮
    public ImageView mistakeIcon;          //查看错题按钮

    public ResultDialog(@NonNull Activity activity, String time, String notReply, String mistake, String score) {
        super(activity);
        this.activity = activity;
        this.timeText = time;
        this.notReplyText = notReply;
        this.mistakeText = mistake;
        this.scoreText = score;
    }

    public final void initViews() {
        closeView = findViewById(R.id.im_x);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        notReplyView = findViewById(R.id.tv_not_reply);
        mistakeView = findViewById(R.id.tv_mistake);
        scoreView = findViewById(R.id.tv_test_score);
        mistakeIcon = findViewById(R.id.im_se_mistake);
        retestIcon = findViewById(R.id.im_re_retest);
    }

    public final void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Besides closing the dialog, this also finishes the activity passed to the
                // constructor.
                activity.finish();
            }
        });
        mistakeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here, so the dialog stays visible while the listener runs. A
                // null listener makes the button do nothing.
                if (mistakeListener != null) {
                    mistakeListener.onShowMistakes();
                }
            }
        });
        retestIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retestListener != null) {
                    retestListener.onRetest();
                }
            }
        });
    }

    public OnRetestListener retestListener;
    public OnMistakeListener mistakeListener;

    public void setRetestListener(OnRetestListener listener) {
        this.retestListener = listener;
    }

    public void setMistakeListener(OnMistakeListener listener) {
        this.mistakeListener = listener;
    }

    public final void bindData() {
        timeView.setText(timeText);
        notReplyView.setText(notReplyText);
        mistakeView.setText(mistakeText);
        scoreView.setText(scoreText);
        // A score must be strictly greater than 90 to pass. For example, 91 shows the pass text
        // and color, while 90 shows the fail ones. The score and the title always get the same
        // color.
        if (Integer.parseInt(scoreText) > 90) {
            resultText = "测试通过啦!";
            scoreView.setTextColor(activity.getResources().getColor(R.color.driving_test_info_result_title_pass));
            titleView.setTextColor(activity.getResources().getColor(R.color.driving_test_info_result_title_pass));
        } else {
            resultText = "继续努力吧~";
            scoreView.setTextColor(activity.getResources().getColor(R.color.driving_test_info_result_title_not_pass));
            titleView.setTextColor(activity.getResources().getColor(R.color.driving_test_info_result_title_not_pass));
        }
        titleView.setText(resultText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cxdriving_dialog_result);
        // Back and outside touches are disabled. The close image is the only button here that
        // dismisses the dialog by itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        bindData();
        setListeners();
    }

    public interface OnRetestListener {
        void onRetest();
    }

    public interface OnMistakeListener {
        void onShowMistakes();
    }
}
