/*
 * Handles password entry in two modes chosen by the "type" int extra. Mode 1 is first-time setup:
 * it forwards the entered password to ConfirmPwdActivity and passes that page's result code back.
 * Mode 2 is a change: it stores the password directly under AccountPresenter.KEY_PWD and closes
 * the page one second later through the handler. onCreate also builds a usage hint naming the
 * enabled tabs. readTypeExtra must run before setupViews, because setupViews branches on type.
 */
package com.zy.app.devappcollection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cache.CacheManager;

import com.by.zhangying.adhelper.helper.TabsHelper;
import com.by.zhangying.adhelper.https.entity.Tabs;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.databinding.GjActivityPwdBinding;
import com.zy.app.view.ZYGridLayout;

import util.ToastUtil;

import presenter.AccountPresenter;

import anim.TransitionHelper;

import util.ResultFragment;

/**
 * 用于设置或修改密码的页面
 */
public class PwdActivity extends AppCompatActivity {

  public int type;
  /**
   * Handler(Callback) binds to the looper of the constructing thread. Every message it receives,
   * whatever its code, closes the page.
   */
  public Handler handler = new Handler(this::handleMessage);
  public GjActivityPwdBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupTransitions();
    binding = GjActivityPwdBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Must come before setupViews. With the extra missing, type is 0 and neither mode's texts are
    // applied.
    readTypeExtra();
    setupViews();
    getLayoutRes();

    // Names of shown tabs are joined with "、", added only before the second and later entries. For
    // example, schedule and memoryday both shown give od9、dw0, then m1x is appended and cny is
    // prefixed. With none shown, the text is just cny followed by m1x.
    StringBuilder builder = new StringBuilder();
    for (Tabs.TabsBean.ChildrenBean bean : TabsHelper.getTabs().getTabs().getChildren()) {
      if (bean.getShow().getValue() == 1) {
        switch (bean.getTid()) {
          case "schedule":
            builder.append((builder.length() > 0 ? "、" : "")).append(getString(R.string.od9));
            break;

          case "memoryday":
            builder.append((builder.length() > 0 ? "、" : "")).append(getString(R.string.dw0));
            break;

          // Inflates the video layout unattached, only to read the show values of its two grids. A
          // grid missing from that layout is skipped through the null checks.
          case "video":
            LayoutInflater inflater = LayoutInflater.from(this);
            View root = inflater.inflate(com.zy.app.video.R.layout.fragment_custom_ui_video, null);
            ZYGridLayout gridVideos = root.findViewById(com.zy.app.video.R.id.yie);
            ZYGridLayout gridAlbum = root.findViewById(com.zy.app.video.R.id.ntp);

            if (gridVideos != null && gridVideos.getShowValue() == 1) {
              builder.append((builder.length() > 0 ? "、" : "")).append(getString(com.zy.app.video.R.string.home_use_hint_video));
            }

            if (gridAlbum != null && gridAlbum.getShowValue() == 1) {
              builder.append((builder.length() > 0 ? "、" : "")).append(getString(com.zy.app.video.R.string.home_use_hint_album));
            }
            break;
        }
      }
    }

    builder.append(getString(R.string.m1x));
    binding.tvUseHint.setText(getString(R.string.cny) + builder.toString());


  }

  public final void setupTransitions() {
    TransitionHelper.getInstance().setTransition(this, new Fade());
    TransitionHelper.getInstance().applyEnter(this);
    TransitionHelper.getInstance().applyExit(this);
  }

  public void setupViews() {
    // Type 1 shows the usage hint and type 2 hides it. Any other type keeps the layout's defaults.
    if (type == 1) {// 设置密码
      binding.titleBar.setTitle(getString(R.string.l9r));
      binding.tvContent.setText(R.string.rtd);
      ToastUtil.show(
          "如忘记密码，可长按删除键查看！"
      );
      binding.tvUseHint.setVisibility(View.VISIBLE);
    } else if (type == 2) {// 修改密码
      binding.tvContent.setText(R.string.rar);
      binding.titleBar.setTitle(getString(R.string.yxo));
      binding.tvUseHint.setVisibility(View.GONE);
    }

    binding.titleBar.setLeftIconOnClickListener(v -> onBackClick(v));
    binding.num.setInputListener(password -> onPasswordEntered(password));
  }

  private void onBackClick(View v) {
    finish();
  }

  private void onPasswordEntered(String password) {
    // The confirm page receives the password through the "pwd" extra. Whatever result code it
    // returns is copied to this page's result, its data is ignored, and this page then finishes.
    if (type == 1) {// 首次设置密码
      ResultFragment.launch(this, new ResultFragment.ResultCallback() {
        @Override
        public Intent createIntent(Context context) {
          return new Intent(PwdActivity.this, ConfirmPwdActivity.class)
              .putExtra("type", 1)
              .putExtra("pwd", password)
              ;
        }

        @Override
        public void onResult(int resultCode, Intent data) {
          setResult(resultCode);
          finish();
        }
      });
    } else if (type == 2) {// 修改密码
      // Mode 2 saves the new password at once, without a confirmation screen.
      CacheManager.getInstance().putString(AccountPresenter.KEY_PWD,password);
      ToastUtil.show("密码修改成功！");
      // The message code 0 has no meaning of its own; handleMessage finishes the page after the
      // 1000 ms delay whatever the code.
      handler.sendEmptyMessageDelayed(0, 1000);
    }
  }

  private boolean handleMessage(Message msg) {
    finish();
    return false;
  }

  public final void readTypeExtra() {
    // Defaults to 0 when the extra is absent.
    type = getIntent().getIntExtra("type", 0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public int getLayoutRes() {
    return R.layout.hrh;
  }
}
