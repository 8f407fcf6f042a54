/*
 * Keeps the Context passed at construction and adds no requests to the presenter it extends.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.TaskFragmentCon;

public class TaskFragmentPre extends TaskFragmentCon.Presenter {

    private Context context;

    public TaskFragmentPre(Context context) {
        this.context = context;
    }
}
