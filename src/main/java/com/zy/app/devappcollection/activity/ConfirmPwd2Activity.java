/*
 * Asks for the stored password before passing a memory day or schedule on to its add screen.
 * onCreate sets the window transitions, inflates the binding, copies the caller's extras into
 * fields, then wires the numeric input to verifyPassword. A correct entry forwards the copied data
 * to the screen chosen by the flag extra and closes this one. A wrong entry clears the input and
 * stays.
 */
package com.zy.app.devappcollection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.Fade;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import anim.TransitionHelper;

import cache.CacheManager;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.databinding.GjActivityConfirmPwdBinding;
import com.zy.temporalplanning.entity.MemoryDay;
import com.zy.temporalplanning.entity.Schedule;
import com.zy.temporalplanning.ui.activity.AddMemoryDayActivity;
import com.zy.temporalplanning.ui.activity.AddScheduleActivity;

import presenter.AccountPresenter;

public class ConfirmPwd2Activity extends AppCompatActivity {

    /**
     * Any message sent to this handler closes the activity; returning false lets the Handler's own
     * handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            finish();
            return false;
        }
    });

    private void onBackClick(View view) {
        finish();
    }
    private void verifyPassword(String input) {
        // The comparison is exact and case-sensitive against the password loaded in loadExtras.
        // Flag 1 targets the memory-day screen and flag 2 the schedule screen, each with type 1
        // and the fields copied in loadExtras.
        if (input.equals(pwd)) {
            if (flag == 1) {
                intent = new Intent(ConfirmPwd2Activity.this, AddMemoryDayActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("top", top);
                intent.putExtra("memory", memory);
            } else if (flag == 2) {
                intent = new Intent(ConfirmPwd2Activity.this, AddScheduleActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", title);
                intent.putExtra("date", date);
                intent.putExtra("comment", comment);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("wholeDay", wholeDay);
                intent.putExtra("remindTime", remindTime);
                intent.putExtra("isPrivate", isPrivate);
                intent.putExtra("schedule", schedule);
            }
            // Finishing after the launch removes the password screen from the back stack, so Back
            // from the target screen does not ask again.
            launch(intent);
            finish();
        } else {
            // A wrong entry clears the digits so the user can retry without deleting them.
            binding.num.clearInput();
            Toast.makeText(this, "密码错误，请重试！", Toast.LENGTH_SHORT).show();
        }
    }
    public final void setupWindowTransition() {
        TransitionHelper.getInstance().setTransition(this, new Fade());
        TransitionHelper.getInstance().applyEnterTransition(this);
        TransitionHelper.getInstance().applyExitTransition(this);
    }

    public GjActivityConfirmPwdBinding binding;
    public int flag;
    public Intent intent;
    public String pwd;
    public String path;
    public String title;
    public String date;
    public String comment;
    public String startTime;
    public String endTime;
    public String remindTime;
    public boolean isPrivate;
    public boolean wholeDay;
    public boolean top;
    public MemoryDay memory;
    public Schedule schedule;

    public void initViews() {
        binding.titleBar.setTitle(getString(R.string.orc));
        //返回按钮
        binding.titleBar.setLeftIconOnClickListener(this::onBackClick);

        binding.num.setInputListener(
                this::verifyPassword
        );

    }
    /**
     * Must run after the binding is inflated because it writes tvContent. Missing boolean extras
     * default to false and the flag defaults to 0; missing string and serializable extras stay
     * null.
     */
    public final void loadExtras() {
        pwd = CacheManager.getInstance().getString(AccountPresenter.KEY_PWD);

        flag = getIntent().getIntExtra("flag",0);

        binding.tvContent.setText(R.string.rar);
        memory = (MemoryDay) getIntent().getSerializableExtra("memory");
        schedule = (Schedule) getIntent().getSerializableExtra("schedule");
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        comment = getIntent().getStringExtra("comment");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        remindTime = getIntent().getStringExtra("remindTime");
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        wholeDay = getIntent().getBooleanExtra("wholeDay", false);
        top = getIntent().getBooleanExtra("top", false);
    }
    public final void launch(Intent intent) {
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transitions are set up before the content view is installed. loadExtras runs before
        // initViews so the password and extras are in place before any input can reach
        // verifyPassword.
        setupWindowTransition();
        binding = GjActivityConfirmPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadExtras();
        initViews();

        getLayoutId();
    }

    public int getLayoutId() {
        return R.layout.nd0;
    }

}
