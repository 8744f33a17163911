/*
 * Builds the parameter map used to configure clients and requests. The setters add or remove the
 * url, exclude and timeout entries in place. buildParams adds the token last, so tokenPrefix and
 * tokenValue may be set in any order before it is called.
 */
package com.by.zhangying.adhelper.https;

import java.util.HashMap;
import java.util.Map;

import util.LogUtil;

public class RequestParams {
    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return builder();
    }

    public static class Builder {
        public Map<String, Object> params = new HashMap<>();
        public String tokenPrefix;
        public String tokenValue;

        public Builder setUrl(String url) {
            if (LogUtil.isEmpty(url)) {
                params.remove("url");
            } else {
                params.put("url", url);
            }
            return this;
        }

        public Builder excludeArgs() {
            params.put("exclude", "args");
            return this;
        }

        public Builder setTimeouts(int connectTimeout, int readTimeout, int writeTimeout) {
            // Any positive value keeps the entry: (10, 0, 0) gives "c:10,r:0,w:0", while all three
            // zero or negative removes it.
            if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
                params.put("timeout", String.format("c:%d,r:%d,w:%d", connectTimeout, readTimeout, writeTimeout));
            } else {
                params.remove("timeout");
            }
            return this;
        }

        public Map<String, Object> buildParams() {
            if (LogUtil.isEmpty(tokenValue)) {
                params.remove("token");
            } else {
                // A null prefix is written as nothing; prefix "p" with value "abc" gives
                // "key:p,link:abc". The builder's own map is returned uncopied, so later setter
                // calls change a map already handed out.
                params.put("token", String.format("key:%s,link:%s", tokenPrefix == null ? "" : tokenPrefix, tokenValue));
            }
            return params;
        }
    }
}
