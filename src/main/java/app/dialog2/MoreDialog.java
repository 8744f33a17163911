/*
 * Bottom sheet dialog that lists every question of the current set in a six-column grid, with
 * correct and mistake counts, a current/total label and a collect toggle. The caller passes the
 * list, the current index and the collect state. onCreate runs initViews, bindData and
 * setListeners in that order, because the collect click uses currentItem and dbController, and
 * only bindData assigns them. Toggling collect writes a DrivingDB row and posts an IntPair on the
 * default EventBus. The more button dismisses the dialog and then calls OnMoreClickListener.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.driving2.R;
import com.zy.app.driving2.activity.TestInfoActivity;
import com.zy.app.driving2.adapter.MoreAdapter;
import com.zy.app.driving2.bean.DrivingBean;
import com.zy.app.driving2.bean.DrivingDB;
import com.zy.app.driving2.dbmanage.DbController;
import util.QuestionKeyGenerator;
import org.greenrobot.eventbus.EventBus;
import app.pair.IntPair;

import java.util.List;

/**
 * 弹出更多试题列表  背景透明，动态背景效果，6列
 */
public class MoreDialog extends Dialog {
    public Activity activity;
    public ImageView collectView;      //收藏按钮
    public TextView correctNumView;    //正确题数
    public TextView mistakeNumView;    //错误题数
    public ImageView moreButton;       //更多按钮
    public TextView totalNumView;      //显示当前题号/总题数
    public RecyclerView recordList;    //题目列表
    public List<DrivingBean.ResultDTO.ListDTO> questions;
    public int position;
    /**
     * Collect flag of the current question. 1 shows the collected image and any other value shows
     * the uncollected one. Each click on the collect button rewrites it.
     */
    public int collectState;
    public DrivingBean.ResultDTO.ListDTO currentItem;
    public String correctText;
    public String mistakeText;
    public MoreAdapter adapter;
    /**
     * Must be set through setHideMore before the dialog is first shown, because initViews reads it
     * only once, during onCreate.
     */
    public boolean hideMore;
    public DbController dbController;
    public List<DrivingDB> collectedList;

    public MoreDialog(@NonNull Activity activity, List<DrivingBean.ResultDTO.ListDTO> questions, int position, int collectState, String correct, String mistake, List<DrivingDB> collectedList) {
        super(activity);
        this.activity = activity;
        this.questions = questions;
        this.position = position;
        this.collectState = collectState;
        this.correctText = correct;
        this.mistakeText = mistake;
        this.collectedList = collectedList;
    }

    public final void initViews() {
        collectView = findViewById(R.id.im_collect);
        correctNumView = findViewById(R.id.tv_correct_num);
        mistakeNumView = findViewById(R.id.tv_mistake_num);
        totalNumView = findViewById(R.id.tv_total_num);
        recordList = findViewById(R.id.re_record);
        moreButton = findViewById(R.id.im_more_bt);
        if (hideMore) {
            moreButton.setVisibility(View.GONE);
        }
    }

    public void setHideMore(boolean state){
        this.hideMore = state;
    }

    public final void setListeners() {
        totalNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 收藏状态在 0（未收藏）与 1（已收藏）之间切换
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question text, picture, four options, type and TestInfoActivity.subject are
                // joined in that order and passed to QuestionKeyGenerator.generate. Because the
                // subject is part of the input, the same question under another subject gives a
                // different input string.
                String key = QuestionKeyGenerator.generate(currentItem.getQuestion() + currentItem.getPic() + currentItem.getOption1() + currentItem.getOption2() + currentItem.getOption3() +
                        currentItem.getOption4() + currentItem.getType() + TestInfoActivity.subject);
                DrivingDB drivingDB = dbController.isExist(key);
                // isExist returns null when no row has this key, so a fresh DrivingDB is created
                // and filled below.
                if(drivingDB == null){
                    drivingDB = new DrivingDB();
                }
                drivingDB.setKey(key);
                // The assignment inside the ternary flips the field itself as well as the stored
                // value. For example, 0 becomes 1, while 1 or any other value becomes 0.
                drivingDB.setCollect(collectState == 0 ? (collectState = 1) : (collectState = 0));
                // When the collect flag changes, a stored state of -1 or 3 is reset to 0. Any
                // other state is kept.
                if(drivingDB.getState() == -1 || drivingDB.getState() == 3){
                    drivingDB.setState(0);
                }
                dbController.insertOrReplace(drivingDB);
                if (collectState == 1) {
                    collectView.setImageResource(R.drawable.driving_test_info_collect);
                } else {
                    collectView.setImageResource(R.drawable.driving_test_info_uncollect);
                }
                // Posts -1 as the first value together with the new collect state, for any
                // EventBus subscriber registered for IntPair.
                EventBus.getDefault().post(new IntPair(-1, collectState));
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

    public OnMoreClickListener listener;

    public void setListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    public final void bindData() {
        correctNumView.setText(correctText);
        mistakeNumView.setText(mistakeText);
        dbController = DbController.getInstance(activity);
        // questions.get throws IndexOutOfBoundsException if position is outside the list.
        currentItem = questions.get(position);
        // The label is one-based: position 4 in a list of 100 shows 5/100.
        String total = (position + 1) + "/" + questions.size();
        totalNumView.setText(total);
        // When examMode is 2 or questionType is "all", the adapter receives collectedList and the
        // collect button is hidden with INVISIBLE, which keeps its space. Otherwise the adapter
        // gets null and the button is shown.
        if(TestInfoActivity.examMode == 2 || TestInfoActivity.questionType.equals("all") ){
            adapter = new MoreAdapter(activity, questions, position, collectedList);
            collectView.setVisibility(View.INVISIBLE);
        } else {
            adapter = new MoreAdapter(activity, questions, position, null);
            collectView.setVisibility(View.VISIBLE);
        }
        recordList.setLayoutManager(new GridLayoutManager(activity, 6, RecyclerView.VERTICAL, false));
        recordList.setAdapter(adapter);
        // Scrolls the grid so the current question's cell is in view when the dialog opens.
        recordList.scrollToPosition(position);
        if (collectState == 1) {
            collectView.setImageResource(R.drawable.driving_test_info_collect);
        } else {
            collectView.setImageResource(R.drawable.driving_test_info_uncollect);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cxdriving_dialog_more);
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Back and outside touches dismiss this dialog without calling the more listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        bindData();
        setListeners();
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
