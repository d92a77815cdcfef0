package com.raldato.motorcade.net;

import java.io.Serializable;

public class VersionInfoList implements Serializable{
    /**
     * Holds a single VersionInfo, not a list.
     */
    private VersionInfo upgrade;

    public VersionInfo getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(VersionInfo upgrade) {
        this.upgrade = upgrade;
    }
}
