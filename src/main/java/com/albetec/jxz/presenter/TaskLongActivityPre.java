/*
 * Keeps the Context passed at construction and adds no requests to the presenter it extends.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.TaskLongActivityCon;

public class TaskLongActivityPre extends TaskLongActivityCon.Presenter {

    private Context context;

    public TaskLongActivityPre(Context context) {
        this.context = context;
    }
}
