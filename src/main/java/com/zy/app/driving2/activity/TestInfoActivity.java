/*
 * Runs a driving-test question screen in one of four modes chosen by the "tag" extra. Mode 1 pages
 * through locally stored questions and fetches from the network when none are stored, mode 2 runs
 * a timed mock exam on a freshly fetched set, mode 3 shows collected questions and mode 4 shows
 * mistake records. Each mode fills questionList and a parallel fragments list (and, outside mode
 * 1, a dbList of per-question records), then setupPager binds them to the ViewPager and pulls the
 * current question and the counters into the header. Page changes, EventBus IntPair events and
 * dialog callbacks all move the shared currentIndex and call back into updateQuestionView and the
 * refresh branch of clickMore. Results of async fetches are posted to the main thread before they
 * touch the pager.
 */
package com.zy.app.driving2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.by.zhangying.adhelper.AdManager;
import com.zy.app.driving2.R;
import com.zy.app.driving2.adapter.MineFragmentAdapter;
import com.zy.app.driving2.base.BaseActivity;
import com.zy.app.driving2.bean.DrivingBean;
import com.zy.app.driving2.bean.DrivingDB;
import com.zy.app.driving2.dbmanage.DbController;
import com.zy.app.driving2.fragment.TestInfoContentFragment;

import app.dialog2.ConfirmDialog;
import app.dialog2.MoreDialog;
import app.dialog2.PauseDialog;
import app.dialog2.ProgressDialog2;
import app.dialog2.ResultDialog;
import app.pair.IntPair;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import callback.DataCallback;
import cache.DataCache;
import data.QuestionConverter;
import util.QuestionKeyGenerator;
import data.TimeFormatter;
import util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Modes 1 to 4 are sequential practice, mock exam, collected questions and mistake records, and
 * examMode picks the branch in most handlers below.
 */
public class TestInfoActivity extends BaseActivity {

    //顶部时间
    private TextView titleView;

    //点击收藏图片
    private ImageView collectButton;

    //底部VP
    private ViewPager pager;

    /**
     * Created with the activity on the main thread, so the posts from the network callback in
     * loadRandomQuestions run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Shared index into questionList, fragments and, outside mode 1, dbList; these lists are kept
     * aligned so one index addresses the same question in each.
     */
    private int currentIndex =0;//当前第几个
    /**
     * 1 when the current question has a collect record with a non-empty key, else 0; it drives the
     * icon and the confirm-before-uncollect step.
     */
    private int collectFlag = 0;//当前题目的收藏情况
    private DataCache preferences;//本地键值对缓存
    /**
     * These static fields are set from the intent in initView, and onDestroy does not reset them,
     * so they keep the last opened screen's values.
     */
    public static int subject;// 当前考试科目
    public static String questionType;//当前考试车型
    public static int examMode;//当前状态
    private ImageView backButton;
    private ProgressDialog2 loadingDialog;
    private RelativeLayout adRelativeLayout;
    private FrameLayout adLeftLayout;
    private FrameLayout adTopLayout;
    private LinearLayout selectLayout;
    private LinearLayout bottomLayout;
    private ImageView emptyImage;
    /**
     * Read by the countdown task on each tick; false pauses the exam clock without stopping the
     * Timer thread.
     */
    private boolean isTiming ;
    /**
     * Set in onDestroy so that callbacks posted after a late network reply skip setupPager.
     */
    private boolean isDestroyed = false;
    /**
     * Exam time left: 2,700,000 ms is 45 minutes, shown as 45:00 before the first tick.
     */
    private long remainingMillis = 2700000L;
    private Timer countdownTimer;
    private TextView correctNumView;
    private TextView mistakeNumView;
    private TextView totalNumView;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private List<DrivingBean.ResultDTO.ListDTO> questionList;
    private List<DrivingDB> correctList;
    private List<DrivingDB> mistakeList;
    /**
     * Page size and order sent with each fetch: mode 1 uses 100 per page in normal order, and mode
     * 2 switches to rand with 50 or 100.
     */
    private int randomCount = 100;// 随机拉取几道题目
    private int pageNum = 1;// 第几页题目
    private String sortMode = "normal";// 排序方式
    private MoreDialog moreDialog;
    private MineFragmentAdapter pagerAdapter;
    private DrivingBean.ResultDTO.ListDTO currentQuestion;//当前题目
    private TextView reciteButton;
    private TextView answerButton;
    /**
     * Static and reset to true in onDestroy, so each new screen starts in show-answer mode instead
     * of inheriting recite mode.
     */
    public static boolean showAnswerMode = true;//顺序答题情况下判断展示答案还是背题
    /**
     * Key of the current question, recomputed by updateQuestionView and used to find its collect
     * or mistake record.
     */
    private String questionKey;
    private int savedProgress = 0;//当前进度
    private DbController dbController;
    private boolean mistakeOnly = false;
    private int pendingCount = 0;
    /**
     * Per-question records in modes 2 to 4, index-aligned with questionList; mode 2 fills it with
     * blank records that are handed to the fragments, so the answer state set there is what
     * clickMore counts.
     */
    private List<DrivingDB> dbList;

    @Override
    public int getLayoutId() {
        return R.layout.cxdriving_activity_test_info;
    }

    @Override
    public void initView() {
        super.initView();

        // 获取intent
        Intent intent = getIntent();
        // 获取本地缓存
        preferences = DataCache.getInstance();
        //当前进入方式
        examMode = intent.getIntExtra("tag", 1);
        //车型类型
        questionType = intent.getStringExtra("type");
        //科目
        subject = intent.getIntExtra("subject", 1);
        // Registered here and unregistered in onDestroy; clickMore receives the IntPair events.
        EventBus.getDefault().register(this);
        dbController = DbController.getInstance(this);
        fragments = new ArrayList<>();
        // titleView and selectLayout are assigned in initData, so that method must have run before
        // this one.
        if (examMode == 1) {//顺序
            titleView.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            // 本地数据
            questionList = new ArrayList<>();
            List<DrivingDB> drivingDBList = dbController.searchTypeAll(questionType, subject + "");
            // An empty local store for this type and subject means there is nothing to show yet:
            // page 1 is fetched and the pager is built in the callback instead of here.
            if (drivingDBList.isEmpty()) {
                //本地无数据的话 从网络拉取
                loadRandomQuestions();
            } else {
                Log.e("cx","+++++++++drivingDBList.size()+++++:"+drivingDBList.size());
                // Fragment index i matches the question's position in questionList, which keeps
                // both lists aligned.
                for (int i = 0; i < drivingDBList.size(); i++) {
                    DrivingBean.ResultDTO.ListDTO listDTO = QuestionConverter.toDto(drivingDBList.get(i));
                    fragments.add(new TestInfoContentFragment(i, listDTO));
                    questionList.add(listDTO);
                }
                //全量题目展示
                setupPager();
            }
        } else if (examMode == 2) {
            //模拟考试从网络拉取数据
            sortMode = "rand";
            // Subject 4 and the D,E,F type get a 50-question exam; everything else gets 100.
            if (subject == 4 || questionType.equals("D,E,F")) {
                randomCount = 50;
            } else {
                randomCount = 100;
            }
            // The loading dialog stays up until the fetch reports success or error.
            loadingDialog = new ProgressDialog2(this);
            loadingDialog.show();
            // The title starts at 45:00 with the pause icon on its left; setBounds is needed
            // because setCompoundDrawables uses the drawable's bounds as given.
            titleView.setText(getTimeText());
            Drawable anotherIcon = getResources().getDrawable(R.drawable.driving_text_info_title_pause);
            anotherIcon.setBounds(0, 0, anotherIcon.getIntrinsicWidth(), anotherIcon.getIntrinsicHeight());
            titleView.setCompoundDrawables(anotherIcon, null, null, null);
            collectButton.setImageResource(R.drawable.driving_test_info_submit);
            Handler uiHandler = new Handler(Looper.getMainLooper());
            // Only the first comma-separated code of the type is sent, e.g. "D,E,F" requests D.
            RetrofitFactory.getInstance().fetchQuestions(questionType.split(",")[0], subject + "", pageNum + "", randomCount + "", sortMode, new DataCallback() {
                @Override
                public void onSuccess(DrivingBean dat) {
                    // Dismissal goes through uiHandler, so it runs on the main thread whatever
                    // thread delivers the callback.
                    if (loadingDialog != null) {
                        uiHandler.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                    }
                                }
                        );
                    }
                    // The fetched list becomes questionList as is, and dbList receives one new
                    // empty DrivingDB per question, so the three lists share indexes.
                    questionList = dat.getData().getList();
                    //使用一套列表来管理 题目-做题状态
                    dbList = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        DrivingBean.ResultDTO.ListDTO listDTO = questionList.get(i);
                        DrivingDB drivingDB = new DrivingDB();
                        dbList.add(drivingDB);
                        fragments.add(new TestInfoContentFragment(i, listDTO,drivingDB));
                    }
                    // Pager setup and the clock start are posted to the main looper, and the
                    // isDestroyed check stops them if the user left while the request was running.
                    uiHandler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (isDestroyed) {
                                        return;
                                    }
                                    setupPager();
                                    // isTiming must be true before startCountdown, or the ticks
                                    // would not decrement the clock.
                                    isTiming = true;
                                    startCountdown();
                                }
                            }
                    );
                }

                @Override
                public void onError(String error) {
                    // On failure in the exam the pager is never set up and the clock never starts.
                    ToastUtil.show("网络异常");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else if (examMode == 3) {
            titleView.setText("题目收藏");
            // The "all" type loads collects across every type and subject and hides the collect
            // button.
            if (questionType.equals("all")) {
                dbList = dbController.searchAllCollect();
                collectButton.setVisibility(View.INVISIBLE);
            } else {
                dbList = dbController.searchAllCollect(questionType, subject + "");
            }
            setQuestionsFromDb(dbList);

            // setQuestionsFromDb has already built questionList in dbList order, so fragment i,
            // question i and record i stay aligned.
            for (int i = 0; i < questionList.size(); i++) {
                DrivingBean.ResultDTO.ListDTO listDTO = questionList.get(i);
                fragments.add(new TestInfoContentFragment(i, listDTO));
            }
            setupPager();
        } else if (examMode == 4) {
            titleView.setText("错题记录");
            if (questionType.equals("all")) {
                collectButton.setVisibility(View.INVISIBLE);
                dbList = dbController.searchAllMistake();
            } else {
                dbList = dbController.searchAllMistake(questionType, subject + "");
            }
            setQuestionsFromDb(dbList);
            // In mode 4 the top-right button deletes the current record instead of collecting it.
            collectButton.setImageResource(R.drawable.driving_test_info_delete);
            for (int i = 0; i < questionList.size(); i++) {
                DrivingBean.ResultDTO.ListDTO listDTO = questionList.get(i);
                fragments.add(new TestInfoContentFragment(i, listDTO));
            }
            setupPager();
        }
    }

    //返回按钮点击
    private void handleBack() {
        // Mode 1 confirms before leaving, mode 2 opens the pause dialog (which stops the clock),
        // and modes 3 and 4 leave at once.
        if (examMode == 1) {
            ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.driving_general_dialog_exit));
            dialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onClick() {
                    finish();
                    overridePendingTransition(R.anim.cxdriving_left_in, R.anim.cxdriving_right_out);
                }
            });
            dialog.show();
        } else if (examMode == 2) {
            showPauseDialog();
        } else {
            finish();
            overridePendingTransition(R.anim.cxdriving_left_in, R.anim.cxdriving_right_out);
        }
    }

    /**
     * Replaces questionList with DTOs converted one-to-one from the records in the same order, so
     * it lines up with the given list; an empty list yields an empty questionList, which
     * updateQuestionView shows as the empty layout.
     */
    private void setQuestionsFromDb(List<DrivingDB> dbList) {
        questionList = new ArrayList<>();
        for (DrivingDB db : dbList) {
            DrivingBean.ResultDTO.ListDTO listDTO = QuestionConverter.toDto(db);
            questionList.add(listDTO);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The title bar is pushed below the status bar by setting its top margin; the cast
        // requires rl_title to sit inside a LinearLayout.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_title);

        // 顶部留出状态栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        params.topMargin = (int) LogUtil.ScreenUtils.getStatusBarHeight();
        layout.setLayoutParams(params);
        //返回按钮
        backButton = findViewById(R.id.im_back);
        // 题型标题
        titleView = (TextView) findViewById(R.id.tv_test_title);
        // 题目收藏
        collectButton = (ImageView) findViewById(R.id.im_test_info_collect);
        // 正确个数
        correctNumView = (TextView) findViewById(R.id.tv_test_info_correct_num);
        // 错误个数
        mistakeNumView = (TextView) findViewById(R.id.tv_test_info_mistake_num);
        // 题目总个数
        totalNumView = (TextView) findViewById(R.id.tv_total_num);
        // 题目翻页
        pager = findViewById(R.id.vp_test_info);
        // 答案/背题切换
        selectLayout = findViewById(R.id.ll_select);
        answerButton = findViewById(R.id.tv_se_answer);
        reciteButton = findViewById(R.id.tv_se_recite);
        //空布局
        emptyImage = findViewById(R.id.im_empty);
        //广告
        adTopLayout = findViewById(R.id.fl_ad);
        adLeftLayout = findViewById(R.id.fl_ad_left);
        adRelativeLayout = findViewById(R.id.rl_ad);
        bottomLayout = findViewById(R.id.ll_bt);
    }

    //按钮点击更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickMore(IntPair event) {
        // The second value selects the action: -1 carries a new collect flag in the first value,
        // -2 recounts right and wrong answers, and any other value is a page index to jump to.
        if (event.getSecond() == -1) {//点击收藏
            //需要更新
            collectFlag = event.getFirst();
            updateCollectIcon();
        } else if (event.getSecond() == -2) {//刷新
            // Modes 2 and 3 count from the in-memory dbList: a record flagged right counts as
            // correct, otherwise one flagged error counts as a mistake, and the rest count as
            // unanswered.
            if (examMode == 2 || examMode == 3) {
                correctList = new ArrayList<>();
                mistakeList = new ArrayList<>();
                for (DrivingDB db : dbList) {
                    if (db.isRight()) {
                        correctList.add(db);
                    } else if (db.isError()) {
                        mistakeList.add(db);
                    }
                }
            } else if (examMode == 4) {
                // Mistake mode always shows a correct count of 0; the mistake list is the current
                // dbList after an exam review or for the all-types view, and a fresh query for
                // this type and subject otherwise.
                correctList = new ArrayList<>();
                //列表页查询
                if (mistakeOnly || questionType.equals("all")) {
                    mistakeList = dbList;
                } else {
                    mistakeList = dbController.searchAllMistake(questionType, subject + "");
                }
            } else {
                //列表页查询
                correctList = dbController.searchAllState(questionType, subject + "", 1);
                mistakeList = dbController.searchAllState(questionType, subject + "", 2);
            }
            correctNumView.setText("" + correctList.size());
            mistakeNumView.setText("" + mistakeList.size());

            // A first value of 1 moves to the next page after an answer and stops at the last one;
            // with 10 pages at index 9, the index stays 9.
            if (event.getFirst() == 1) {//自动下一题
                if (currentIndex >= pagerAdapter.getCount() - 1) {
                    currentIndex = pagerAdapter.getCount() - 1;
                } else {
                    currentIndex++;
                }
                pager.setCurrentItem(currentIndex, true);
            }

        } else {//题目切换
            // Jumps without animation; if this changes the page, onPageSelected then updates the
            // header and the ads.
            currentIndex = event.getSecond();
            pager.setCurrentItem(currentIndex, false);
        }
        // Every event, whatever its branch, closes an open MoreDialog.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    //更新收藏状态
    private void updateQuestionView() {
        // With no questions, the empty image and ad containers are shown and the bottom bar is
        // hidden; only modes 3 and 4 load an empty-state ad.
        if (questionList == null || questionList.isEmpty()) {
            //空布局
            emptyImage.setVisibility(View.VISIBLE);
            adTopLayout.setVisibility(View.VISIBLE);
            adRelativeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);
            //空布局广告
            if (examMode == 3) {
                AdManager.getInstance().withPage("cxdriving", "driving_collect_empty_act").showInfo(TestInfoActivity.this, adTopLayout);
            } else if (examMode == 4) {
                AdManager.getInstance().withPage("cxdriving", "driving_text_empty_act").showInfo(TestInfoActivity.this, adTopLayout);
            }
            return;
        }
        // The key is generated from the question text, picture, four options, type and subject
        // concatenated, so the subject is part of the key input.
        currentQuestion = questionList.get(currentIndex);
        questionKey = QuestionKeyGenerator.generate(currentQuestion.getQuestion() + currentQuestion.getPic() +
                currentQuestion.getOption1() + currentQuestion.getOption2() +
                currentQuestion.getOption3() + currentQuestion.getOption4() + currentQuestion.getType() + subject);
        DrivingDB collectTable = dbController.searchUniqueCollect(questionKey);
        // Any record found with a non-empty key counts as collected.
        if (collectTable != null && collectTable.getKey() != null && !"".equals(collectTable.getKey())) {
            collectFlag = 1;
        } else {
            collectFlag = 0;
        }
        updateCollectIcon();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void loadRandomQuestions() {
        // Each network page holds 100 questions, which matches the page arithmetic in the
        // more-dialog listener.
        randomCount = 100;
        loadingDialog = new ProgressDialog2(this);
        loadingDialog.show();
        RetrofitFactory.getInstance().fetchQuestions(questionType.split(",")[0], subject + "", pageNum + "", randomCount + "", sortMode, new DataCallback() {
            @Override
            public void onSuccess(DrivingBean dat) {
                // Takes a snapshot before inserting so the rows this page adds can be isolated
                // afterwards.
                List<DrivingDB> before = dbController.searchTypeAll(questionType, subject + "");
                for (DrivingBean.ResultDTO.ListDTO listDTO : dat.getData().getList()) {
                    DrivingDB db = QuestionConverter.toDb(listDTO, subject + "");
                    // States -1 and 3 are reset to 0 before saving, the same rule toggleCollect
                    // applies.
                    if (db.getState() == -1 || db.getState() == 3) {
                        db.setState(0);
                    }
                    dbController.insertOrReplace(db);
                }

                List<DrivingDB> after = dbController.searchTypeAll(questionType, subject + "");

                //取出差集
                after.removeAll(before);
                for (int i = 0; i < after.size(); i++) {
                    DrivingBean.ResultDTO.ListDTO listDTO = QuestionConverter.toDto(after.get(i));
                    // Indexes continue from the current questionList size, so a second page
                    // fetched after 100 loaded questions starts at index 100.
                    fragments.add(new TestInfoContentFragment(questionList.size(), listDTO));
                    questionList.add(listDTO);
                }

                // Pager work is posted to the main thread through handler, and the adapter is
                // rebuilt over the extended fragments list.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setupPager();//必须在主线程
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onError(String error) {
                ToastUtil.show("网络异常");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initExtra() {
        super.initExtra();
        //返回按钮监听
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        //顶部时间点击
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exam title shows the clock and the pause icon, so only mode 2 reacts to
                // taps.
                if (examMode == 2) {
                    showPauseDialog();
                }
            }
        });
        //切换显示答案
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the static answer/recite flag, swaps the highlight colours and the
                // background, then refreshes the nearby fragments so they redraw under the new
                // mode.
                showAnswerMode = true;
                answerButton.setTextColor(getResources().getColor(R.color.driving_test_info_title_se));
                reciteButton.setTextColor(getResources().getColor(R.color.driving_test_info_title_de));
                selectLayout.setBackgroundResource(R.drawable.driving_right_select);
                refreshFragments();
            }
        });
        //切换背题模式
        reciteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the answer button, with the flag false and the colours and background
                // reversed.
                showAnswerMode = false;
                answerButton.setTextColor(getResources().getColor(R.color.driving_test_info_title_de));
                reciteButton.setTextColor(getResources().getColor(R.color.driving_test_info_title_se));
                selectLayout.setBackgroundResource(R.drawable.driving_left_select);
                refreshFragments();
            }
        });
        //更多
        totalNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionList == null || questionList.isEmpty()) {
                    return;
                }
                // The dialog receives the counts as currently shown in the header instead of
                // recomputing them.
                moreDialog = new MoreDialog(TestInfoActivity.this, questionList, currentIndex, collectFlag, correctNumView.getText().toString(), mistakeNumView.getText().toString(), dbList);
                if (examMode == 1) {
                    // The value cached under type plus subject is parsed as an int, so it must be
                    // a numeric string; when it is not above the number loaded, the more option is
                    // hidden.
                    savedProgress = Integer.parseInt(preferences.getString(questionType + subject));
                    if (savedProgress <= questionList.size()) {
                        moreDialog.setHideMore(true);
                    } else {
                        moreDialog.setListener(new MoreDialog.OnMoreClickListener() {
                            @Override
                            public void onMoreClick() {
                                //从网络获取题目
                                pageNum = questionList.size() / 100 + 1;
                                loadRandomQuestions();
                            }
                        });
                    }
                } else {
                    moreDialog.setHideMore(true);
                }
                moreDialog.show();
            }
        });
        //题目收藏
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionList == null || questionList.isEmpty()) {
                    return;
                }

                // In the exam this button submits: the clock stops while the dialog asks, the
                // abandon callback resumes the clock and the continue callback shows the result.
                if (examMode == 2) {//提交
                    isTiming = false;
                    PauseDialog pdialog = new PauseDialog(TestInfoActivity.this, "当前做题进度" + (currentIndex + 1) + "/" + questionList.size(), "剩余时间:" + getTimeText(), R.drawable.driving_pause_dialog_continue_j, R.drawable.driving_pause_dialog_now_j);
                    pdialog.setAbandonListener(new PauseDialog.OnAbandonListener() {
                        @Override
                        public void onAbandon() {
                            isTiming = true;
                        }
                    });
                    pdialog.setContinueListener(new PauseDialog.OnContinueListener() {
                        @Override
                        public void onContinue() {
                            showResultDialog();
                        }
                    });
                    pdialog.show();
                } else if (examMode == 4) {//删除
                    ConfirmDialog dialog = new ConfirmDialog(TestInfoActivity.this, getString(R.string.driving_feneral_dialog_remove));
                    dialog.setListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onClick() {
                            // Removing a mistake clears the chosen answer, sets state -1 when
                            // isWError is true and 0 otherwise, then saves the record.
                            DrivingDB collectTable = dbController.isExist(questionKey);
                            collectTable.setSelectAnswer(null);
                            if (collectTable.isWError()) {
                                collectTable.setState(-1);
                            } else {
                                collectTable.setState(0);
                            }
                            dbController.insertOrReplace(collectTable);
                            // The same index is removed from all three aligned lists, and the
                            // index is pulled back if it now points past the end; deleting index 4
                            // of 5 leaves 4 items and index 3.
                            dbList.remove(currentIndex);
                            questionList.remove(currentIndex);
                            fragments.remove(currentIndex);
                            if (currentIndex > 0 && currentIndex >= questionList.size()) {
                                currentIndex = questionList.size() - 1;
                            }
                            // The adapter gets the shortened list and is notified before the
                            // header, the collect state and the counts are refreshed.
                            pagerAdapter.setFragments(fragments);
                            pagerAdapter.notifyDataSetChanged();
                            totalNumView.setText((currentIndex + 1) + "/" + questionList.size());

                            updateQuestionView();
                            clickMore(new IntPair(-2));
                        }
                    });
                    dialog.show();
                } else {//收藏
                    // Removing a collect asks first; adding one does not.
                    if (collectFlag == 1) {
                        ConfirmDialog dialog = new ConfirmDialog(TestInfoActivity.this, getString(R.string.driving_general_dialog_cancel_collect));
                        dialog.setListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onClick() {
                                toggleCollect();
                                // In the collected list an uncollected question leaves the list,
                                // using the same remove-and-clamp steps as mistake deletion.
                                if (examMode == 3) {
                                    //删除收藏
                                    dbList.remove(currentIndex);
                                    questionList.remove(currentIndex);
                                    fragments.remove(currentIndex);
                                    if (currentIndex > 0 && currentIndex >= questionList.size()) {
                                        currentIndex = questionList.size() - 1;
                                    }
                                    pagerAdapter.setFragments(fragments);
                                    pagerAdapter.notifyDataSetChanged();
                                    totalNumView.setText((currentIndex + 1) + "/" + questionList.size());

                                    updateQuestionView();
                                    clickMore(new IntPair(-2));
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        toggleCollect();
                    }
                }
            }
        });
        //设置布局完毕回调
        pager.post(() -> loadAd());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header reads position + 1 over the total, e.g. 2/50 for the second of 50
                // pages.
                currentIndex = position;
                totalNumView.setText((position + 1) + "/" + questionList.size());
                updateQuestionView();
                // Because && binds tighter than ||, ads show in mode 1 only in answer mode and on
                // every mode 2 page; a new ad is requested on every fifth page (0, 5, 10...) or
                // while the container still has no height.
                if (examMode == 1 && showAnswerMode || examMode == 2) {
                    adLeftLayout.setVisibility(View.VISIBLE);
                    if (position % 5 == 0 || adLeftLayout.getHeight() == 0) {
                        AdManager.getInstance().withListPageLegacy(position, "cxdriving", "driving_test_frag").showLinfo(TestInfoActivity.this, adLeftLayout);
                    }
                } else {
                    adLeftLayout.setVisibility(View.GONE);
                }
                // Only sequential practice saves the position, under type + subject + "now", which
                // setupPager reads back.
                if (examMode == 1) {
                    preferences.putInt(questionType + subject + "now", position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //首次布局完成后加载题目广告
    private void loadAd() {
        // Uses the same condition as onPageSelected, applied once to the page shown after setup.
        if ((examMode == 1 && showAnswerMode || examMode == 2) && (currentIndex % 5 == 0 || adLeftLayout.getHeight() == 0)) {
            AdManager.getInstance().withListPageLegacy(currentIndex, "cxdriving", "driving_test_frag").showLinfo(this, adLeftLayout);
        }
    }

    private String getTimeText() {
        // Formats the remaining milliseconds as minutes and seconds, e.g. 2,700,000 ms as 45:00.
        return TimeFormatter.format("mm:ss", remainingMillis);
    }

    /**
     * Ticks every 1000 ms, starting now, on a Timer thread, and each tick posts UI work only while
     * isTiming is true.
     */
    private void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        } else {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isTiming) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The clock starts at 45:00 and reaches 0 after 2,700 counted ticks;
                            // the next tick stops the timer and opens the result.
                            if (remainingMillis <= 0) {
                                isTiming = false;
                                countdownTimer.cancel();
                                showResultDialog();
                            } else {
                                remainingMillis -= 1000;
                                titleView.setText(getTimeText());
                            }

                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * Requires updateQuestionView to have set questionKey and currentQuestion first; when no
     * record exists, one is built from the current question with state 0.
     */
    private void toggleCollect() {
        DrivingDB collectTable = dbController.isExist(questionKey);
        if (collectTable == null) {
            collectTable = new DrivingDB();
            collectTable.setKey(questionKey);
            collectTable.setQuestion(currentQuestion.getQuestion());
            collectTable.setPic(currentQuestion.getPic());
            collectTable.setState(0);
            collectTable.setType(currentQuestion.getType());
            collectTable.setSubject(subject + "");
            collectTable.setAnswer(currentQuestion.getAnswer());
            collectTable.setExplain(currentQuestion.getExplain());
            collectTable.setOption1(currentQuestion.getOption1());
            collectTable.setOption2(currentQuestion.getOption2());
            collectTable.setOption3(currentQuestion.getOption3());
            collectTable.setOption4(currentQuestion.getOption4());
        }
        // Flips the collect flag in memory and on the record together, so the icon and the store
        // agree.
        if (collectFlag == 0) {
            collectFlag = 1;
            collectTable.setCollect(1);
        } else {
            collectFlag = 0;
            collectTable.setCollect(0);
        }
        // States -1 and 3 are normalised to 0 before saving, as in loadRandomQuestions.
        if (collectTable.getState() == -1 || collectTable.getState() == 3) {
            collectTable.setState(0);
        }
        dbController.insertOrReplace(collectTable);
        updateCollectIcon();
    }

    private void updateCollectIcon() {
        // Modes 2 and 4 use this button for submit and delete, so their icons are left alone.
        if (examMode == 1 || examMode == 3) {
            if (collectFlag == 1) {
                collectButton.setImageResource(R.drawable.driving_test_info_collect);
            } else {
                collectButton.setImageResource(R.drawable.driving_test_info_uncollect);
            }
        }
    }

    //跳转后需要刷新前中后
    private void refreshFragments() {
        // Covers currentIndex - 1 to currentIndex + 1, the pages a ViewPager keeps alive with its
        // default offscreen limit of 1; out-of-range neighbours are skipped, and an error from one
        // page is swallowed so the others still refresh.
        for (int i = -1; i < 2; i++) {
            try {
                int index = currentIndex + i;
                if (index < 0 || index >= fragments.size()) {
                    continue;
                }
                Fragment fragment = fragments.get(index);
                if (fragment != null) {
                    ((TestInfoContentFragment) fragment).showExplainIfNeeded();
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        // Unregistering and stopping the timer end event delivery and ticks, and isDestroyed makes
        // any pending posted setup return early.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isDestroyed = true;
        // showAnswerMode is static, so it is reset here to keep the next screen from starting in
        // recite mode.
        showAnswerMode = true;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void setupPager() {
        // Called from network callbacks, so it returns once the activity is destroyed.
        if (isDestroyed) {
            return;
        }
        // A new adapter is bound on each call, so after extra pages or a mode switch the pager
        // shows the current fragments list.
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MineFragmentAdapter(fragmentManager);
        pagerAdapter.setFragments(fragments);
        pager.setAdapter(pagerAdapter);
        if (examMode == 1) {
            // Mode 1 resumes the page saved by onPageSelected and falls back to 0 when that page
            // is beyond the loaded list, e.g. a saved 150 with 100 loaded.
            currentIndex = preferences.getInt(questionType + subject + "now", 0);
            if (currentIndex > fragments.size() - 1) {
                currentIndex = 0;
            }
            pager.setCurrentItem(currentIndex, false);
        }
        totalNumView.setText((currentIndex + 1) + "/" + questionList.size());
        updateQuestionView();
        // Passes an IntPair built from -2 to recount the correct and mistake totals for the new
        // data.
        clickMore(new IntPair(-2));
    }

    //暂停考试dialog
    private void showPauseDialog() {
        // Opening the pause dialog stops the clock; abandon leaves the exam and continue restarts
        // the clock.
        isTiming = false;
        PauseDialog dialog = new PauseDialog(TestInfoActivity.this, "当前做题进度" + (currentIndex + 1) + "/" + questionList.size(), "剩余时间:" + getTimeText());
        dialog.setAbandonListener(new PauseDialog.OnAbandonListener() {
            @Override
            public void onAbandon() {
                finish();
                overridePendingTransition(R.anim.cxdriving_left_in, R.anim.cxdriving_right_out);
            }
        });
        dialog.setContinueListener(new PauseDialog.OnContinueListener() {
            @Override
            public void onContinue() {
                isTiming = true;
            }
        });
        dialog.show();
    }

    //展示考试结果
    private void showResultDialog() {
        DataCache preferences = DataCache.getInstance();
        // The score is the correct percentage rounded down, e.g. 45 right out of 50 gives 90;
        // correctList and mistakeList come from the last refresh in clickMore.
        int singleRatio = correctList.size() * 100 / dbList.size();
        int averageRatio = preferences.getInt(questionType + subject + "ratio", 0);
        // A stored 0 is treated as no history; otherwise the stored value is averaged with this
        // score, e.g. 80 and 90 give 85, so recent exams weigh more than older ones.
        if (averageRatio == 0) {
            preferences.putInt(questionType + subject + "ratio", singleRatio);
        } else {
            preferences.putInt(questionType + subject + "ratio", (averageRatio + singleRatio) / 2);
        }
        // Unanswered is total minus correct minus mistakes, e.g. 50 - 45 - 3 = 2.
        ResultDialog dialog = new ResultDialog(TestInfoActivity.this, "剩余时间:" + getTimeText(), (dbList.size() - correctList.size() - mistakeList.size()) + "", mistakeList.size() + "", singleRatio + "");
        dialog.setRetestListener(new ResultDialog.OnRetestListener() {
            @Override
            public void onRetest() {
                // Retest starts a fresh copy of this screen with the same extras and finishes this
                // one.
                Intent intent = new Intent(TestInfoActivity.this, TestInfoActivity.class);
                intent.putExtra("tag", examMode);
                intent.putExtra("type", questionType);
                intent.putExtra("subject", subject);
                startActivity(intent);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.cxdriving_left_in, R.anim.cxdriving_right_out);
            }
        });
        dialog.setMistakeListener(new ResultDialog.OnMistakeListener() {
            @Override
            public void onShowMistakes() {
                // Reviewing mistakes turns this screen into mode 4 in place: dbList keeps only the
                // records flagged error, questionList and the fragments are rebuilt from it with
                // mistakeOnly set, and the refresh branch then uses dbList as the mistake list.
                if (mistakeList.isEmpty()) {
                    ToastUtil.show("本次模拟无错题");
                } else {
                    dialog.dismiss();
                    currentIndex = 0;
                    // examMode is static and changed here, so later handlers on this screen take
                    // their mistake-mode branches.
                    examMode = 4;
                    titleView.setText("错题记录");
                    titleView.setCompoundDrawables(null, null, null, null);
                    //只保留本次错题
                    List<DrivingDB> after = new ArrayList<>();
                    for (DrivingDB db : dbList) {
                        if (db.isError()) {
                            after.add(db);
                        }
                    }
                    dbList = after;
                    setQuestionsFromDb(dbList);

                    collectButton.setVisibility(View.INVISIBLE);
                    mistakeOnly = true;
                    // A new fragments list replaces the old one, so the new adapter from
                    // setupPager shows only this exam's mistakes.
                    fragments = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        fragments.add(new TestInfoContentFragment(i, questionList.get(i),dbList.get(i),mistakeOnly));
                    }
                    setupPager();
                }
            }
        });
        dialog.show();
    }
}
