/*
 * A parameter map for a record request: url_path is a fixed path with mark appended, so mark "a1"
 * gives "/zy/v1/app/res/record/a1", and token always holds the same formatted string.
 */
package com.by.zhangying.adhelper.https;

import java.util.HashMap;

class AdRecordParams extends HashMap<String, Object> {
    public final AdRequestManager adRequestManager;
    public final String mark;

    public AdRecordParams(AdRequestManager adRequestManager, int initialCapacity, float loadFactor, String mark) {
        super(initialCapacity, loadFactor);
        this.adRequestManager = adRequestManager;
        this.mark = mark;
        put("url_path", "/zy/v1/app/res/record/" + mark);
        put("token", String.format("key:%s,link:%s", "", "uuid_a_c_r_v"));
    }
}
