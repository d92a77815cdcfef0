// Plain stand-in of the Baidu map SDK, written for this project: it draws nothing and keeps what it is given.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** A new overlay holding these options' values. */
    abstract Overlay getOverlay();
}
