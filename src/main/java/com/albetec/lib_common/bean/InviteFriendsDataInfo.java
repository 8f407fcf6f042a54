/*
 * Data holder of invite totals and a list of UserInfo entries. The counts and the income are kept
 * as Strings.
 */
package com.albetec.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsDataInfo {


    private String totalIncome;
    private String relationCount;
    /**
     * topList starts as an empty ArrayList, so getTopList is non-null unless setTopList is given
     * null.
     */
    private List<UserInfo> topList = new ArrayList<>();

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(String relationCount) {
        this.relationCount = relationCount;
    }

    public List<UserInfo> getTopList() {
        return topList;
    }

    public void setTopList(List<UserInfo> topList) {
        this.topList = topList;
    }

    /**
     * relationCount2 is a second String count kept apart from relationCount, and nothing here
     * relates the two.
     */
    private String relationCount2;

    public String getRelationCount2() {
        return relationCount2;
    }

    public void setRelationCount2(String relationCount2) {
        this.relationCount2 = relationCount2;
    }
}
