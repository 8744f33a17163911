package com.zy.app.devappcollection.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.FileUris;

import com.by.zhangying.adhelper.config.AD;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.base.BaseActivity;
import com.zy.app.devappcollection.databinding.ActivityShareBinding;

import java.io.File;

import util.LogUtil;
import util.QrCodeGenerator;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.holder.setPadding(0, (int) LogUtil.ScreenUtils.getStatusBarHeight(), 0, 0);
        binding.ivBack.setOnClickListener(this::onBackClick);
        int successColor = ContextCompat.getColor(this, R.color.waa);
        int normalColor = ContextCompat.getColor(this, R.color.lh4);
        // Both codes get the same arguments except the error correction level: L here, M for the
        // store link.
        binding.ivQrDownload.setImageBitmap(QrCodeGenerator.createQrBitmap(
                        AD.getShareUrl(),
                600,
                0,
                successColor,
                normalColor,
                false,
                0.2f,
                "UTF-8",
                ErrorCorrectionLevel.L
        ));
        binding.ivQrShop.setImageBitmap(QrCodeGenerator.createQrBitmap(
                "market://details?id=" + this.getPackageName(),
                600,
                0,
                successColor,
                normalColor,
                false,
                0.2f,
                "UTF-8",
                ErrorCorrectionLevel.M
        ));
        binding.ivShareBtn.setOnClickListener(this::onShareClick);
    }
    private void onBackClick(View view) {
        finish();
    }
    private void onShareClick(View v) {
        // getPackageResourcePath returns the path of the installed APK, which matches the APK MIME
        // type passed below.
        String path = getApplicationContext().getPackageResourcePath();
        File file = new File(path);
        shareFile(this, file, "application/vnd.android.package-archive", "确定分享");
    }
    public static void shareFile(Context context,File file,String mimeType, String title) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileUris.getUriForFile(context, file.getAbsolutePath());
        // 授予临时读取权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // 设置 MIME 类型
        shareIntent.setType(mimeType);

        Intent chooser = Intent.createChooser(shareIntent, title);
        // 确保有应用可以处理该 Intent
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

}
