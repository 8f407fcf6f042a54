/*
 * Declares the view and presenter pair for logging out and fetching app version information.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.VersionUpdateInfo;

public interface SettingsActivityCon {

    interface View extends BaseViewImp {
        void logout(BaseResponse baseResponse);

        /**
         * Typed as VersionUpdateInfo directly rather than as a BaseResponse, unlike the logout
         * callback.
         */
        void getNewAppVersion(VersionUpdateInfo versionUpdateInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void logout(boolean isLoading, boolean isError);

        public abstract void getNewAppVersion(boolean isLoading, boolean isError);
    }

}
