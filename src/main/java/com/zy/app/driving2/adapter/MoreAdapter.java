/*
 * Grid of question numbers for jumping between questions, each cell showing a current marker and a
 * right, wrong or hidden status mark. The constructor picks the right and wrong record lists from
 * exam state held in static fields of TestInfoActivity, either from the records passed in or from
 * database queries. Binding a cell rebuilds the question's key from its text, picture, options,
 * type and subject and compares it with stored record keys. A tap sets the current position and
 * posts an IntPair with the index on EventBus.
 */
package com.zy.app.driving2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.app.driving2.R;
import com.zy.app.driving2.activity.TestInfoActivity;
import com.zy.app.driving2.bean.DrivingBean;
import com.zy.app.driving2.bean.DrivingDB;
import com.zy.app.driving2.dbmanage.DbController;

import app.pair.IntPair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import util.QuestionKeyGenerator;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> {

    public Activity activity;
    public List<DrivingBean.ResultDTO.ListDTO> items;
    /**
     * Index drawn with the current marker; a tap updates it, but only cells rebound afterward show
     * the change.
     */
    public int currentPosition;
    /**
     * Scratch flag reset on each bind; it only carries the match result from the right-record pass
     * to the wrong-record pass.
     */
    public boolean  answered = false;
    public List<DrivingDB> rightRecords;
    public List<DrivingDB> errorRecords;

    public MoreAdapter(Activity activity,List<DrivingBean.ResultDTO.ListDTO> items,int currentPosition,List<DrivingDB> records) {
        this.activity = activity;
        this.items = items;
        this.currentPosition = currentPosition;
        // Exam mode 2 or question type "all" sorts the passed records into right and wrong;
        // records marked neither are dropped.
        if (TestInfoActivity.examMode == 2 || TestInfoActivity.questionType.equals("all") ){
            rightRecords = new ArrayList<>();
            errorRecords = new ArrayList<>();
            for (DrivingDB db:records) {
                if (db.isRight()){
                    rightRecords.add(db);
                } else if (db.isError()){
                    errorRecords.add(db);
                }
            }
        } else if (TestInfoActivity.examMode == 4) {
            DbController controller = DbController.getInstance(activity);
            rightRecords = controller.searchAllState(TestInfoActivity.questionType,""+ TestInfoActivity.subject,1);
            errorRecords = controller.searchAllMistake(TestInfoActivity.questionType,""+ TestInfoActivity.subject);
        }else {
            DbController controller = DbController.getInstance(activity);
            rightRecords = controller.searchAllState(TestInfoActivity.questionType,""+ TestInfoActivity.subject,1);
            errorRecords = controller.searchAllState(TestInfoActivity.questionType,""+ TestInfoActivity.subject,2);
        }
    }

    @NonNull
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.cxdriving_item_more, parent, false);
        MoreViewHolder moreViewHolder = new MoreViewHolder(inflate);
        return moreViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreViewHolder holder, int position) {
        // Reset per bind since the field is shared across all cells.
        answered = false;
        DrivingBean.ResultDTO.ListDTO listDTO = items.get(position);
        if (position == currentPosition){
            holder.selectImage.setImageResource(R.drawable.driving_item_more_current);
        } else {
            holder.selectImage.setImageResource(R.drawable.driving_item_more_default);
        }

        // Right records are checked first, so a question found in both lists shows as correct.
        for (DrivingDB db:rightRecords) {
            if (TestInfoActivity.questionType.equals("all")){
                // With type "all", keys are built with subject suffixes "1" and "4" and a match on
                // either counts, so records of both subjects apply.
                String keySubject1 = (listDTO.getQuestion()+ listDTO.getPic()+ listDTO.getOption1()+ listDTO.getOption2()+ listDTO.getOption3()+ listDTO.getOption4()+ listDTO.getType()+"1");
                String keySubject1Re = QuestionKeyGenerator.generateKey(keySubject1);
                String keySubject4 = (listDTO.getQuestion()+ listDTO.getPic()+ listDTO.getOption1()+ listDTO.getOption2()+ listDTO.getOption3()+ listDTO.getOption4()+ listDTO.getType()+"4");
                String keySubject4Ae = QuestionKeyGenerator.generateKey(keySubject4);
                if (db.getKey().equals(keySubject1Re) || db.getKey().equals(keySubject4Ae)){
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.statusImage.setImageResource(R.drawable.driving_item_more_correct);
                    answered = true;
                    break;
                }
            } else {
                // Otherwise the suffix is TestInfoActivity.subject, e.g. subject 4 appends "4"
                // after the type; this concatenation must stay in step with how record keys are
                // written or no cell will match.
                String keySubject = (listDTO.getQuestion()+ listDTO.getPic()+ listDTO.getOption1()+ listDTO.getOption2()+ listDTO.getOption3()+ listDTO.getOption4()+ listDTO.getType()+ TestInfoActivity.subject);
                String keySubjectRe = QuestionKeyGenerator.generateKey(keySubject);
                if (db.getKey().equals(keySubjectRe)){
                    holder.statusImage.setVisibility(View.VISIBLE);
                    holder.statusImage.setImageResource(R.drawable.driving_item_more_correct);
                    answered = true;
                    break;
                }
            }
        }
        // Only reached when no right record matched; wrong records get the mistake image.
        if (!answered){
            for (DrivingDB db:errorRecords) {
                if (TestInfoActivity.questionType.equals("all")){
                    String keySubject1 = (listDTO.getQuestion()+ listDTO.getPic()+ listDTO.getOption1()+ listDTO.getOption2()+ listDTO.getOption3()+ listDTO.getOption4()+ listDTO.getType()+"1");
                    String keySubject1Re = QuestionKeyGenerator.generateKey(keySubject1);
                    String keySubject4 = (listDTO.getQuestion()+ listDTO.getPic()+ listDTO.getOption1()+ listDTO.getOption2()+ listDTO.getOption3()+ listDTO.getOption4()+ listDTO.getType()+"4");
                    String keySubject4Ae = QuestionKeyGenerator.generateKey(keySubject4);
                    if (db.getKey().equals(keySubject1Re) || db.getKey().equals(keySubject4Ae)){
                        holder.statusImage.setVisibility(View.VISIBLE);
                        holder.statusImage.setImageResource(R.drawable.driving_item_more_mistake);
                        answered = true;
                        break;
                    }
                } else {
                    String keySubject = (listDTO.getQuestion()+ listDTO.getPic()+ listDTO.getOption1()+ listDTO.getOption2()+ listDTO.getOption3()+ listDTO.getOption4()+ listDTO.getType()+ TestInfoActivity.subject);
                    String keySubjectRe = QuestionKeyGenerator.generateKey(keySubject);
                    if (db.getKey().equals(keySubjectRe)){
                        holder.statusImage.setVisibility(View.VISIBLE);
                        holder.statusImage.setImageResource(R.drawable.driving_item_more_mistake);
                        answered = true;
                        break;
                    }
                }
            }
        }
        // Without a match the status image is hidden but keeps its layout space, clearing any mark
        // left on a recycled holder.
        if (!answered){
            holder.statusImage.setVisibility(View.INVISIBLE);
        }

        // Cells are numbered from 1, so position 0 shows "1".
        holder.numberText.setText(""+(position+1));
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                // Subscribers receive the zero-based index wrapped in IntPair; the previous
                // current cell keeps its marker until rebound.
                EventBus.getDefault().post(new IntPair(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public ImageView selectImage,statusImage;

        public MoreViewHolder(@NonNull View v) {
            super(v);
            statusImage = v.findViewById(R.id.im_more_item);
            selectImage = v.findViewById(R.id.im_more_se_item);
            numberText = v.findViewById(R.id.tv_more_item);
        }
    }
}
