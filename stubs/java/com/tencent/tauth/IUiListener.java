/*
 * Stand-in for the QQ open SDK's listener (no registry serves that SDK). The stand-in
 * {@link Tencent} only ever calls onError or onCancel.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
