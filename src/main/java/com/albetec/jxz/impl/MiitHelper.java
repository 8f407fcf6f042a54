/*
 * Requests the device identifiers (OAID, VAID and AAID) from MdidSdkHelper and passes them to an
 * AppIdsUpdater. A caller builds it with the updater and then calls getDeviceIds. That call
 * registers this object as the SDK listener. The SDK then reports through OnSupport, which reads
 * the three identifiers and hands them to the stored updater.
 */
package com.albetec.jxz.impl;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 
 * @ClassName:  MiitHelper   
 * @Description:获取设备标识(OAID/VAID/AAID)
 */
public class MiitHelper implements IIdentifierListener
{
    /**
     * Receives the identifiers. It may be null, and then OnSupport only logs them.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callba){
        _listener = callba ;
    }

    /**
     * 
     * @Title: getDeviceIds   
     * @Description:获取OAID
     * @param cxt Applicaiton上下文
     */
    public int getDeviceIds(Context cxt) {

        // The returned code is the SDK's result from initialisation, not the identifiers. The
        // identifiers arrive only through OnSupport.
        int errCode = CallFromReflect(cxt);
        Log.e("tag","android Q getDeviceIds() initSdk result:" + errCode);

        return errCode;
    }
    
    private int CallFromReflect(Context ctx) {
        int errCode = MdidSdkHelper.InitSdk(ctx, true, this);
        return errCode;
    }

    // 获取oaid,vaid,aaid回调接口
    @Override
    public void OnSupport(boolean b, IdSupplier _supplier) {
        String oaid = "";
        String vaid = "";
        String aaid = "";
        // The identifiers are read only when a supplier exists and support is reported. In every
        // other case all three stay empty strings, so the updater never receives null.
        if (null != _supplier && b){
            oaid = _supplier.getOAID();
            vaid = _supplier.getVAID();
            aaid = _supplier.getAAID();
        }

        Log.e("tag","android Q getDeviceIds():" +
                "\nisSupport:"+b+
                "\noaid="+oaid+
                "\nvaid="+vaid+
                "\naaid="+aaid);

        if (_listener != null) {
            _listener.OnIdsAvalid(b, oaid, vaid, aaid);
        }
    }

    /**
     * Callback that gets the support flag and the three identifiers from OnSupport.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(boolean b,String oaid,String vaid,String aaid);
    }


}
