package com.albetec.lib_common.bean;

import java.util.List;

/**
 * Banners of one place: {"data":[...]}.
 */
public class BannerDataInfo {

    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }
}
