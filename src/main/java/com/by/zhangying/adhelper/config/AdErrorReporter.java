/*
 * Sends ad and crash error reports to Umeng analytics, putting the detailed text under the single
 * event id "custom_error_sdk". reportEvent, reportCrash, the four network error reporters and
 * reportKillProcess do nothing unless AD.hasFlagB(32) returns true. A network error reporter first
 * sends a short code such as "tx_video_3001" at once. It then hands the longer message to
 * reportAsync, which runs reportNow on LogUtil.executor. reportNow strips whitespace, cuts the
 * text into byte-bounded chunks and passes each chunk to recordEvent, which fills the shared
 * eventParams map under a fair lock.
 */
package com.by.zhangying.adhelper.config;

import android.content.Context;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import util.LogUtil;

public class AdErrorReporter {
    /**
     * Reused by every recordEvent call; within this class it holds one entry per send and is only
     * touched while lock is held.
     */
    public static Map<String, Object> eventParams = new HashMap<>();
    /**
     * Fair mode grants the lock to the longest-waiting thread, so chunks queued by concurrent
     * reporters are sent in roughly the order they waited.
     */
    public static ReentrantLock lock = new ReentrantLock(true);
    /**
     * Supplies the time stamp that each network error reporter places between the error code and
     * the message, with dots between date fields and colons between time fields.
     */
    public static SimpleDateFormat errorTimeFormat = new SimpleDateFormat("yyyy.MM.dd.HH:mm:ss");
    /**
     * The first pattern matches one CJK unified ideograph (U+4E00 to U+9FA5). The second matches
     * one full-width or CJK punctuation mark, such as the full-width comma, parentheses, curly
     * quotes, dashes, the ellipsis and CJK brackets. reportNow applies matches() to a single code
     * point at a time.
     */
    public static Pattern
            chineseCharPattern = Pattern.compile("[\\u4e00-\\u9fa5]"),
            fullWidthPunctPattern = Pattern.compile("[\\uFF01]|[\\uFF0C-\\uFF0E]|[\\uFF1A-\\uFF1B]|[\\uFF1F]|[\\uFF08-\\uFF09]|[\\u3001-\\u3002]|[\\u3010-\\u3011]|[\\u201C-\\u201D]|[\\u2013-\\u2014]|[\\u2018-\\u2019]|[\\u2026]|[\\u3008-\\u300F]|[\\u3014-\\u3015]");

    // Splits the message into chunks that fit the 256-byte event value limit; Chinese characters and punctuation count as 3 bytes.
    public static void reportNow(String eventName, String prefix, String msg) {
        // Nothing is sent unless LogUtil.isNotEmpty accepts the message.
        if (LogUtil.isNotEmpty(msg)) {
            // Removes every whitespace character, so a message of only spaces becomes empty and is
            // then sent as the prefix alone by the branch below.
            msg = msg.replaceAll("[\\s\\n\\r\\t]", "");
            // This is the budget left for the message after the prefix, measured with the default
            // charset; a 10-byte prefix leaves 246.
            int maxLen = 256 - prefix.getBytes().length;
            // A prefix of 256 bytes or more leaves no room to split, so the whole text goes out as
            // one event; a message that already fits is also sent as one.
            if (maxLen <= 0 || msg.getBytes().length <= maxLen) {
                recordEvent(eventName, prefix + msg);
            } else {
                StringBuilder sb = new StringBuilder();
                int byteLen = 0, charLen;
                boolean flag;
                // Steps by code point rather than by char, so a surrogate pair is never cut
                // between two chunks.
                for (int i = 0, cp = 0; i < msg.length(); i += Character.charCount(cp)) {
                    cp = msg.codePointAt(i);
                    String c = new String(Character.toChars(cp));
                    flag = chineseCharPattern.matcher(c).matches()
                            || fullWidthPunctPattern.matcher(c).matches();
                    // A character matching either pattern counts as 3 bytes; every other character
                    // counts as its encoded length.
                    charLen = flag ? 3 : c.getBytes().length;
                    byteLen += charLen;
                    // With a budget of 246, take 100 Chinese characters (300 counted bytes):
                    // characters 1 to 82 bring the total to exactly 246 and are kept. The 83rd
                    // would make 249, so the 82-character chunk is sent and counting restarts.
                    if(byteLen<=maxLen){
                        sb.append(c);
                    } else {
                        recordEvent(eventName, prefix + sb.toString());
                        sb.setLength(0);
                        // The character that overflowed opens the new chunk, so its own count
                        // becomes the new running total.
                        byteLen = charLen;
                        sb.append(c);
                    }
                }
                // Flushes the final partial chunk; in the example above it holds the remaining 18
                // characters (54 counted bytes).
                recordEvent(eventName, prefix + sb.toString());
            }
        }
    }

    public static void reportAsync(String eventName, String prefix, String msg) {
        // Returns without waiting; the splitting and sending happen on LogUtil.executor.
        LogUtil.executor.execute(() -> reportChunked(eventName, prefix, msg));
    }

    public static void reportChunked(String eventName, String prefix, String msg) {
        reportNow(eventName, prefix, msg);
    }

    /**
     * Builds "<network>_<placement>_<action>" from three independent switches. For example,
     * adSource 2, VIDEO and actionType 1 give "tx_video_show", and unmatched values fall back to
     * "none_", "unknown_" and "na". A null ad throws NullPointerException at the enum switch.
     */
    public static String getEventName(int actionType, int adSource, ADConfig.Ad ad) {
        StringBuilder sb = new StringBuilder();
        switch (adSource) {
            case 1:
                sb.append("csj_");
                break;
            case 2:
                sb.append("tx_");
                break;
            case 3:
                sb.append("ks_");
                break;
            case 4:
                sb.append("hw_");
                break;
            default:
                sb.append("none_");
        }
        switch (ad) {
            case INFO:
                sb.append("info_");
                break;
            case LINFO:
                sb.append("info_left_");
                break;
            case BANNER:
                sb.append("ban_");
                break;
            case VIDEO:
                sb.append("video_");
                break;
            case SCREEN:
                sb.append("lscr_");
                break;
            case COOPEN:
                sb.append("oppo_");
                break;
            default:
                sb.append("unknown_");
        }
        switch (actionType) {
            case 0:
                sb.append("req");
                break;
            case 1:
                sb.append("show");
                break;
            case 2:
                sb.append("show_error");
                break;
            case 3:
                sb.append("click");
                break;
            default:
                sb.append("na");
        }
        return sb.toString();
    }

    /**
     * @param ad {@link com.by.zhangying.adhelper.ADConfig.Ad}
     * @return 广告类型代码
     * */
    public static int getAdTypeCode(ADConfig.Ad ad) {
        // The numbering matches the type argument of the get*Prefix helpers: VIDEO gives 4, and
        // getTxPrefix(4) gives "tx_video_". Any other constant gives 0.
        switch (ad) {
            case COOPEN:
                return 1;
            case INFO:
                return 2;
            case LINFO:
                return 3;
            case VIDEO:
                return 4;
            case BANNER:
                return 5;
            case SCREEN:
                return 6;
            default:
                return 0;
        }
    }

    public static void reportEvent(Context context, String eventName) {
        if (AD.hasFlagB(32))
            MobclickAgent.onEvent(context, eventName);
    }

    /**
     * Sends msg at once as the crash_error value, then sends clsName through the chunked path with
     * msg and exceptionClsName folded into the prefix. A long msg therefore shrinks the room per
     * chunk, and past 256 bytes it forces one unsplit event.
     */
    public static void reportCrash(String msg, String exceptionClsName, String clsName) {
        if (AD.hasFlagB(32)) {
            Map<String, Object> params = new HashMap<>();
            params.put("crash_error", msg);
            MobclickAgent.onEventObject(AdManager.getAppContext(), "custom_error_sdk", params);
            reportAsync("crash_error_msg", msg + "_" + exceptionClsName + "_", clsName);
        }

    }

    /**
     * Example: type 4 and code 1001 send ad_error "hw_video_1001" at once. A background event then
     * carries the prefix "hw_video_1001_", the formatted time and "_", followed by msg in chunks.
     * The next three reporters differ only in the prefix helper they call.
     */
    public static void reportHwError(int type, int code, String msg) {
        if (AD.hasFlagB(32)) {
            Map<String, Object> params = new HashMap<>();
            String val = getHwPrefix(type) + code;
            params.put("ad_error", val);
            MobclickAgent.onEventObject(AdManager.getAppContext(), "custom_error_sdk", params);
            reportAsync("ad_error_msg",
                    val + "_" +
                            errorTimeFormat.format(new Date()) + "_", msg);
        }
    }

    public static void reportCsjError(int type, int code, String msg) {
        if (AD.hasFlagB(32)) {
            Map<String, Object> params = new HashMap<>();
            String val = getCsjPrefix(type) + code;
            params.put("ad_error", val);
            MobclickAgent.onEventObject(AdManager.getAppContext(), "custom_error_sdk", params);
            reportAsync("ad_error_msg",
                    val + "_" +
                            errorTimeFormat.format(new Date()) + "_", msg);
        }
    }

    public static void reportKsError(int type, int code, String msg) {
        if (AD.hasFlagB(32)) {
            Map<String, Object> params = new HashMap<>();
            String val = getKsPrefix(type) + code;
            params.put("ad_error", val);
            MobclickAgent.onEventObject(AdManager.getAppContext(), "custom_error_sdk", params);
            reportAsync("ad_error_msg",
                    val + "_" +
                            errorTimeFormat.format(new Date()) + "_", msg);
        }
    }

    public static void reportTxError(int type, int code, String msg) {
        if (AD.hasFlagB(32)) {
            Map<String, Object> params = new HashMap<>();
            String val = getTxPrefix(type) + code;
            params.put("ad_error", val);
            MobclickAgent.onEventObject(AdManager.getAppContext(), "custom_error_sdk", params);
            reportAsync("ad_error_msg",
                    val + "_" +
                            errorTimeFormat.format(new Date()) + "_", msg);
        }
    }

    public static void reportKillProcess(Context context) {
        if (AD.hasFlagB(32)) {
            MobclickAgent.onKillProcess(context);
        }
    }

    /**
     * The map is shared, so the lock keeps one thread's put from mixing with another thread's
     * send. A failure in the send is printed and swallowed, and finally always releases the lock.
     * The second parameter is the value stored under eventName, the only entry each send carries.
     */
    public static void recordEvent(String eventName, String prefix) {
        lock.lock();
        try {
            eventParams.clear();
            eventParams.put(eventName, prefix);
            // Every chunk goes out under the same event id; eventName only becomes the parameter
            // key.
            MobclickAgent.onEventObject(AdManager.getAppContext(), "custom_error_sdk", eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Types 1 to 6 map to open, info, info_left, video, ban and lscr, and any other value gives
     * "hw_unknow_". The Ks and Tx helpers use the same numbering.
     */
    public static String getHwPrefix(int i) {
        switch (i) {
            case 1:
                return "hw_open_";
            case 2:
                return "hw_info_";
            case 3:
                return "hw_info_left_";
            case 4:
                return "hw_video_";
            case 5:
                return "hw_ban_";
            case 6:
                return "hw_lscr_";
        }
        return "hw_unknow_";
    }

    /**
     * Types 7 to 9 exist only in this helper; passing 7 to the other helpers yields their
     * "_unknow_" prefix.
     */
    public static String getCsjPrefix(int i) {
        switch (i) {
            case 1:
                return "csj_open_";
            case 2:
                return "csj_info_";
            case 3:
                return "csj_info_left_";
            case 4:
                return "csj_video_";
            case 5:
                return "csj_ban_";
            case 6:
                return "csj_lscr_";
            case 7:
                return "csj_dpv_ad_";
            case 8:
                return "csj_dpv_video_";
            case 9:
                return "csj_dpn_";
        }
        return "csj_unknow_";
    }

    public static String getKsPrefix(int i) {
        switch (i) {
            case 1:
                return "ks_open_";
            case 2:
                return "ks_info_";
            case 3:
                return "ks_info_left_";
            case 4:
                return "ks_video_";
            case 5:
                return "ks_ban_";
            case 6:
                return "ks_lscr_";
        }
        return "ks_unknow_";
    }

    public static String getTxPrefix(int i) {
        switch (i) {
            case 1:
                return "tx_open_";
            case 2:
                return "tx_info_";
            case 3:
                return "tx_info_left_";
            case 4:
                return "tx_video_";
            case 5:
                return "tx_ban_";
            case 6:
                return "tx_lscr_";
        }
        return "tx_unknow_";
    }
}
