/*
 * Checks a numeric password entry against a password passed in by the caller or, if none was
 * passed, the stored one, then acts on the type extra. Type 1 confirms a new password: a match
 * stores it, posts set and lock events and returns RESULT_OK. Type 2 hands on to the password
 * screen, and any other type simply returns RESULT_OK.
 */
package com.zy.app.devappcollection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import anim.TransitionHelper;

import cache.CacheManager;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.databinding.GjActivityConfirmPwdBinding;

import presenter.AccountPresenter;

import event.PasswordLockEvent;
import event.PasswordSetEvent;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPwdActivity extends AppCompatActivity {
    private void onBackClick(View view) {
        finish();
    }
    private void verifyPassword(String input) {
        // Every branch below runs only on a match. Any mismatch, whatever the type, falls to the
        // final else, which clears the input and shows the retry toast.
        if (input.equals(pwd)) {
            if (type == 1) {
                if (input.equals(pwd)) {
                    Toast.makeText(this, "密码设置成功！", Toast.LENGTH_SHORT).show();

                    CacheManager.getInstance().putString(AccountPresenter.KEY_PWD, input);
                    // Both events are posted after the password is saved, so a subscriber that
                    // reads the cache on either event finds the new value.
                    EventBus.getDefault().post(new PasswordSetEvent(true));
                    EventBus.getDefault().post(new PasswordLockEvent(true));

                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, "密码两次输入不一致！", Toast.LENGTH_SHORT).show();
                }
            } else if (type == 2){
                // The type is forwarded unchanged to the password screen, and this screen closes
                // so it is not left underneath.
                Intent intent = new Intent(this, PwdActivity.class);
                intent.putExtra("type", type);
                launch(intent);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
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
    public String pwd;
    public int type;
    public void initViews() {
        binding.titleBar.setTitle(getString(R.string.orc));
        //返回按钮
        binding.titleBar.setLeftIconOnClickListener(this::onBackClick);

        binding.num.setInputListener(
                this::verifyPassword
        );

    }
    public final void loadExtras() {
        // A pwd extra takes priority, which lets a caller confirm a password that is not yet
        // stored; without it the saved password is used.
        if (getIntent().hasExtra("pwd")) {
            pwd = getIntent().getStringExtra("pwd");
        } else {
            pwd = CacheManager.getInstance().getString(AccountPresenter.KEY_PWD);
        }
        type = getIntent().getIntExtra("type", 0);

        binding.tvContent.setText(R.string.rar);
    }
    public final void launch(Intent intent) {
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
