/*
 * Wraps a list of VehicleReminder; the getter returns the stored list itself, so edits made
 * through it change this object.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;
import java.util.List;

public class VehicleReminderList implements Serializable{
    private List<VehicleReminder> list;

    public List<VehicleReminder> getList() {
        return list;
    }

    public void setList(List<VehicleReminder> list) {
        this.list = list;
    }
}
