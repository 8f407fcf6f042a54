/*
 * Presenter for a common-problems screen; it only keeps the given context and sends no requests.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.ProblemActivityCon;

/**
 * Description:常见问题
 */
public class ProblemActivityPre extends ProblemActivityCon.Presenter{
    private Context context;

    public ProblemActivityPre(Context context) {
        this.context = context;
    }
}
