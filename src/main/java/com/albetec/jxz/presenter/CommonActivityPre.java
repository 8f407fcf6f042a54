/*
 * Keeps the context it is given for the common screen's presenter and sends no requests of its
 * own.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.CommonActivityCon;

/**
 * 
 * @ClassName:  CommonActivityPre   
 * @Description:用户信息请求实现类  
 */
public class CommonActivityPre extends CommonActivityCon.Presenter {
    private Context context;

    public CommonActivityPre(Context context) {
        this.context = context;
    }

}
