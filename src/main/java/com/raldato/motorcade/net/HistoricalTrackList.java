/*
 * Wraps a list of HistoricalTrack in one field; the getter returns the stored list itself, not a
 * copy.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;
import java.util.List;

public class HistoricalTrackList implements Serializable{

    private List<HistoricalTrack> list;

    public List<HistoricalTrack> getList() {
        return list;
    }

    public void setList(List<HistoricalTrack> list) {
        this.list = list;
    }
}
