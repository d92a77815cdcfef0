// Plain stand-in of the Baidu map SDK, written for this project: it draws nothing and keeps what it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** Nothing to set up in the stand-in. */
    public static void initialize(Context context) {
    }
}
