/*
 * Stand-in for the QQ open SDK's profile request (no registry serves that SDK): with no QQ app
 * there is no profile, and the listener is told so.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError("QQ is not installed"));
    }
}
