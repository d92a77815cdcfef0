/*
 * Carries two long counters, carRmdWarnCount and warnMonitorCount, in a Serializable bean; both
 * start at 0, and the setters store any value, negatives included, without checks.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;

public class HomeData implements Serializable {
    private long carRmdWarnCount;
    private long warnMonitorCount;

    public long getCarRmdWarnCount() {
        return carRmdWarnCount;
    }

    public long getWarnMonitorCount() {
        return warnMonitorCount;
    }

    public void setCarRmdWarnCount(long carRmdWarnCount) {
        this.carRmdWarnCount = carRmdWarnCount;
    }

    public void setWarnMonitorCount(long warnMonitorCount) {
        this.warnMonitorCount = warnMonitorCount;
    }
}
