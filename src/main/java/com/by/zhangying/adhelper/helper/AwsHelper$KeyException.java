/*
 * Message-only subtype of the base helper exception, so it can be caught separately.
 */
package com.by.zhangying.adhelper.helper;

public class AwsHelper$KeyException extends AwsHelper$AwsException
{

    public AwsHelper$KeyException(String s)
    {
        super(s);
    }
}
