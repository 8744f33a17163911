/*
 * Plain serializable holder for one schedule-table row, filled field by field by
 * DbScheduleController.searchAll.
 */
package com.zy.temporalplanning.entity;

import java.io.Serializable;

/** One schedule entry. */
public class Schedule implements Serializable {
    public long id;
    public String title;
    public String date;
    public String comment;
    public String startTime;
    public String endTime;
    /**
     * True only when the stored column holds 1.
     */
    public boolean wholeDay;
    public String remindTime;
    public boolean isPrivate;
}
