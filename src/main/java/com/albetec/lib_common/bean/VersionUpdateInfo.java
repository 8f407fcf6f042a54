/*
 * Holds five text fields describing the newest version: download address, force flag, version
 * name, notes and an update flag. All except isUpdate have both a getter and a setter.
 */
package com.albetec.lib_common.bean;

/**
 * The newest app version, filled by hand from the answer of getNewAppVersion.
 */
public class VersionUpdateInfo {

    private String apkUrl;
    private String forceUpdate;
    private String newVersion;
    private String remark;
    private String isUpdate;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Compare this with the running version through ComUtil.compareVersion, which reads "1.10" as
     * newer than "1.9" and returns 1 when this one is newer.
     */
    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
