package com.raldato.motorcade.net;

import java.io.Serializable;

/**
 * One warning subscription; enable is 1 when on and 0 when off.
 */
public class WarningSetting implements Serializable {
    private String id;
    private String name;
    private int enable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
