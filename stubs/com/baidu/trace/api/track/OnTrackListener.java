// Small replacement of the Baidu trace SDK, written for this project: it reads track points from the fleet server stand-in.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    /** Called on the main thread with the page asked for, or with a non-zero status. */
    public abstract void onHistoryTrackCallback(HistoryTrackResponse response);
}
