/*
 * Adds nothing to StringCallback; it only gives it a named subtype here.
 */
package account;

import com.by.zhangying.adhelper.https.cb.StringCallback;

public class FeedbackStringCallback extends StringCallback {



}
