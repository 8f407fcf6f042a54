/*
 * Stores the Context it is built with and declares no request methods of its own.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.CustomerServiceActivityCon;

public class CustomerServiceActivityPre extends CustomerServiceActivityCon.Presenter {

    private Context context;

    public CustomerServiceActivityPre(Context context) {
        this.context = context;
    }
}
