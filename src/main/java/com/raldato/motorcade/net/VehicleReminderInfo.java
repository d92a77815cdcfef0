/*
 * Groups an InfoBean of reminder details with a list of CarListBean vehicle entries. Both nested
 * types are non-static inner classes, so each instance is tied to an enclosing
 * VehicleReminderInfo. Code builds them as outer.new InfoBean() or outer.new CarListBean(), and
 * Java serialization of a nested instance writes its enclosing object too. The outer object only
 * stores the references it is given and returns them as they are, without copying.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs one reminder's details (info) with a list of vehicles (carList).
 */
public class VehicleReminderInfo implements Serializable {
    /**
     * carList and info are independent. Nothing links the vehicles in carList to the lpnCode or
     * ids in info, and nothing requires either field to be non-null.
     */
    private List<CarListBean> carList;
    private InfoBean info;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * CarListBean holds eight vehicle fields: inspectionDate, lpnCode, the principal's name and
     * mobile, and series and type each as an int id plus a String name. It has no mileage or
     * reminder fields, unlike InfoBean, which has the same eight plus the reminder data and
     * currMileage.
     */
    public class CarListBean implements Serializable {
        /**
         * Unset Strings here are null and unset int ids are 0, so an id of 0 cannot be told apart
         * from a missing one.
         */
        private String inspectionDate;
        private String lpnCode;
        private String principalMobile;
        private String principalName;
        private int vehicleSeriesId;
        private String vehicleSeriesName;
        private int vehicleTypeId;
        private String vehicleTypeName;

        public String getInspectionDate() {
            return inspectionDate;
        }

        public String getLpnCode() {
            return lpnCode;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public int getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public String getVehicleSeriesName() {
            return vehicleSeriesName;
        }

        public int getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setInspectionDate(String inspectionDate) {
            this.inspectionDate = inspectionDate;
        }

        public void setLpnCode(String lpnCode) {
            this.lpnCode = lpnCode;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public void setVehicleSeriesId(int vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public void setVehicleSeriesName(String vehicleSeriesName) {
            this.vehicleSeriesName = vehicleSeriesName;
        }

        public void setVehicleTypeId(int vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }
    }

    /**
     * InfoBean has the fields of VehicleReminder except reminderInfo and View, with the same types
     * (reminderId long, reminderType String, currMileage double), plus reminderRule. Copying
     * between the two can go field by field except for those three.
     */
    public class InfoBean implements Serializable {
        private double currMileage;
        private String inspectionDate;
        private String lpnCode;
        private String principalMobile;
        private String principalName;
        private String reminderDesc;
        private long reminderId;
        /**
         * reminderRule is plain text stored as set; no code here parses or applies it.
         */
        private String reminderRule;
        /**
         * reminderTime and inspectionDate are Strings, so ordering by time needs parsing. String
         * order matches time order only when every value shares one zero-padded format.
         */
        private String reminderTime;
        /**
         * reminderType is a String here but a long in VehicleReminderCount. For example, the text
         * "3" must go through Long.parseLong before it can be compared with a count's type 3.
         */
        private String reminderType;
        private int vehicleSeriesId;
        private String vehicleSeriesName;
        private int vehicleTypeId;
        private String vehicleTypeName;

        public double getCurrMileage() {
            return currMileage;
        }

        public String getInspectionDate() {
            return inspectionDate;
        }

        public String getLpnCode() {
            return lpnCode;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public String getReminderDesc() {
            return reminderDesc;
        }

        public long getReminderId() {
            return reminderId;
        }

        public String getReminderRule() {
            return reminderRule;
        }

        public String getReminderTime() {
            return reminderTime;
        }

        public String getReminderType() {
            return reminderType;
        }

        public int getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public String getVehicleSeriesName() {
            return vehicleSeriesName;
        }

        public int getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setCurrMileage(double currMileage) {
            this.currMileage = currMileage;
        }

        public void setInspectionDate(String inspectionDate) {
            this.inspectionDate = inspectionDate;
        }

        public void setLpnCode(String lpnCode) {
            this.lpnCode = lpnCode;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public void setReminderDesc(String reminderDesc) {
            this.reminderDesc = reminderDesc;
        }

        public void setReminderId(long reminderId) {
            this.reminderId = reminderId;
        }

        public void setReminderRule(String reminderRule) {
            this.reminderRule = reminderRule;
        }

        public void setReminderTime(String reminderTime) {
            this.reminderTime = reminderTime;
        }

        public void setReminderType(String reminderType) {
            this.reminderType = reminderType;
        }

        public void setVehicleSeriesId(int vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public void setVehicleSeriesName(String vehicleSeriesName) {
            this.vehicleSeriesName = vehicleSeriesName;
        }

        public void setVehicleTypeId(int vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }
    }
}
