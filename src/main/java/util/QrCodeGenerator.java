/*
 * Renders text as a square QR code bitmap, optionally with the app icon drawn at its center.
 * Charset, error-correction and margin hints are added only when supplied and usable. The text is
 * then encoded into a bit matrix by the writer from CommonUtils.getManager(), with each set module
 * mapped to colorFrBlack and each clear one to colorFrWhite. The pixels are copied into an
 * ARGB_8888 bitmap. Bad input or an encoding failure returns null.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.FloatRange;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Hashtable;

public class QrCodeGenerator {
    /**
     * @param margin   指定边缘宽度
     * @param logoRate Logo缩放比例。[0.1,0.5]
     */
    public static Bitmap createQrBitmap(String str, int size, int margin,
                                        int colorFrBlack, int colorFrWhite, boolean isDrawLogo,
                                        @FloatRange(from = 0.1f, to = 0.5f) float logoRate,
                                        String characterSet, ErrorCorrectionLevel eccLevel) {
        // Sizes of 0 or less and empty text return null.
        if (size <= 0 || LogUtil.isEmpty(str)) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> qrParam = new Hashtable<EncodeHintType, Object>();
            // 设置二维码的字符编码

            if (LogUtil.isNotEmpty(characterSet)) {
                // An unsupported charset name is dropped, leaving the encoder's default charset in
                // place.
                try {
                    Charset.forName(characterSet);
                    qrParam.put(EncodeHintType.CHARACTER_SET, characterSet);
                } catch (UnsupportedCharsetException ignore) {
                }
            }

            // 二维码的纠错级别(排错率),4个级别：
            // L (7%)、M (15%)、Q (25%)、H (30%)
            if (eccLevel != null) {
                qrParam.put(EncodeHintType.ERROR_CORRECTION, eccLevel);
            }

            // 设置边缘宽度
            if (margin >= 0) {
                qrParam.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = CommonUtils.getManager().encode(str, BarcodeFormat.QR_CODE, size, size, qrParam);
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = colorFrBlack;
                    } else {
                        pixels[y * size + x] = colorFrWhite;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (isDrawLogo) {
                // An out-of-range rate falls back to 0.3, since the annotation alone does not
                // enforce the range.
                if (logoRate < 0.1f || logoRate > 0.5f) {
                    logoRate = 0.3f;
                }
                Canvas canvas = new Canvas(bitmap);
                Context appContext = AdManager.getAppContext();
                Drawable appIcon = appContext.getApplicationInfo().loadIcon(appContext.getPackageManager());
                // For a 300 pixel bitmap at rate 0.3, the icon is 90 pixels and the offset is (300
                // - 90) / 2 = 105, so it covers 105 to 195 on both axes.
                int appIconSize = (int) (canvas.getWidth() * logoRate);
                int appIconMargin = (canvas.getWidth() - appIconSize) / 2;
                appIcon.setBounds(0, 0, appIconSize, appIconSize);
                // The icon's bounds start at 0, so the canvas is shifted to center it and then
                // shifted back.
                canvas.translate(appIconMargin, appIconMargin);
                appIcon.draw(canvas);
                canvas.translate(-appIconMargin, -appIconMargin);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
