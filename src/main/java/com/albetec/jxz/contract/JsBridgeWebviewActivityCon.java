/*
 * bingdingSzxUserId sends a userId and gets an untyped BaseResponse. authorizeSzx sends an appId,
 * openId, nickname and headImage and gets back an AuthorizeWechatInfo, each on the View method of
 * the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;

public interface JsBridgeWebviewActivityCon {

    interface View extends BaseViewImp {
        void bingdingSzxUserId(BaseResponse result);

        void authorizeSzx(BaseResponse<AuthorizeWechatInfo> result);
    }


    abstract class Presenter extends BasePresenter<JsBridgeWebviewActivityCon.View> {

        public abstract void bingdingSzxUserId(String userId, boolean one, boolean two);

        public abstract void authorizeSzx(String appId, String openId, String nickname, String headImage, boolean one, boolean two);

    }
}
