/*
 * Describes where one vehicle is and what state it is in: identity, longitude and latitude as
 * doubles, a text address and gpsTime, int status codes, type and series each as id and name, dir,
 * speed and driverName. Every field has a plain getter and setter with no checks, so coordinates
 * outside any range are stored as given. toString prints only five of the fields.
 */
package com.raldato.motorcade.net;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Latest position and state of one vehicle.
 */
public class VehicleGps implements Serializable{
    private long vehicleId;
    private String lpnCode;
    private String address;
    private double longitude;
    private double latitude;
    private String gpsTime;
    /**
     * gpsLocateModel, vehicleStatus and mapStatus are bare ints; this class defines no meaning for
     * their values and accepts any int.
     */
    private int gpsLocateModel;
    private int vehicleStatus;
    private int vehicleTypeId;
    private String vehicleTypeName;
    private int vehicleSeriesId;
    private String vehicleSeriesName;
    private double dir;
    private double speed;
    private String driverName;
    @Expose
    private int mapStatus;

    public long getVehicleId() {
        return vehicleId;
    }

    public String getLpnCode() {
        return lpnCode;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public int getGpsLocateModel() {
        return gpsLocateModel;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public int getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public double getDir() {
        return dir;
    }

    public double getSpeed() {
        return speed;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getMapStatus() {
        return mapStatus;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setLpnCode(String lpnCode) {
        this.lpnCode = lpnCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setGpsLocateModel(int gpsLocateModel) {
        this.gpsLocateModel = gpsLocateModel;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVehicleSeriesId(int vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    public void setDir(double dir) {
        this.dir = dir;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMapStatus(int mapStatus) {
        this.mapStatus = mapStatus;
    }

    @Override
    public String toString() {
        // Builds a short text of vehicleStatus, lpnCode, longitude, latitude and mapStatus only.
        // For example, status 1, lpnCode AB12, longitude 116.4, latitude 39.9 and mapStatus 0 give
        // VehicleGps{vehicleStatus=1, lpnCode='AB12', longitude=116.4, latitude=39.9,
        // mapStatus=0}. A null lpnCode prints as 'null'.
        return "VehicleGps{" +
                "vehicleStatus=" + vehicleStatus +
                ", lpnCode='" + lpnCode + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", mapStatus=" + mapStatus +
                '}';
    }
}
