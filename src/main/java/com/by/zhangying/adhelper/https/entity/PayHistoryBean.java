package com.by.zhangying.adhelper.https.entity;

/**
 * One past purchase.
 */
public class PayHistoryBean {
}
