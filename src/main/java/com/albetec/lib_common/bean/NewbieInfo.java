/*
 * Data holder of new-user task state: Boolean flags for the bind, share and
 * attentionOfficialAccount values, an Integer taskStatus, and String fields for bonuses, tryGame
 * entries, user, userRelation, aliPayId and sign.
 */
package com.albetec.lib_common.bean;

public class NewbieInfo {


    /**
     * bindPhone, bindWenXinId and bindAliPayId are boxed, so each is null rather than false when
     * absent.
     */
    private Boolean bindPhone;
    /**
     * bonus1 to bonus3 and tryGame1 and tryGame2 are Strings stored as given, with no parsing or
     * ordering logic tying them together here.
     */
    private String bonus1;
    private String userRelation;
    private String bonus2;
    private String tryGame2;
    private String tryGame1;
    private String user;
    private String bonus3;
    /**
     * aliPayId holds the String value, separate from the bindAliPayId flag, and nothing here keeps
     * the two consistent.
     */
    private String aliPayId;
    /**
     * sign is a plain String that this class neither computes nor checks.
     */
    private String sign;

    private Boolean bindWenXinId;
    private Boolean bindAliPayId;

    private Boolean attentionOfficialAccount;
    /**
     * taskStatus is an Integer whose values this class does not interpret.
     */
    private Integer taskStatus;
    private Boolean shareStatus;

    /**
     * Boolean getters can return null, so callers should compare with Boolean.TRUE or check for
     * null before using them in a condition, since unboxing null throws.
     */
    public Boolean getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(Boolean shareStatus) {
        this.shareStatus = shareStatus;
    }

    public Boolean getBindWenXinId() {
        return bindWenXinId;
    }

    public void setBindWenXinId(Boolean bindWenXinId) {
        this.bindWenXinId = bindWenXinId;
    }

    public Boolean getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(Boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public Boolean getBindAliPayId() {
        return bindAliPayId;
    }

    public void setBindAliPayId(Boolean bindAliPayId) {
        this.bindAliPayId = bindAliPayId;
    }

    public Boolean getAttentionOfficialAccount() {
        return attentionOfficialAccount;
    }

    public void setAttentionOfficialAccount(Boolean attentionOfficialAccount) {
        this.attentionOfficialAccount = attentionOfficialAccount;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getAliPayId() {
        return aliPayId;
    }

    public void setAliPayId(String aliPayId) {
        this.aliPayId = aliPayId;
    }


    public String getBonus1() {
        return bonus1;
    }

    public void setBonus1(String bonus1) {
        this.bonus1 = bonus1;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserRelation() {
        return userRelation;
    }

    public void setUserRelation(String userRelation) {
        this.userRelation = userRelation;
    }

    public String getBonus2() {
        return bonus2;
    }

    public void setBonus2(String bonus2) {
        this.bonus2 = bonus2;
    }

    public String getTryGame2() {
        return tryGame2;
    }

    public void setTryGame2(String tryGame2) {
        this.tryGame2 = tryGame2;
    }

    public String getTryGame1() {
        return tryGame1;
    }

    public void setTryGame1(String tryGame1) {
        this.tryGame1 = tryGame1;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getBonus3() {
        return bonus3;
    }

    public void setBonus3(String bonus3) {
        this.bonus3 = bonus3;
    }
}
