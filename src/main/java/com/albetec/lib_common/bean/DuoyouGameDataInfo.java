package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Game list of the Duoyou game wall, read with fastjson.
 */
public class DuoyouGameDataInfo {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Inner, not static: the game centre creates one with new DuoyouGameDataInfo().new Data().
     */
    public class Data {

        private String advert_id;
        private String title;
        private String product_icon;

        public String getAdvert_id() {
            return advert_id;
        }

        public void setAdvert_id(String advert_id) {
            this.advert_id = advert_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProduct_icon() {
            return product_icon;
        }

        public void setProduct_icon(String product_icon) {
            this.product_icon = product_icon;
        }
    }
}
