/*
 * Holds the game entries as a list of Data, each with four text fields behind getter and setter
 * pairs. The list starts empty, so a new object yields zero entries rather than null until setData
 * swaps in another list.
 */
package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Game list of the JuXiangWan game wall, read with fastjson.
 */
public class JuxiangwanGameDataInfo {

    /**
     * getData hands out this very list, so adding to what it returns changes this object.
     */
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String ad_id;
        private String app_name;
        private String title;
        private String image;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
