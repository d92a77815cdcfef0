// Plain stand-in of the Baidu map SDK, written for this project: it draws nothing and keeps what it is given.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource it was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
