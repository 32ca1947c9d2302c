package com.garrilix.common.bean;

/**
 * Index/appUpdate. version is the newest version code; any code other than the installed one
 * offers the update. is_force 1 hides the dialog's close button; url is the new version's download.
 */
public class UpdateInfoBean {
    /**
     * Example: with version code 12 installed, both 11 and 13 offer the update, and only 12 does
     * not.
     */
    private int version;
    private String versionname;
    private String message;
    /**
     * is_force is an int that is 0 when missing, so an answer without it is never forced.
     */
    private int is_force;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
