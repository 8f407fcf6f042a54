/*
 * Keeps the Context passed at construction and adds no requests to the presenter it extends.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.TaskDailyActivityCon;

public class TaskDailyActivityPre extends TaskDailyActivityCon.Presenter {

    private Context context;

    public TaskDailyActivityPre(Context context) {
        this.context = context;
    }
}
