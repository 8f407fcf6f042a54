/*
 * Stand-in for the QQ open SDK's error (no registry serves that SDK).
 */
package com.tencent.tauth;

public class UiError {

    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
