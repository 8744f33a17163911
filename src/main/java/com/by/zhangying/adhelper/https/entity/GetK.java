package com.by.zhangying.adhelper.https.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Issued storage keys. o is the text the server sent (a JSON list of key pairs), kept as sent so it
 * can be stored and read back.
 */
public class GetK {
    private final String o;
    private final List<Data> data;

    public GetK(String o) {
        this.o = o;
        this.data = new Gson().fromJson(o, new TypeToken<List<Data>>() {}.getType());
    }

    public String getO() {
        return o;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String apiKey;
        private String secretKey;

        public String getApiKey() {
            return apiKey;
        }

        public String getSecretKey() {
            return secretKey;
        }
    }
}
