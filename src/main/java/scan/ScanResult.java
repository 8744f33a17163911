/*
 * Holds the decoded text and ZXing result metadata; toString returns the text alone.
 */
package scan;

import com.google.zxing.ResultMetadataType;

import java.util.Map;

public final class ScanResult {
    public String text;
    public Map<ResultMetadataType, Object> metadata;

    public Map<ResultMetadataType, Object> getMetadata() {
        return this.metadata;
    }

    public String toString() {
        return this.text;
    }
}
