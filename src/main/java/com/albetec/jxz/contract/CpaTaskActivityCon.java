/*
 * The Presenter fetches a task's detail as a GameInfo, runs drawCpaTask and confirmCpaTask by id,
 * and uploads a video or a file. Each step is answered on the View method of the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.GameInfo;

import java.io.File;

public interface CpaTaskActivityCon {

    interface View extends BaseViewImp {
        void getTaskDetail(BaseResponse<GameInfo> result);

        void drawCpaTask(BaseResponse result);

        void confirmCpaTask(BaseResponse result);

        /**
         * Both upload callbacks carry a String payload, while drawCpaTask and confirmCpaTask are
         * answered untyped.
         */
        void uploadVideo(BaseResponse<String> result);

        void uploadFile(BaseResponse<String> result);
    }


    abstract class Presenter extends BasePresenter<CpaTaskActivityCon.View> {

        public abstract void getTaskDetail(String id, boolean one, boolean two);

        public abstract void drawCpaTask(String id, boolean one, boolean two);

        public abstract void confirmCpaTask(String taskId, String imgUrl, boolean one, boolean two);

        /**
         * Takes a java.io.File, so the video must exist as a local file before this is called.
         */
        public abstract void uploadVideo( File fileVideo, boolean one, boolean two);


        public abstract void uploadFile( File file, boolean one, boolean two);
    }
}
