package com.albetec.lib_common.bean;

/**
 * One banner: its name (the text banners show it), image path and target game. bannerURL is
 * the address shown, set by the app.
 */
public class BannerInfo {

    private String name;
    private String bannerPath;
    private String bannerURL;
    private String gameType;
    private String adId;

    public String getName() {
        return name;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getGameType() {
        return gameType;
    }

    public String getAdId() {
        return adId;
    }
}
