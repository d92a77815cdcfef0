// Plain stand-in of the Baidu map SDK, written for this project: it draws nothing and keeps what it is given.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
