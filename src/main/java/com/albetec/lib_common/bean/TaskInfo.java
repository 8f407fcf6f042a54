package com.albetec.lib_common.bean;

/**
 * A daily task: progress out of doneCondition; rewardType 1 = cash, 2 = points; status
 * "DISABLED" when it can't be done.
 */
public class TaskInfo {

    private String rewardName;
    private String taskDc;
    private String progress;
    private String doneCondition;
    private String rewardType;
    private String rewardNumMax;
    private String status;

    public String getRewardName() {
        return rewardName;
    }

    public String getTaskDc() {
        return taskDc;
    }

    public String getProgress() {
        return progress;
    }

    public String getDoneCondition() {
        return doneCondition;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardNumMax() {
        return rewardNumMax;
    }

    public String getStatus() {
        return status;
    }
}
