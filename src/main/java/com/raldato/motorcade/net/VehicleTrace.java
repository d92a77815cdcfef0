/*
 * Holds the summary of one trip with score and ranking values. It carries ids, score, rankCnt and
 * rankPer, timeConsuming, start and end times as text, tripMileage, fuelConsumption, and three int
 * counts: stCount, adCount and raCount. Every field is a plain unchecked getter and setter pair in
 * a Serializable bean.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;

/**
 * Scored summary of one trip.
 */
public class VehicleTrace implements Serializable  {
    /**
     * tripId, vehicleId, startTime, endTime, tripMileage and fuelConsumption share names and types
     * with HistoricalTrack, so those six can be copied across directly; the other fields exist
     * only here.
     */
    private long tripId;
    private long vehicleId;
    /**
     * score, rankPer and timeConsuming are doubles stored as given. No range is enforced, and
     * nothing here derives rankPer from rankCnt.
     */
    private double score;
    private int rankCnt;
    private double rankPer;
    private double timeConsuming;
    private String startTime;
    private String endTime;
    private double tripMileage;
    private double fuelConsumption;
    /**
     * The three counts default to 0 when unset and accept any int, negatives included.
     */
    private int stCount;
    private int adCount;
    private int raCount;

    public long getTripId() {
        return tripId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public double getScore() {
        return score;
    }

    public int getRankCnt() {
        return rankCnt;
    }

    public double getRankPer() {
        return rankPer;
    }

    public double getTimeConsuming() {
        return timeConsuming;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getTripMileage() {
        return tripMileage;
    }

    public double getFuelConsumption() {
        return fuelConsumption;
    }

    public int getStCount() {
        return stCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getRaCount() {
        return raCount;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setRankCnt(int rankCnt) {
        this.rankCnt = rankCnt;
    }

    public void setRankPer(double rankPer) {
        this.rankPer = rankPer;
    }

    public void setTimeConsuming(double timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTripMileage(double tripMileage) {
        this.tripMileage = tripMileage;
    }

    public void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public void setStCount(int stCount) {
        this.stCount = stCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setRaCount(int raCount) {
        this.raCount = raCount;
    }
}
