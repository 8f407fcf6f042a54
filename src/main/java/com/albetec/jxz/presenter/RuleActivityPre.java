/*
 * Keeps the Context passed at construction and adds no requests to the presenter it extends.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.RuleActivityCon;

public class RuleActivityPre extends RuleActivityCon.Presenter {

    private Context context;

    public RuleActivityPre(Context context) {
        this.context = context;
    }
}
