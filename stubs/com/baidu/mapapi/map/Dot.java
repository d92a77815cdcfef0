// Plain stand-in of the Baidu map SDK, written for this project: it draws nothing and keeps what it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Dot extends Overlay {
    LatLng center;
    int color;
    int radius;

    public LatLng getCenter() {
        return center;
    }

    public int getColor() {
        return color;
    }

    public int getRadius() {
        return radius;
    }
}
