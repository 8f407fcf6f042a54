/*
 * The Presenter's orderList filters by an orderStatus string and a page number, and the View's
 * orderList receives that page as a list of OrderInfo.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.OrderInfo;

import java.util.List;

public interface IncomeActivityCon {

    interface View extends BaseViewImp {

        void orderList(BaseResponse<List<OrderInfo>> result);
    }


    abstract class Presenter extends BasePresenter<IncomeActivityCon.View> {

        public abstract void orderList(String orderStatus, int page, boolean one, boolean two);
    }
}
