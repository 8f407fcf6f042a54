/*
 * Data holder for an invite code, income figures and counts. Every count is a boxed Long that
 * stays null until set. Only getAlreadyOpenThree turns a missing value into a default.
 */
package com.albetec.lib_common.bean;

public class InviteInfo {

    private String inviteCode;
    /**
     * mySumIncome and totalProfit are Strings, so callers must parse them before any arithmetic.
     */
    private String mySumIncome;
    private String totalProfit;
    /**
     * The mayDraw and alreadyDraw counts come in three parallel pairs named One, Two and Five.
     * Each has its own getter and setter, and nothing here checks one against another.
     */
    private Long mayDrawOneMoneyNum;
    private Long mayDrawTwoMoneyNum;
    private Long mayDrawFiveMoneyNum;
    private Long alreadyDrawOneMoneyNum;
    private Long alreadyDrawTwoMoneyNum;
    private Long alreadyDrawFiveMoneyNum;
    private Long relationCount;
    private Long friendCount;
    /**
     * This is a boxed Boolean, so it can be null after deserialization even though the setter only
     * accepts a primitive.
     */
    private Boolean alreadyOpenThree;

    /**
     * A flag that was never set reads as false.
     */
    public boolean getAlreadyOpenThree() {
        return alreadyOpenThree != null && alreadyOpenThree;
    }

    /**
     * The setter takes a primitive, so once the flag is set through here it cannot return to null.
     */
    public void setAlreadyOpenThree(boolean alreadyOpenThree) {
        this.alreadyOpenThree = alreadyOpenThree;
    }

    public String getMySumIncome() {
        return mySumIncome;
    }

    public void setMySumIncome(String mySumIncome) {
        this.mySumIncome = mySumIncome;
    }

    /**
     * Long getters return null when unset, and unboxing such a result, as in a numeric comparison,
     * throws NullPointerException.
     */
    public Long getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(Long friendCount) {
        this.friendCount = friendCount;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public Long getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(Long relationCount) {
        this.relationCount = relationCount;
    }

    public Long getMayDrawOneMoneyNum() {
        return mayDrawOneMoneyNum;
    }

    public void setMayDrawOneMoneyNum(Long mayDrawOneMoneyNum) {
        this.mayDrawOneMoneyNum = mayDrawOneMoneyNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public Long getMayDrawTwoMoneyNum() {
        return mayDrawTwoMoneyNum;
    }

    public void setMayDrawTwoMoneyNum(Long mayDrawTwoMoneyNum) {
        this.mayDrawTwoMoneyNum = mayDrawTwoMoneyNum;
    }

    public Long getMayDrawFiveMoneyNum() {
        return mayDrawFiveMoneyNum;
    }

    public void setMayDrawFiveMoneyNum(Long mayDrawFiveMoneyNum) {
        this.mayDrawFiveMoneyNum = mayDrawFiveMoneyNum;
    }

    public Long getAlreadyDrawOneMoneyNum() {
        return alreadyDrawOneMoneyNum;
    }

    public void setAlreadyDrawOneMoneyNum(Long alreadyDrawOneMoneyNum) {
        this.alreadyDrawOneMoneyNum = alreadyDrawOneMoneyNum;
    }

    public Long getAlreadyDrawTwoMoneyNum() {
        return alreadyDrawTwoMoneyNum;
    }

    public void setAlreadyDrawTwoMoneyNum(Long alreadyDrawTwoMoneyNum) {
        this.alreadyDrawTwoMoneyNum = alreadyDrawTwoMoneyNum;
    }

    public Long getAlreadyDrawFiveMoneyNum() {
        return alreadyDrawFiveMoneyNum;
    }

    public void setAlreadyDrawFiveMoneyNum(Long alreadyDrawFiveMoneyNum) {
        this.alreadyDrawFiveMoneyNum = alreadyDrawFiveMoneyNum;
    }
}
