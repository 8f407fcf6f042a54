/*
 * Stand-in for the ShareTrace install-attribution SDK (no registry serves it): init records the
 * application and traces nothing.
 */
package cn.net.shoot.sharetracesdk;

import android.app.Application;

public class ShareTrace {

    static Application application;

    public static void init(Application app) {
        application = app;
    }
}
