// Small replacement of the Baidu trace SDK, written for this project: it reads track points from the fleet server stand-in.
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    private final int status;
    private final String message;
    private final int total;
    private final List<TrackPoint> trackPoints;

    /** status 0 is success; total counts every point in the time range, trackPoints this page's. */
    public HistoryTrackResponse(int status, String message, int total, List<TrackPoint> trackPoints) {
        this.status = status;
        this.message = message;
        this.total = total;
        this.trackPoints = trackPoints;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
