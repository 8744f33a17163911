/*
 * Checked exception that carries only a message, for helper errors.
 */
package com.by.zhangying.adhelper.helper;

public class AwsHelper$AwsException extends Exception
{

    public AwsHelper$AwsException(String s)
    {
        super(s);
    }
}
