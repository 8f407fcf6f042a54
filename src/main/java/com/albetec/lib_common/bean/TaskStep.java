package com.albetec.lib_common.bean;

/**
 * A step of a CPA task, read from GameInfo.remark and sent back with fastjson. type: 1 QR code
 * image, 2 link, 3 picture step or proof image, 4 data to submit, 5 text to copy, 6 video.
 * confirmFlag 1 means the step needs proof (confirmImgs or confirmData).
 */
public class TaskStep {

    private Integer type;
    private Integer confirmFlag;
    private String confirmImgs;
    private String confirmData;
    private String description;
    private String imgs;
    private String link;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Integer confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public String getConfirmImgs() {
        return confirmImgs;
    }

    public void setConfirmImgs(String confirmImgs) {
        this.confirmImgs = confirmImgs;
    }

    public String getConfirmData() {
        return confirmData;
    }

    public void setConfirmData(String confirmData) {
        this.confirmData = confirmData;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
