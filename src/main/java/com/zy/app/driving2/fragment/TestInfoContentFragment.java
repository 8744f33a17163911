/*
 * Shows one driving-test question on a page and grades the user's choice. initView binds the
 * views; initData fills in the question, picture and options, decides whether the question takes
 * one choice or several, and restores any answer already stored through DbController. initListener
 * picks the confirm button's visibility from the judgment flag that initData sets, and
 * initObserver sends option clicks to handleOptionClick and confirm clicks to the multi-choice
 * check. Both paths end in recordAnswer, which saves or updates a DrivingDB record and posts the
 * result on EventBus. Static state on TestInfoActivity (examMode, showAnswerMode, questionType,
 * subject) steers most branches.
 */
package com.zy.app.driving2.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.zhangying.adhelper.AdManager;
import com.zy.app.driving2.R;
import com.zy.app.driving2.activity.TestInfoActivity;
import com.zy.app.driving2.base.BaseFragment;
import com.zy.app.driving2.bean.DrivingBean;
import com.zy.app.driving2.bean.DrivingDB;
import com.zy.app.driving2.dbmanage.DbController;

import app.pair.IntPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.QuestionKeyGenerator;
import util.ToastUtil;

public class TestInfoContentFragment extends BaseFragment {

    public TextView questionView;
    public ImageView judgeIcon;
    public ImageView picView;
    public TextView option1View;
    public RelativeLayout option1Layout;
    public TextView option2View;
    public RelativeLayout option2Layout;
    public TextView option3View;
    public RelativeLayout option3Layout;
    public TextView option4View;
    public RelativeLayout option4Layout;
    public TextView answerView;
    public TextView explainView;
    public TextView explainTitleView;
    public FrameLayout adContainer;

    /**
     * Letters picked so far in a multi-answer question. It is created only in initData when the
     * answer has two or more letters, so it stays null for true/false and single-answer questions.
     */
    public List<String> selectedList;

    public DrivingBean.ResultDTO.ListDTO listItem;

    /**
     * Page position, used by setUserVisibleHint to show an ad when index % 5 == 0.
     */
    public int index;
    /**
     * True for true/false and single-answer questions, which are graded on the first click. False
     * for multi-answer questions, which need the confirm button.
     */
    public boolean judgment;

    public ImageView confirmButton;

    public DbController dbController;

    public boolean mistakeMode = false;

    /**
     * Record handed in by the activity. In mode 2 or mistakeMode it is the record shown on load,
     * and in mode 2 recordAnswer fills it in place.
     */
    public DrivingDB passedRecord;
    /**
     * Record whose stored selection, if any, initData uses to redraw an answered question.
     */
    public DrivingDB savedRecord;

    /**
     * Indents only the first line by the intrinsic width of the driving_text_info_d drawable;
     * later lines start at margin 0. The width and span are computed once and cached, but a
     * drawable width of 0 would make every call compute them again.
     */
    public final SpannableString createIndentedText(String text) {
        if (indentWidth == 0) {
            indentWidth = getResources().getDrawable(R.drawable.driving_text_info_d).getIntrinsicWidth();
            leadingSpan = new LeadingMarginSpan.Standard(indentWidth, 0);
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(leadingSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Cached indent width in pixels; 0 means createIndentedText has not measured it yet.
     */
    public int indentWidth;
    public LeadingMarginSpan leadingSpan;

    public TextView[] optionViews;

    /**
     * Returns all four options to the unselected look. The "unselect" tag is what
     * handleOptionClick reads to decide whether a click selects or deselects.
     */
    public final void resetOptionStyles() {
        for (TextView optionView : optionViews) {
            optionView.setBackgroundResource(R.drawable.driving_test_select_default);
            optionView.setTag("unselect");
            optionView.setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_unselect));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each argument falls back to the current field value when absent, so missing keys keep
        // earlier values. Read only when the system recreated the page (no listItem), so a new
        // page keeps the record it shares with the activity's dbList.
        if (getArguments() != null && listItem == null) {
            index = getArguments().getInt("index", index);
            listItem = JSON.parseObject(getArguments().getString("listDTO"), DrivingBean.ResultDTO.ListDTO.class);
            passedRecord = JSON.parseObject(getArguments().getString("drivingDB"), DrivingDB.class);
            mistakeMode = getArguments().getBoolean("mistake", mistakeMode);
        }
    }

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; onCreate then
     * restores the fields from the arguments.
     */
    public TestInfoContentFragment() {

    }

    /**
     * Fields are set directly and also written to the arguments as fastjson strings, so onCreate
     * can rebuild them if the system recreates the page.
     */
    public TestInfoContentFragment(int index, DrivingBean.ResultDTO.ListDTO listItem) {
        this.index = index;
        this.listItem = listItem;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("listDTO", JSON.toJSONString(listItem));
        setArguments(bundle);
    }

    /**
     * Same as above, also carrying the record; the "mistake" key is not written, so mistakeMode
     * stays false.
     */
    public TestInfoContentFragment(int index, DrivingBean.ResultDTO.ListDTO listItem, DrivingDB passedRecord) {
        this.index = index;
        this.listItem = listItem;
        this.passedRecord = passedRecord;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("listDTO", JSON.toJSONString(listItem));
        bundle.putString("drivingDB", JSON.toJSONString(passedRecord));
        setArguments(bundle);
    }

    public TestInfoContentFragment(int index, DrivingBean.ResultDTO.ListDTO listItem, DrivingDB passedRecord, boolean mistakeMode) {
        this.index = index;
        this.listItem = listItem;
        this.passedRecord = passedRecord;
        this.mistakeMode = mistakeMode;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("listDTO", JSON.toJSONString(listItem));
        bundle.putString("drivingDB", JSON.toJSONString(passedRecord));
        bundle.putBoolean("mistake", mistakeMode);
        setArguments(bundle);
    }

    @Override
    public void initListener() {
        super.initListener();
        // judgment is assigned in initData, so this visibility choice is only right once initData
        // has run.
        if (TestInfoActivity.examMode == 4 || TestInfoActivity.examMode == 3 || judgment) {
            //单选题、判断题以及模式 3、4 下隐藏提交按钮
            confirmButton.setVisibility(View.INVISIBLE);
        } else {
            //多选提交按钮显示
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public boolean answered = false;

    @Override
    public void initObserver() {
        super.initObserver();
        // All four options share handleOptionClick, which reads the clicked view's text and tag
        // rather than its id.
        option1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOptionClick(option1View);
            }
        });
        option2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOptionClick(option2View);
            }
        });
        option3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOptionClick(option3View);
            }
        });
        option4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOptionClick(option4View);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 allows one attempt: once a selection is stored, confirm does nothing.
                if (TestInfoActivity.examMode == 2 && passedRecord != null && passedRecord.getSelectAnswer() != null) {
                    return;
                }
                // A multi-answer question needs at least two picks before it can be graded; with
                // fewer, a toast is shown and nothing is recorded.
                if (selectedList.isEmpty() || selectedList.size() < 2) {
                    ToastUtil.show("请至少选择两个答案");
                    return;
                }

                // Sorting makes the order of clicks irrelevant: picking C then A builds "AC",
                // which matches an answer stored as "AC". An answer stored in another order, or
                // with spaces, would not match.
                Collections.sort(selectedList);
                StringBuilder sb = new StringBuilder();
                for (String s : selectedList) {
                    sb.append(s);
                }

                // 判断选择的答案是否正确
                int state = (listItem.getAnswer().equals(sb.toString()) ? 1 : 2);
                showSelectedAnswer(listItem.getAnswer());
                recordAnswer(sb.toString(), state);
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.cxdriving_fragment_test_info;
    }

    @Override
    public void initData() {
        super.initData();

        // Needed before the lookups below and by recordAnswer.
        dbController = DbController.getInstance(getActivity());

        questionView.setText(createIndentedText(listItem.getQuestion()));

        String pic = listItem.getPic();

        if (pic != null && !"".equals(pic)) {
            picView.setVisibility(View.VISIBLE);
            // The picture skips both the memory and disk caches, so it is fetched again each time
            // the page binds. INVISIBLE in the else branch keeps the image's space in the layout.
            Glide.with(getActivity()).load(pic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(picView);
        } else {
            picView.setVisibility(View.INVISIBLE);
        }

        // Runs while answered is still false, so in answer mode the answer starts hidden and is
        // shown again below if a stored answer exists.
        showExplainIfNeeded();

        // No third option means a true/false question. Its two options get the labels 对 and 错,
        // whose first characters handleOptionClick uses as the answer letters, and options 3 and 4
        // are removed from the layout.
        if (listItem.getOption3() == null || listItem.getOption3().equals("")) {

            option1View.setText("对");
            option2View.setText("错");
            option3View.setText("");
            option4View.setText("");

            option3Layout.setVisibility(View.GONE);
            option4Layout.setVisibility(View.GONE);

            judgment = true;
            judgeIcon.setImageResource(R.drawable.driving_text_info_p);
        } else {
            option3Layout.setVisibility(View.VISIBLE);
            option4Layout.setVisibility(View.VISIBLE);

            option1View.setText(listItem.getOption1());
            option2View.setText(listItem.getOption2());
            option3View.setText(listItem.getOption3());
            option4View.setText(listItem.getOption4());

            // Whitespace is removed before counting, so "A B" counts as two letters and the
            // question becomes multi-answer. "B" stays single-answer.
            if (listItem.getAnswer().replaceAll("\\s", "").length() >= 2) {
                selectedList = new ArrayList<>();
                judgment = false;
                judgeIcon.setImageResource(R.drawable.driving_text_info_x);
            } else {
                judgment = true;
                judgeIcon.setImageResource(R.drawable.driving_text_info_d);
            }
        }

        // The key hashes the question's content plus a suffix. Outside mode 2 and mistakeMode the
        // stored record is looked up by that key; the non-"all" branch uses the same suffix,
        // subject, as recordAnswer, so answers saved there are found again.
        if (TestInfoActivity.examMode != 2 && !mistakeMode) {
            if (TestInfoActivity.questionType.equals("all")) {
                // With questionType "all", the record stored with suffix "1" is tried first. The
                // one with suffix "4" is used only when the first has no selected answer.
                String key = QuestionKeyGenerator.generate(listItem.getQuestion() + listItem.getPic() + listItem.getOption1()
                        + listItem.getOption2() + listItem.getOption3() + listItem.getOption4() + listItem.getType() + "1");
                String SubKey = QuestionKeyGenerator.generate(listItem.getQuestion() + listItem.getPic() + listItem.getOption1()
                        + listItem.getOption2() + listItem.getOption3() + listItem.getOption4() + listItem.getType() + "4");
                savedRecord = dbController.isExist(key);
                if (savedRecord == null || savedRecord.getSelectAnswer() == null || "".equals(savedRecord.getSelectAnswer())) {
                    savedRecord = dbController.isExist(SubKey);
                }
            } else {
                String key = QuestionKeyGenerator.generate(listItem.getQuestion() + listItem.getPic() + listItem.getOption1()
                        + listItem.getOption2() + listItem.getOption3() + listItem.getOption4() + listItem.getType() + TestInfoActivity.subject);
                savedRecord = dbController.isExist(key);
            }
        } else {
            // In mode 2 or mistakeMode, no lookup is done and the record handed in is shown as is.
            savedRecord = passedRecord;
        }

        if (savedRecord != null && savedRecord.getSelectAnswer() != null && !"".equals(savedRecord.getSelectAnswer())) {
            answered = true;
            String correctAnswer = savedRecord.getAnswer();
            String selectedAnswer = savedRecord.getSelectAnswer();
            //显示选择样式和答案
            if (judgment) {
                // Only the first character of the correct answer is compared, matching the single
                // letter that handleOptionClick stores.
                String answer = correctAnswer.substring(0, 1);

                int index = optionLabels.indexOf(selectedAnswer);
                // Folds 对 (label index 4) and 错 (index 5) onto the first two option views: "错"
                // gives 5 % 4 = 1, which is option2View. A missing label gives -1, and -1 % 4 is
                // still -1 in Java, so the check below skips it.
                index = index % 4;
                if (index != -1) {
                    if (answer.equals(selectedAnswer)) {
                        optionViews[index].setBackgroundResource(R.drawable.driving_test_select_s);
                    } else {
                        optionViews[index].setBackgroundResource(R.drawable.driving_test_select_error);
                    }
                    optionViews[index].setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_select));
                }
            } else {
                // Splitting on "" yields one string per character; empty pieces are skipped so
                // that only letters reach selectedList.
                String[] aa = selectedAnswer.split("");
                for (String s : aa) {
                    if (!"".equals(s)) {
                        selectedList.add(s);
                    }
                }

                showSelectedAnswer(correctAnswer);
            }
            answerView.setText("正确答案:"+correctAnswer);
            explainView.setText(savedRecord.getExplain());

            answerView.setVisibility(View.VISIBLE);
            explainView.setVisibility(View.VISIBLE);
            explainTitleView.setVisibility(View.VISIBLE);
        } else if (TestInfoActivity.examMode == 4) {
            answered = true;
            String correctAnswer = savedRecord != null ? savedRecord.getAnswer() : listItem.getAnswer();
            answerView.setText("正确答案:"+correctAnswer);
            explainView.setText(savedRecord != null ? savedRecord.getExplain() : listItem.getExplain());

            answerView.setVisibility(View.VISIBLE);
            explainView.setVisibility(View.VISIBLE);
            explainTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        questionView = (TextView) findView(R.id.tv_question);
        judgeIcon = (ImageView) findView(R.id.im_question);
        picView = (ImageView) findView(R.id.im_pic);
        option1View = (TextView) findView(R.id.tv_option_1);
        option1Layout = (RelativeLayout) findView(R.id.rl_option_1);
        option2View = (TextView) findView(R.id.tv_option_2);
        option2Layout = (RelativeLayout) findView(R.id.rl_option_2);
        option3View = (TextView) findView(R.id.tv_option_3);
        option3Layout = (RelativeLayout) findView(R.id.rl_option_3);
        option4View = (TextView) findView(R.id.tv_option_4);
        option4Layout = (RelativeLayout) findView(R.id.rl_option_4);
        confirmButton = (ImageView) findView(R.id.im_test_info_confirm);
        answerView = (TextView) findView(R.id.tv_test_info_answer);
        explainView = (TextView) findView(R.id.tv_test_info_explain);
        explainTitleView = (TextView) findView(R.id.tv_test_info_explain_title);
        adContainer = (FrameLayout) findView(R.id.fl_ad);

        // Order must match the first four entries of optionLabels, since label indexes are used
        // directly as positions in this array.
        optionViews = new TextView[]{
                option1View,
                option2View,
                option3View,
                option4View
        };
    }

    /**
     * Ads show only on every fifth page (index 0, 5, 10, …), and only in modes 3 and 4 or in mode
     * 1 while reciting (背题), when the activity shows no side ad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (TestInfoActivity.examMode == 3 || TestInfoActivity.examMode == 4 || (TestInfoActivity.examMode == 1 && !TestInfoActivity.showAnswerMode)) {
                if (index % 5 == 0) {
                    AdManager.getInstance().withPage("cxdriving", "driving_text_act").showInfo(getActivity(), adContainer);
                }
            }
        }
    }

    /**
     * Takes three passes. First every correct letter is styled as an error, then every picked
     * letter, and then the picked letters that are also correct are restyled with
     * driving_test_select_s. For answer "ABD" with picks [A, C], A ends correct and B, C and D end
     * as errors. Every letter must be one of A to D and selectedList must be non-null.
     */
    public final void showSelectedAnswer(String correctAnswer) {
        String[] aa = correctAnswer.split("");
        for (String s : aa) {
            if (!"".equals(s)) {
                int index = optionLabels.indexOf(s);
                optionViews[index].setTag("select");
                optionViews[index].setBackgroundResource(R.drawable.driving_test_select_error);
                optionViews[index].setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_select));
            }
        }

        for (String s : selectedList) {
            int index = optionLabels.indexOf(s);
            optionViews[index].setTag("select");
            optionViews[index].setBackgroundResource(R.drawable.driving_test_select_error);
            optionViews[index].setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_select));
        }

        for (String s : selectedList) {
            for (String s1 : aa) {
                if (s.equals(s1)) {
                    int index = optionLabels.indexOf(s);
                    optionViews[index].setTag("select");
                    optionViews[index].setBackgroundResource(R.drawable.driving_test_select_s);
                    optionViews[index].setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_select));
                    break;
                }
            }
        }
    }

    /**
     * Shows the answer and explanation, then stores the choice under the key built from the
     * question's content and subject, the same key initData uses outside "all" mode. state is 1
     * for right and 2 for wrong.
     */
    public final void recordAnswer(String selectedAnswer, int state) {
        answerView.setText("正确答案:"+listItem.getAnswer());
        explainView.setText(listItem.getExplain());

        answerView.setVisibility(View.VISIBLE);
        explainView.setVisibility(View.VISIBLE);
        explainTitleView.setVisibility(View.VISIBLE);

        String key = QuestionKeyGenerator.generate(listItem.getQuestion() + listItem.getPic() + listItem.getOption1()
                + listItem.getOption2() + listItem.getOption3() + listItem.getOption4() + listItem.getType() + TestInfoActivity.subject);

        // In mode 2 the pick goes only into passedRecord in memory, and that record object is
        // shared with the activity. The database is touched only through the separate wrong-answer
        // record below.
        if (TestInfoActivity.examMode == 2) {
            if (passedRecord == null) {
                passedRecord = new DrivingDB();
            }

            passedRecord.setKey(key);
            passedRecord.setQuestion(listItem.getQuestion());
            passedRecord.setOption1(listItem.getOption1());
            passedRecord.setOption2(listItem.getOption2());
            passedRecord.setOption3(listItem.getOption3());
            passedRecord.setOption4(listItem.getOption4());
            passedRecord.setAnswer(listItem.getAnswer());
            passedRecord.setExplain(listItem.getExplain());
            passedRecord.setPic(listItem.getPic());
            passedRecord.setType(listItem.getType());
            passedRecord.setSubject(TestInfoActivity.subject + "");
            passedRecord.setSelectAnswer(selectedAnswer);
            passedRecord.setState(state);

            // A wrong answer in mode 2 saves the stored record for this key with state 3, creating
            // one from the question if none exists. A right answer resets a stored record to -1
            // only if its isWError() is true.
            if (state == 2) {
                DrivingDB errDrivingDB = dbController.isExist(key);
                if (errDrivingDB == null) {
                    errDrivingDB = new DrivingDB();
                    errDrivingDB.setKey(key);
                    errDrivingDB.setQuestion(listItem.getQuestion());
                    errDrivingDB.setOption1(listItem.getOption1());
                    errDrivingDB.setOption2(listItem.getOption2());
                    errDrivingDB.setOption3(listItem.getOption3());
                    errDrivingDB.setOption4(listItem.getOption4());
                    errDrivingDB.setAnswer(listItem.getAnswer());
                    errDrivingDB.setExplain(listItem.getExplain());
                    errDrivingDB.setPic(listItem.getPic());
                    errDrivingDB.setType(listItem.getType());
                    errDrivingDB.setSubject(TestInfoActivity.subject + "");
                    errDrivingDB.setSelectAnswer(selectedAnswer);
                }
                errDrivingDB.setState(3);
                dbController.insertOrReplace(errDrivingDB);
            } else {
                DrivingDB errDrivingDB = dbController.isExist(key);
                if (errDrivingDB != null && errDrivingDB.isWError()) {
                    errDrivingDB.setState(-1);
                    dbController.insertOrReplace(errDrivingDB);
                }
            }

            if (TestInfoActivity.examMode != 2) {
                passedRecord = dbController.isExist(key);
            }

            if (TestInfoActivity.examMode != 2) {
                if (passedRecord.getState() == -1 || passedRecord.getState() == 3) {
                    passedRecord.setState(0);
                }
                dbController.insertOrReplace(passedRecord);
            }
        } else {
            // Outside mode 2 the stored record is loaded or created, overwritten with the question
            // and the new pick and state, and saved with insertOrReplace.
            passedRecord = dbController.isExist(key);
            if (passedRecord == null) {
                passedRecord = new DrivingDB();
            }

            passedRecord.setKey(key);
            passedRecord.setQuestion(listItem.getQuestion());
            passedRecord.setOption1(listItem.getOption1());
            passedRecord.setOption2(listItem.getOption2());
            passedRecord.setOption3(listItem.getOption3());
            passedRecord.setOption4(listItem.getOption4());
            passedRecord.setAnswer(listItem.getAnswer());
            passedRecord.setExplain(listItem.getExplain());
            passedRecord.setPic(listItem.getPic());
            passedRecord.setType(listItem.getType());
            passedRecord.setSubject(TestInfoActivity.subject + "");
            passedRecord.setSelectAnswer(selectedAnswer);
            passedRecord.setState(state);

            dbController.insertOrReplace(passedRecord);
        }

        // Posts the result as an IntPair with first value -2 and the state 1 or 2 to EventBus
        // subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntPair(-2, state));
    }

    /**
     * In answer mode (答题, showAnswerMode) an unanswered question's answer is hidden; reciting
     * (背题) always shows it, and mode 3 always shows. Called from initData before answered is loaded,
     * so a stored answer is shown again later in initData. Any exception here is swallowed.
     */
    public void showExplainIfNeeded() {
        try {
            if (TestInfoActivity.showAnswerMode && TestInfoActivity.examMode != 3) {
                if (!answered) {
                    answerView.setVisibility(View.INVISIBLE);
                    explainView.setVisibility(View.INVISIBLE);
                    explainTitleView.setVisibility(View.INVISIBLE);
                }
            } else {
                answerView.setText("正确答案:" + listItem.getAnswer());
                explainView.setText(listItem.getExplain());
                answerView.setVisibility(View.VISIBLE);
                explainView.setVisibility(View.VISIBLE);
                explainTitleView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The answer letter is the first character of the trimmed option text, so each option's text
     * must begin with its label ("B…" gives "B", the true/false views give 对 or 错).
     */
    public final void handleOptionClick(TextView textView) {
        String answer = textView.getText().toString().trim().substring(0, 1);

        // Clicks only count in mode 1, or in mode 2 while passedRecord has no selection yet, and
        // that path needs passedRecord to be non-null. In other modes clicks do nothing.
        if (TestInfoActivity.examMode == 1 || (TestInfoActivity.examMode == 2 && passedRecord.getSelectAnswer() == null)) {
            // A second click on a selected option clears it, and for multi-answer questions also
            // removes its letter from selectedList.
            if (textView.getTag().equals("select")) {
                textView.setTag("unselect");
                textView.setBackgroundResource(R.drawable.driving_test_select_default);
                textView.setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_unselect));

                if (!judgment) {
                    selectedList.remove(answer);
                }
            } else {
                // A single-choice click clears the other options, grades against the full answer
                // right away and records it.
                if (judgment) {
                    resetOptionStyles();
                    textView.setTag("select");
                    int state;
                    if (listItem.getAnswer().equals(answer)) {
                        textView.setBackgroundResource(R.drawable.driving_test_select_s);
                        state = 1;
                    } else {
                        textView.setBackgroundResource(R.drawable.driving_test_select_error);
                        state = 2;
                    }
                    textView.setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_select));
                    recordAnswer(answer, state);
                } else {
                    // A multi-answer click only marks the pick, adding it to selectedList once;
                    // grading waits for the confirm button.
                    if (!selectedList.contains(answer)) {
                        selectedList.add(answer);
                    }
                    textView.setTag("select");
                    textView.setBackgroundResource(R.drawable.driving_test_select_s);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.driving_test_info_select));
                }
            }
        }
    }

    /**
     * Label order is fixed: A to D at indexes 0 to 3 match optionViews, and 对 and 错 at 4 and 5 are
     * folded onto the first two views with % 4 in initData.
     */
    public List<String> optionLabels = new ArrayList() {
        {
            add("A");
            add("B");
            add("C");
            add("D");
            add("对");
            add("错");
        }
    };
}
