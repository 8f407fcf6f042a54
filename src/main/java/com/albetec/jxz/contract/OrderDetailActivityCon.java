/*
 * Declares the view and presenter pair for order totals as CommonInfo and a full order list as
 * OrderInfo entries. Each result goes to the View method named after its request.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.bean.OrderInfo;

import java.util.List;

public interface OrderDetailActivityCon {

    interface View extends BaseViewImp {
        void sumPayAndIncome(BaseResponse<CommonInfo> info);

        void orderListAll(BaseResponse<List<OrderInfo>> listBaseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sumPayAndIncome(boolean isLoading, boolean isError);

        /**
         * Takes the only filters in this contract: payStatus as a String and dateType as an int.
         * No allowed values or ranges are fixed here.
         */
        public abstract void orderListAll(String payStatus, int dateType, boolean isLoading, boolean isError);
    }
}
