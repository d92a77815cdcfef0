/*
 * Combines one reminder's id, time, type, description and reminderInfo with the vehicle fields
 * lpnCode, type and series, principal name and mobile, inspectionDate and currMileage, plus an int
 * View. Fields and accessors appear in mixed order, with reminderInfo, vehicleSeriesId and View
 * declared among or after the methods. Java allows this because a field's position does not affect
 * access from methods. No method checks or derives anything.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;

/**
 * One reminder together with a copy of the vehicle's details.
 */
public class VehicleReminder implements Serializable{
    private long reminderId;
    private String reminderTime;
    /**
     * reminderType is a String here, while VehicleReminderCount holds reminderType as a long, so
     * comparing the two needs a conversion such as Long.parseLong on this value.
     */
    private String reminderType;
    private String reminderDesc;
    private int vehicleTypeId;
    private String vehicleSeriesName;
    private String vehicleTypeName;
    private String principalName;
    private String principalMobile;
    private String inspectionDate;
    private String lpnCode;
    /**
     * currMileage is a double stored only in this object; setting it changes nothing in any
     * VehicleInfo.
     */
    private double currMileage;


    private String reminderInfo;

    public String getReminderInfo() {
        return reminderInfo;
    }

    public void setReminderInfo(String reminderInfo) {
        this.reminderInfo = reminderInfo;
    }

    private int vehicleSeriesId;

    public int getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public void setVehicleSeriesId(int vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }

    public long getReminderId() {
        return reminderId;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public String getReminderType() {
        return reminderType;
    }

    public String getReminderDesc() {
        return reminderDesc;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getLpnCode() {
        return lpnCode;
    }

    public double getCurrMileage() {
        return currMileage;
    }

    public void setReminderId(long reminderId) {
        this.reminderId = reminderId;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public void setReminderDesc(String reminderDesc) {
        this.reminderDesc = reminderDesc;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setLpnCode(String lpnCode) {
        this.lpnCode = lpnCode;
    }

    public void setCurrMileage(double currMileage) {
        this.currMileage = currMileage;
    }

    /**
     * getView and setView read and write the field View declared below. Because the parameter is
     * the lowercase view, the assignment needs no this. prefix.
     */
    public int getView() {
        return View;
    }

    public void setView(int view) {
        View = view;
    }

    /**
     * View starts at 0 like every int field, and the class gives no meaning to its values.
     */
    private int View;
}
