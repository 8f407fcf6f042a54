/*
 * Subscribes a RequestCallback that shows a loading dialog, then fails the request with a refused
 * connection. The test checks that the dialog closes, that RxErrorHandler's toast for that error
 * appears, and that an onError override running after super still runs.
 */
package com.albetec.lib_common.net.callback;

import android.app.Activity;
import android.app.Dialog;

import com.albetec.lib_common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestCallbackTest {

    @Test
    public void errorClosesTheLoadingDialogAndToastsThroughTheHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A PublishSubject lets the test decide when the error arrives, after it has found the
        // open dialog.
        PublishSubject<String> request = PublishSubject.create();
        final boolean[] subclassSawError = {false};
        request.subscribe(new RequestCallback<String>(activity, RxErrorHandler.getInstance(), true, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                subclassSawError[0] = true;
            }
        });
        // With these constructor arguments the callback opens its loading dialog as soon as it is
        // subscribed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // ConnectException is the error whose toast text the last assertion expects from the
        // handler.
        request.onError(new ConnectException("refused"));

        assertFalse(loading.isShowing());
        assertTrue(subclassSawError[0]);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
