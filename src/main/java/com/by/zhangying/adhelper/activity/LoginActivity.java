/*
 * Handles phone-and-password login, with UMeng one-key login offered after repeated wrong
 * passwords. onCreate binds the views, pre-fills the last stored name, builds the clickable
 * agreement text, wires the buttons and preloads the one-key page. login() validates the input and
 * calls the server; error codes lead to a register hint or, from the third wrong password, a reset
 * hint that keeps pendingUname. LoginActivity$AuthCallback later uses that name to sign in by
 * token and opens showModifyDialog. The static loginListener hears about success and cancel.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.helper.LoadingDialogHelper;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;
import com.by.zhangying.adhelper.view.CustomDialog;
import com.umeng.umverify.view.UMAuthUIConfig;

import util.ErrorReporter;
import util.LogUtil;
import util.PrefsStore2;

public class LoginActivity extends AppCompatActivity{

    public FrameLayout holderLayout;
    public ImageView backView;
    public TextView titleView;
    public TextView phoneLabel;
    public EditText phoneInput;
    public TextView pwdLabel;
    public EditText pwdInput;
    public ImageView submitButton;
    public ImageView authButton;
    public RadioButton agreementCheck;
    public TextView agreementText;
    /**
     * Mirrors agreementCheck. Each click flips it and writes it back, so a second click unchecks
     * the RadioButton, which otherwise stays checked once tapped.
     */
    public boolean agreementChecked;
    public ImageView logoView;
    public TextView authHintView;

    /**
     * Static, so it outlives the activity and is shared by every instance; it must be set before
     * the page starts if success or cancel is to be heard.
     */
    public static LoginListener loginListener;
    /**
     * UMeng手机一键登录配置
     */
    public static UMAuthUIConfig authUiConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zy_activity_login);
        LogUtil.NetworkUtils.setStatusBarStyle(
                this, ContextCompat.getColor(this, R.color.zy_login_statusbar_bg),
                true, false, true, true);

        bindViews();
        /*通过如下语句，实现之前成功登陆过的用户可以快速登录*/
        final String uname = PrefsStore2.getAdStore().getString("SP_LOGIN_PRE_UNAME");
        // A returning user sees the name filled in and the one-key button and hint hidden;
        // showDialogHint makes them visible again after a failed login.
        if (LogUtil.isNotBlank(uname)) {
            authButton.setVisibility(View.INVISIBLE);
            authHintView.setVisibility(View.INVISIBLE);
            phoneInput.setText(uname);
        }

        // The logo is the app's own launcher icon taken from its ApplicationInfo.
        logoView.setImageResource(getApplicationInfo().icon);

        /*设置同意《隐私协议》*/
        final String defaultStr = getString(R.string.zy_login_agreement);
        final String agreement = getString(R.string.zy_login_desc_agreement);
        final String privateStr = getString(R.string.zy_login_desc_private);
        SpannableString spanString = new SpannableString(defaultStr);
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.zy_login_agreement_light));
        // indexOf returns -1 when agreement is not inside defaultStr, and setSpan then throws, so
        // the three strings must stay consistent in every translation.
        spanString.setSpan(span1, defaultStr.indexOf(agreement), defaultStr.indexOf(agreement)+ agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2= new ForegroundColorSpan(ContextCompat.getColor(this, R.color.zy_login_agreement_light));
        // This colour range uses lastIndexOf, but the clickable range below uses indexOf; the two
        // cover the same text only while privateStr occurs once in defaultStr.
        spanString.setSpan(span2, defaultStr.lastIndexOf(privateStr), defaultStr.lastIndexOf(privateStr)+ privateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first link runs from the first 《 to the first 》 of defaultStr inclusive, so the
        // agreement title must come before the privacy title; it opens agreement type 0.
        spanString.setSpan(createAgreementSpan(0, agreement.substring(agreement.indexOf("《") +1,  agreement.indexOf("》"))),
                defaultStr.indexOf("《"), defaultStr.indexOf("》") +1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link covers the whole privateStr occurrence and opens agreement type 1.
        spanString.setSpan(createAgreementSpan(1, privateStr.substring(privateStr.lastIndexOf("《") +1,  privateStr.lastIndexOf("》"))),
                defaultStr.indexOf(privateStr), defaultStr.indexOf(privateStr)+ privateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spanString);

        //设置状态栏高度
        holderLayout.setPadding(holderLayout.getPaddingLeft(),
                (int) (holderLayout.getPaddingTop() + LogUtil.ScreenUtils.getStatusBarHeight()),
                holderLayout.getPaddingRight(), holderLayout.getPaddingBottom());


        backView.setOnClickListener(this::onCancelClick);
        agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementCheck.setChecked(agreementChecked = !agreementChecked);
            }
        });
        pwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on the password field submits exactly like the submit button, and
                    // returning true consumes the action.
                    login();
                    return true;
                }
                return false;
            }
        });
        submitButton.setOnClickListener(this::onSubmitClick);
        authButton.setOnClickListener(this::onAuthClick);

        //OAuth授权页面预加载
        UMengHelper.preloadLoginPage();
    }

    /**
     * type 0 opens agreement 0 and any other value opens agreement 1; updateDrawState keeps the
     * link colour but drops the underline.
     */
    public final ClickableSpan createAgreementSpan(int type, String subTxt) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (type == 0) AD.openAgreement(LoginActivity.this, 0);
                else AD.openAgreement(LoginActivity.this, 1);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                /*去掉下划线*/
                ds.setUnderlineText(false);
            }
        };
    }

    public final void bindViews() {
        holderLayout = findViewById(R.id.holder);
        backView = findViewById(R.id.iv_zy_login_back);
        titleView = findViewById(R.id.tv_zy_login_title);
        phoneLabel = findViewById(R.id.tv_zy_login_phone);
        phoneInput = findViewById(R.id.et_zy_login_phone);
        pwdLabel = findViewById(R.id.tv_zy_login_pwd);
        pwdInput = findViewById(R.id.et_zy_login_pwd);
        submitButton = findViewById(R.id.iv_zy_login_submit);
        authButton = findViewById(R.id.iv_zy_login_auth);
        agreementCheck = findViewById(R.id.rb_zy_login_agreement_check);
        agreementText = findViewById(R.id.tv_zy_login_agreement);
        logoView = findViewById(R.id.iv_zy_login_icon);
        authHintView = findViewById(R.id.tv_zy_login_auth_hint);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Closes a loading dialog that may have been left open by the one-key flow when the page
        // returns to the front.
        LoadingDialogHelper.getInstance().dismissAfterMinTime();

        //OAuth按钮更新为Error提醒
        final int loginType = UMengHelper.getLoginType();
        // Types -2 and -1 show the error image and the SDK's tag as styled text, while 0 to 2
        // restore the normal image and clear the hint; any other value leaves both as they were.
        if (loginType == -2 || loginType == -1) {
            authButton.setImageResource(R.drawable.zy_login_auth_error);
            setStyledText(authHintView, UMengHelper.getLoginTag());
        }
        else if (loginType == 0 || loginType == 1 || loginType == 2) {
            authButton.setImageResource(R.drawable.zy_login_auth);
            setStyledText(authHintView, null);
        }
    }


    private void onCancelClick(View view) {
        finish();
        // Back navigation through onBackPressed also calls onCancel, so both ways of leaving
        // report a cancel.
        if (loginListener != null) loginListener.onCancel();
    }


    private void onSubmitClick(View view) {
        login();
    }


    private void onAuthClick(View view) {
        // Both checks run before the loading dialog is shown, so a refused tap leaves nothing on
        // screen.
        if (!agreementCheck.isChecked()) {
            LogUtil.showFormattedToast(R.string.zy_login_hint_agreement);
            return;
        }

        if (!UMengHelper.hasVerifySdk()) {
            LogUtil.showFormattedToast(R.string.zy_login_auth_na);
            return;
        }
        LoadingDialogHelper.getInstance().show(R.string.zy_login_auth_waiting);
        // If authUiConfig was never set, a default light-coloured config is built on each tap.
        UMengHelper.setAuthUiConfig(authUiConfig == null ? new UMAuthUIConfig.Builder().setLightColor(true).create() : authUiConfig);
        UMengHelper.loginWithActivity(LoginActivity.this, new LoginActivity$AuthCallback(LoginActivity.this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (loginListener != null) loginListener.onCancel();
    }


    /* 登录逻辑 */

    public int failCount;
    public final void login() {
        //获取uname, pwd
        pendingUname = null;
        final String uname = phoneInput.getText().toString();//可能为至少11位的字串
        final String pwd = pwdInput.getText().toString();

        if (LogUtil.isBlank(uname)) {
            LogUtil.showFormattedToast(R.string.zy_login_hint_phone_empty);
            return;
        }
        // Only the length is checked. For example, a 10-character entry is refused, while any 11
        // or more characters pass.
        if (uname.length() < 11) {
            LogUtil.showFormattedToast(R.string.zy_login_hint_phone_format);
            return;
        }
        if (LogUtil.isBlank(pwd)) {
            LogUtil.showFormattedToast(R.string.zy_login_hint_psd_empty);
            return;
        }
        if (!agreementCheck.isChecked()) {
            LogUtil.showFormattedToast(R.string.zy_login_hint_agreement);
            return;
        }
        // The keyboard is hidden before the loading dialog appears over the form.
        LogUtil.NetworkUtils.hideKeyboard(pwdInput);

        //login with uname & pwd
        LoadingDialogHelper.getInstance().show(R.string.zy_login_hint_waiting);
        RetrofitFactory.getInstance().login(uname, pwd, new UserCallback() {
            @Override
            public void onSuccess(UserBean user) {
                // Stored so that the next onCreate pre-fills this name and hides the one-key
                // option.
                PrefsStore2.getAdStore().putString("SP_LOGIN_PRE_UNAME", user.getUname());
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                finish();
                if (loginListener != null) loginListener.onLoginSuccess(user);
            }
            @Override
            public void onBusinessError(int code, Throwable t) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                ErrorReporter.report(code, t);
                // 101 and 104 show the register hint, 103 is a wrong password, and any other code
                // is only reported.
                switch (code) {
                    case 101:
                    case 104:
                        //提醒先注册
                        showDialogHint(R.string.pm_dialog_hint_register_desc);
                        break;
                    // failCount goes from 0 to 1 and then 2 on the first two wrong passwords. From
                    // the third, with failCount at 2, the name is kept and the reset hint reveals
                    // the one-key button; failCount is not raised further.
                    case 103:
                        //密码错误
                        if (failCount>=2) {
                            //提醒重置密码
                            pendingUname = uname;
                            showDialogHint(R.string.pm_dialog_hint_psd_error_desc);
                        }
                        else failCount++;
                        break;
                }
            }
        });
    }
    public String pendingUname;

    /**
     * Computed lazily on first use and then cached per activity. descFlags[i] is true when symbol
     * i (✔, ✘, ↪) plus a tab is narrower than the widest such pair by at least half a tab.
     */
    public boolean[] descFlags = null;
    public Integer rightColor, errorColor, waitingColor;
    /**
     * Blank text clears the view. Otherwise symbols are padded for alignment and coloured, and the
     * first line is made red and bold.
     */
    public void setStyledText(TextView view, String txt) {
        if (LogUtil.isBlank(txt)) {
            view.setText(null);
            return;
        }
        String text = txt;
        //判断各符号后是否需要补制表符以对齐
        if (descFlags==null) {
            // Worked example: if ✔\t and ✘\t measure 30, ↪\t measures 40 and d is 5, then maxLen
            // is 40 and the flags become true, true, false, so only ✔ and ✘ get an extra tab.
            float d = view.getPaint().measureText("\t") / 2;
            float rst = view.getPaint().measureText("\u2714\t");
            float est = view.getPaint().measureText("\u2718\t");
            float wst = view.getPaint().measureText("\u21aa\t");
            float maxLen = rst > est ? (rst>wst ? rst : wst) : (est>wst ? est : wst);
            descFlags = new boolean[3];
            descFlags[0] = maxLen - rst >= d;
            descFlags[1] = maxLen - est >= d;
            descFlags[2] = maxLen - wst >= d;
        }
        // Colours need a Context, so they are resolved on the first call rather than at field
        // initialisation.
        if (rightColor==null) {
            rightColor = ContextCompat.getColor(this, R.color.zy_login_desc_right);
            errorColor = ContextCompat.getColor(this, R.color.zy_login_desc_error);
            waitingColor = ContextCompat.getColor(this, R.color.zy_login_desc_waiting);
        }

        // replaceAll takes a regex, but none of these symbols is a metacharacter, so every
        // occurrence is matched literally.
        if (descFlags[0]) text = text.replaceAll(String.valueOf('\u2714'), "\u2714\t");
        if (descFlags[1]) text = text.replaceAll(String.valueOf('\u2718'), "\u2718\t");
        if (descFlags[2]) text = text.replaceAll(String.valueOf('\u21aa'), "\u21aa\t");

        SpannableString spannableString = new SpannableString(text);
        boolean first = true;

        // Each symbol gets its own colour at 1.2 times size, and ↪ is also bold; all other
        // characters keep the view's style.
        for (int i=0;i<spannableString.length();i++) {
            char word = spannableString.charAt(i);
            switch (word) {
                case '\u21aa':
                    ForegroundColorSpan span3 = new ForegroundColorSpan(waitingColor);
                    spannableString.setSpan(span3, i, i + 1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    RelativeSizeSpan span2 = new RelativeSizeSpan(1.2f);
                    spannableString.setSpan(span2,i, i + 1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    StyleSpan span4 = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(span4, i, i + 1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case '\u2714':
                    ForegroundColorSpan span5 = new ForegroundColorSpan(rightColor);
                    spannableString.setSpan(span5,i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    RelativeSizeSpan span6 = new RelativeSizeSpan(1.2f);
                    spannableString.setSpan(span6,i, i + 1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case '\u2718':
                    ForegroundColorSpan span7 = new ForegroundColorSpan(errorColor);
                    spannableString.setSpan(span7,i,i+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    RelativeSizeSpan span8 = new RelativeSizeSpan(1.2f);
                    spannableString.setSpan(span8,i,i+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                // Only the first newline counts. Text before it takes the error colour and bold,
                // and text with no newline gets no header styling.
                case '\n':
                    if (first) {
                        first = false;

                        ForegroundColorSpan span = new ForegroundColorSpan(errorColor);
                        spannableString.setSpan(span, 0, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        spannableString.setSpan(boldSpan, 0, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    break;
            }

        }

        view.setText(spannableString);
    }

    public final void showDialogHint(@StringRes int descRes) {
        // Reveals the one-key button and hint that onCreate hides for returning users.
        authButton.setVisibility(View.VISIBLE);
        authHintView.setVisibility(View.VISIBLE);

        CustomDialog dialog = new CustomDialog(DialogConfig.Hint().msgTextRes(descRes).build());
        // Any event from the hint dialog simply closes it.
        dialog.setOnDialogEvent((view, id) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The modify-password dialog for a signed-in user; with AuthType.UMeng it sits over the
     * one-key login page.
     */
    public final void showModifyDialog(UserBean user, AuthType authType) {
        // LoginActivity$4 binds the layout's close, password and submit views once the dialog
        // creates them.
        new CustomDialog(this, DialogConfig.Builder().layoutRes(R.layout.zy_dialog_login_modify)
                .viewDelegate(new LoginActivity$4(this, user, authType)).build()).show();
    }

    /**
     * Marks which flow opened the modify dialog; UMeng means the one-key page is also open.
     */
    public enum AuthType {
        UMeng
    }

    /**
     * onLoginSuccess fires after a password or one-key login; onCancel fires on the back icon or a
     * back press.
     */
    public interface LoginListener {
        void onLoginSuccess(UserBean user);

        void onCancel();
    }
}
