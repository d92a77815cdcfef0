/*
 * Holds the data of one vehicle: an id, lpnCode, type and series each as both id and name,
 * currentMileage, maintenanceInterval, inspectionDate, deptName, and the principal's name and
 * mobile. Each field has an unchecked getter and setter, and the class implements Serializable for
 * Java serialization.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;

/**
 * Descriptive record for one vehicle.
 */
public class VehicleInfo implements Serializable {
    /**
     * This class names its long identifier id, whereas VehicleGps, HistoricalTrack and
     * VehicleTrace use vehicleId, so any copying between them cannot rely on matching field names.
     */
    private long id;
    private String lpnCode;
    private String vehicleTypeName;
    private String vehicleSeriesName;
    /**
     * currentMileage and maintenanceInterval are doubles stored as given, and nothing here
     * combines them. VehicleReminder names its mileage field currMileage instead, so mapping
     * between the two needs that rename.
     */
    private double currentMileage;
    private String principalName;
    private String principalMobile;
    private double maintenanceInterval;
    /**
     * inspectionDate is held as text in whatever format the setter receives; comparing dates needs
     * parsing first.
     */
    private String inspectionDate;
    private String deptName;
    private int vehicleTypeId;
    private int vehicleSeriesId;

    public long getId() {
        return id;
    }

    public String getLpnCode() {
        return lpnCode;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public double getCurrentMileage() {
        return currentMileage;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public double getMaintenanceInterval() {
        return maintenanceInterval;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public int getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLpnCode(String lpnCode) {
        this.lpnCode = lpnCode;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    public void setCurrentMileage(double currentMileage) {
        this.currentMileage = currentMileage;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    public void setMaintenanceInterval(double maintenanceInterval) {
        this.maintenanceInterval = maintenanceInterval;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleSeriesId(int vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }
}
