package com.by.zhangying.adhelper.https.entity;

/**
 * An answered feedback: the question the user sent and the answer.
 */
public class FeedbackBean {
    private String q;
    private String a;

    public String getQ() {
        return q;
    }

    public String getA() {
        return a;
    }
}
