/*
 * Asks for the phone-state permission twice. Without the permission, PermissionsUtils asks the
 * system, and the listener hears false only after onPermissionsResult relays the user's denial.
 * Once the permission is granted, a second request answers true at once.
 */
package com.albetec.lib_common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.albetec.lib_common.base.BaseApplication;
import com.albetec.lib_common.listener.PermissionsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PermissionsUtilsTest {

    @Test
    public void telPermissionAnswersAtOnceOrAfterTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Boolean> answers = new ArrayList<>();
        PermissionsListener listener = new PermissionsListener() {
            @Override
            public void onPermissionsListener(boolean granted) {
                answers.add(granted);
            }
        };

        PermissionsUtils.requestTelPermissions(activity, listener);
        // Nothing is answered while the system request is still open.
        assertEquals(0, answers.size());
        // The code comes from Robolectric's record of the last request, so the relayed result
        // matches whatever code PermissionsUtils used.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        PermissionsUtils.onPermissionsResult(requestCode, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED}, false);

        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PermissionsUtils.requestTelPermissions(activity, listener);
        // The answers arrive in order: the relayed denial first, then the immediate grant.
        assertEquals(Arrays.asList(false, true), answers);
    }
}
