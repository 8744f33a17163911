package com.zy.temporalplanning.entity;

import java.io.Serializable;

/** One memorial day; a top one is shown first. */
public class MemoryDay implements Serializable {
    public long id;
    public String title;
    public String date;
    public boolean top;
}
