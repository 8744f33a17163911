/*
 * A hash map of log request parameters that also keeps its constructor arguments as final fields.
 * Only values that LogUtil.isNotEmpty accepts are put under the keys cmname, mark and uri, so a
 * blank mark leaves no mark entry in the map.
 */
package com.by.zhangying.adhelper.https;

import java.util.HashMap;

import util.LogUtil;

class AdLogParams extends HashMap<String, Object> {
    public final AdRequestManager adRequestManager;
    public final String cmname;
    public final String mark;
    public final String uri;

    public AdLogParams(AdRequestManager adRequestManager, int initialCapacity, float loadFactor, String cmname, String mark, String uri) {
        super(initialCapacity, loadFactor);
        this.adRequestManager = adRequestManager;
        this.cmname = cmname;
        this.mark = mark;
        this.uri = uri;
        if (LogUtil.isNotEmpty(cmname)) {
            put("cmname", cmname);
        }
        if (LogUtil.isNotEmpty(mark)) {
            put("mark", mark);
        }
        if (LogUtil.isNotEmpty(uri)) {
            put("uri", uri);
        }
    }
}
