// Stand-in for UMeng push's message: the raw JSON a vendor click carries.
package com.umeng.message.entity;

public class UMessage {
    public final String raw;

    public UMessage(String raw) {
        this.raw = raw;
    }
}
