/*
 * Stand-in for the QQ open SDK's listener base class (no registry serves that SDK): every answer
 * is ignored unless a subclass overrides it.
 */
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
