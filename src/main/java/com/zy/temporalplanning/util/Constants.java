package com.zy.temporalplanning.util;

public class Constants {
    /** Settings key: whether the top memorial day is pinned. */
    public static final String TOP_MEMORY = "top_memory";
}
