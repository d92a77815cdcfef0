/*
 * Wraps a list of VehicleGps. toString delegates to the list's own toString, which prints each
 * element through VehicleGps.toString, or prints list=null when unset.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;
import java.util.List;

public class VehicleGpsList implements Serializable{
    private List<VehicleGps> list;

    public List<VehicleGps> getList() {
        return list;
    }

    public void setList(List<VehicleGps> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "VehicleGpsList{" +
                "list=" + list +
                '}';
    }
}
