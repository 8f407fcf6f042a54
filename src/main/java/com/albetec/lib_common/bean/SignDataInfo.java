/*
 * Serializable holder of sign-in state: four boxed Boolean flags and an amount String, each
 * reached through a getter and setter.
 */
package com.albetec.lib_common.bean;

import java.io.Serializable;

public class SignDataInfo implements Serializable {

    private Boolean isOrSign;
    private Boolean newPlayerTaskStatus;
    private String amount;
    private Boolean signStatus;
    private Boolean newerStatus;

    public Boolean getNewerStatus() {
        return newerStatus;
    }

    public void setNewerStatus(Boolean newerStatus) {
        this.newerStatus = newerStatus;
    }

    public Boolean getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Boolean signStatus) {
        this.signStatus = signStatus;
    }

    public Boolean getNewPlayerTaskStatus() {
        return newPlayerTaskStatus;
    }

    public void setNewPlayerTaskStatus(Boolean newPlayerTaskStatus) {
        this.newPlayerTaskStatus = newPlayerTaskStatus;
    }

    /**
     * The field isOrSign is exposed as getOrSign and setOrSign without the is prefix, so bean
     * introspection sees a property named orSign.
     */
    public Boolean getOrSign() {
        return isOrSign;
    }

    public void setOrSign(Boolean orSign) {
        isOrSign = orSign;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
