/*
 * Holds the game entries as a top-level items list of Item, each with an id, a short name and an
 * image address. The list starts empty, so a new object reports zero items rather than null until
 * setItems replaces it.
 */
package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Game list of the Xianwan game wall, read with fastjson.
 */
public class XianwanGameDataInfo {

    /**
     * getItems returns this same list, not a copy.
     */
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {

        private String adid;
        private String adnamecut;
        private String imgurl;

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public String getAdnamecut() {
            return adnamecut;
        }

        public void setAdnamecut(String adnamecut) {
            this.adnamecut = adnamecut;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
