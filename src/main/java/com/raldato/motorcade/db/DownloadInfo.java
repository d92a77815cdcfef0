/*
 * Holds one download record as a plain bean that ORMLite persists, each @DatabaseField member
 * mapping to a column that is read and written only through its getter and setter. Being
 * Serializable lets an instance be passed around as a single value.
 */
package com.raldato.motorcade.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite maps this class to the "download_info" table, one row per record.
 */
@DatabaseTable(tableName = "download_info")
public class DownloadInfo implements Serializable {

    /**
     * A primitive long, so a record that never gets a download id stores 0 rather than null.
     */
    @DatabaseField
    private long downloadId;
    @DatabaseField
    private String url;
    @DatabaseField
    private String versionCode;
    @DatabaseField
    private String versionName;
    @DatabaseField
    private String size;
    @DatabaseField
    private String content;

    /**
     * generatedId makes ORMLite assign mId when the row is inserted, so a new record that has not
     * been saved reads 0 here.
     */
    @DatabaseField(generatedId = true)
    private int mId;

    public String getContent() {
        return content;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getmId() {
        return mId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }
}
