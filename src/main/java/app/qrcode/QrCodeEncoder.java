/*
 * Encodes text as a QR code with ZXing and scales its module grid into a BitMatrix. encode checks
 * the arguments, reads the error correction level and margin from the hints, and passes the code
 * to renderMatrix. renderMatrix picks the largest whole-number module size that fits the matrix
 * plus its quiet zone, then centres the matrix.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class QrCodeEncoder {
    public static BitMatrix renderMatrix(QRCode result, int width, int height, int quietZone) {
        ByteMatrix matrix = result.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // The output is never smaller than the matrix plus a quiet zone on each side; e.g. width 0
        // with a 21-module code and quiet zone 4 gives 29, scale 1 and left padding 4.
        int outputWidth = Math.max(width, matrixWidth + (quietZone * 2));
        int outputHeight = Math.max(height, matrixHeight + (quietZone * 2));
        // Integer division floors the scale; e.g. 200x200 for 21 modules and quiet zone 4 gives
        // scale 200/29 = 6, and left padding (200-126)/2 = 37 centres the code, with leftover
        // pixels becoming margin.
        int scale = Math.min(outputWidth / (matrixWidth + (quietZone * 2)), outputHeight / (matrixHeight + (quietZone * 2)));
        int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
        int topPadding = (outputHeight - (matrixHeight * scale)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int outputY = topPadding;
        for (int y = 0; y < matrixHeight; y++) {
            int scaledOutputX = leftPadding;
            for (int x = 0; x < matrixWidth; x++) {
                // Each dark module fills a scale-by-scale square.
                if (matrix.get(x,y)==1) {
                    output.setRegion(scaledOutputX, outputY, scale, scale);
                }
                scaledOutputX += scale;
            }
            outputY += scale;
        }
        return output;
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (desiredWidth < 0 || desiredHeight < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + desiredWidth + "x" + desiredHeight);
        } else {
            QRCode code;
            // Defaults are a quiet zone of 4 modules and error correction L, unless the hints
            // override them.
            int quietZone = 4;
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // Hint values are read through toString, so the level may be given as the enum
                    // or its name, and the margin as a number or a numeric string; any other text
                    // makes valueOf or parseInt throw.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                }
            }
            code = Encoder.encode(contents, errorCorrectionLevel, hints);
            return renderMatrix(code, desiredWidth, desiredHeight, quietZone);
        }
    }
}
