/*
 * Mirrors a two-level answer: the outer object holds one Data, and that Data holds the list of
 * Item entries, each with four text fields. Both levels start filled, with a new Data and an empty
 * list, so getData().getItems() on a fresh object gives an empty list without any null check.
 * Passing null to setData or setItems takes that away.
 */
package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Game list of the PCEggs game wall, read with fastjson: {"data":{"items":[...]}}.
 */
public class PCEggsGameDataInfo {

    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Starts empty for the same reason as the outer field, so a Data whose setItems is never
         * called still answers with zero items.
         */
        private List<Item> items = new ArrayList<>();

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    public static class Item {

        private String adid;
        private String adname;
        private String imgurl;
        private String infourl;

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getInfourl() {
            return infourl;
        }

        public void setInfourl(String infourl) {
            this.infourl = infourl;
        }
    }
}
