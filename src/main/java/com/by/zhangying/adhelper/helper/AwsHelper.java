package com.by.zhangying.adhelper.helper;

/**
 * Outer name of the object-storage errors. They stay top-level classes in the files
 * AwsHelper$AwsException, AwsHelper$BucketNameException and AwsHelper$KeyException, which already
 * carry the binary names nested classes would have, so AwsHelper declares none itself.
 */
public final class AwsHelper {
    private AwsHelper() {
    }
}
