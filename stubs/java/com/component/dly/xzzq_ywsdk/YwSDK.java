/*
 * Stand-in for the YW task SDK (no registry serves it), in the shape Java sees of its Kotlin
 * companion object: the calls record their arguments and start nothing.
 */
package com.component.dly.xzzq_ywsdk;

import android.app.Application;

public class YwSDK {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        Application application;
        String appSecret;
        String mediaId;
        String mediaUserId;
        String oaid;

        public void init(Application app, String appSecret, String mediaId, String mediaUserId, String oaid) {
            this.application = app;
            refreshAppSecret(appSecret, mediaId);
            refreshMediaUserId(mediaUserId);
            refreshOaid(oaid);
        }

        public void refreshMediaUserId(String mediaUserId) {
            this.mediaUserId = mediaUserId;
        }

        public void refreshAppSecret(String appSecret, String mediaId) {
            this.appSecret = appSecret;
            this.mediaId = mediaId;
        }

        public void refreshOaid(String oaid) {
            this.oaid = oaid;
        }
    }
}
