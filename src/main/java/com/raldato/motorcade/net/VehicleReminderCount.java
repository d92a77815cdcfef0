/*
 * Pairs a reminder type and its description with a count, holding both type and count as long.
 * Values are stored unchecked. reminderType is numeric here, whereas VehicleReminder and
 * VehicleReminderInfo.InfoBean keep it as a String.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;

/**
 * Count of reminders for one type.
 */
public class VehicleReminderCount implements Serializable {
    private long reminderType;
    private String reminderDesc;
    private long reminderCount;

    public long getReminderType() {
        return reminderType;
    }

    public String getReminderDesc() {
        return reminderDesc;
    }

    public long getReminderCount() {
        return reminderCount;
    }

    public void setReminderType(long reminderType) {
        this.reminderType = reminderType;
    }

    public void setReminderDesc(String reminderDesc) {
        this.reminderDesc = reminderDesc;
    }

    public void setReminderCount(long reminderCount) {
        this.reminderCount = reminderCount;
    }
}
