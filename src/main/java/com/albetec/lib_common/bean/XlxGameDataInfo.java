/*
 * Holds the game entries as a data list of Data, each with a stage id, a name and an icon address.
 * The list starts empty, so a fresh object yields zero entries rather than null; setData with null
 * undoes that.
 */
package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Game list of the XLX game wall, read with fastjson.
 */
public class XlxGameDataInfo {

    /**
     * getData returns this same list, not a copy.
     */
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String stageId;
        private String adName;
        private String appIcon;

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }
    }
}
