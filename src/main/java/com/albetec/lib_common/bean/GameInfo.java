package com.albetec.lib_common.bean;

/**
 * A game or task. type names the channel it comes from (DY, JXW, XW, PCDDXW, ...), which also
 * sets the form of endTime. status: -1 not taken, 0 to submit, 1 in review, 2 done, 3 refused
 * (gamePath then holds the reason). remark holds the task's steps as a JSON array of TaskStep.
 */
public class GameInfo {

    private String id;
    private String name;
    private String title;
    private String icon;
    private String maxProfit;
    private String unit;
    private String type;
    private String startTime;
    private String endTime;
    private String status;
    private String remark;
    private String label;
    private String gamePath;
    private String adId;
    private String cplKey;
    private String infourl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMaxProfit() {
        return maxProfit;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public String getLabel() {
        return label;
    }

    public String getGamePath() {
        return gamePath;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getCplKey() {
        return cplKey;
    }

    public void setCplKey(String cplKey) {
        this.cplKey = cplKey;
    }

    public String getInfourl() {
        return infourl;
    }

    public void setInfourl(String infourl) {
        this.infourl = infourl;
    }
}
