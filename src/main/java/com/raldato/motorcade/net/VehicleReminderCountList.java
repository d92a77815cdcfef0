/*
 * Wraps a list of VehicleReminderCount; setList stores the caller's list and getList hands back
 * that same reference.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;
import java.util.List;

public class VehicleReminderCountList implements Serializable{

    private List<VehicleReminderCount> list;

    public List<VehicleReminderCount> getList() {
        return list;
    }

    public void setList(List<VehicleReminderCount> list) {
        this.list = list;
    }

}
