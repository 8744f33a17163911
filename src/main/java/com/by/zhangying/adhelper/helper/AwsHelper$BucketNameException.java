/*
 * Subtype of the base helper exception, built with only a message.
 */
package com.by.zhangying.adhelper.helper;

public class AwsHelper$BucketNameException extends AwsHelper$AwsException
{

    public AwsHelper$BucketNameException(String s)
    {
        super(s);
    }
}
