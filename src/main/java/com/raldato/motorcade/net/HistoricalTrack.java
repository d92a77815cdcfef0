/*
 * Holds the data of one trip as a mutable bean, with one private field per value and a plain
 * getter and setter for each. Nothing is checked, converted or derived. Implementing Serializable
 * lets instances go through Java serialization. Since no serialVersionUID is declared, the runtime
 * derives one from the class shape, so adding, removing or retyping a field changes that
 * identifier.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;

/**
 * One trip record for a vehicle.
 */
public class HistoricalTrack implements Serializable{
    private long tripId;
    private long vehicleId;
    private String lpnCode;
    /**
     * Start and end times stay as text exactly as set; nothing here parses them, so ordering trips
     * or finding a duration needs parsing by the caller.
     */
    private String startTime;
    private String endTime;
    private String startAddress;
    private String endAddress;
    private String driverName;
    /**
     * Primitive fields start at 0 when never set, so a warningCount, tripMileage or
     * fuelConsumption of 0 cannot be told apart from one that was never filled in.
     */
    private int warningCount;
    private double tripMileage;
    private double fuelConsumption;

    public long getTripId() {
        return tripId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getLpnCode() {
        return lpnCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public double getTripMileage() {
        return tripMileage;
    }

    public double getFuelConsumption() {
        return fuelConsumption;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setLpnCode(String lpnCode) {
        this.lpnCode = lpnCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }

    public void setTripMileage(double tripMileage) {
        this.tripMileage = tripMileage;
    }

    public void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }
}
