/*
 * Nine abstract Presenter requests, each answered by the View callback of the same name. Only
 * gameList's callback gets a typed BaseResponse; the other eight receive a raw BaseResponse, so
 * their payload type is not fixed by this contract.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.GameInfo;

import java.math.BigDecimal;
import java.util.List;

public interface CashActivityCon {

    interface View extends BaseViewImp {

        void gameList(int ptype, BaseResponse<List<GameInfo>> result);

        void bindAlipay(BaseResponse result);

        void getUserPayCount(BaseResponse result);

        void getUserTryCount(BaseResponse result);

        void balanceDeduct(BaseResponse result);

        void bindAlipayNo(BaseResponse result);

        void checkUserBalance(BaseResponse result);

        void exchangeBill(BaseResponse result);

        void getUserPayCountByMoney(BaseResponse result);

    }


    abstract class Presenter extends BasePresenter<CashActivityCon.View> {

        public abstract void gameList(String id, String gameName, int page, int ptype, boolean one, boolean two);

        /**
         * This bindAlipay takes only the account number, while bindAlipayNo takes both a number
         * and a name. Both report back untyped.
         */
        public abstract void bindAlipay(String alipayNo, boolean one, boolean two);

        public abstract void getUserPayCount(boolean one, boolean two);

        public abstract void getUserTryCount(boolean one, boolean two);

        public abstract void balanceDeduct(int type, boolean one, boolean two);

        public abstract void bindAlipayNo(String payNo, String payName, boolean one, boolean two);

        public abstract void checkUserBalance(String id, boolean one, boolean two);

        /**
         * The amount is passed as a String, so any parsing or range checking falls to the
         * implementation.
         */
        public abstract void exchangeBill(String BillAmounts, boolean one, boolean two);

        /**
         * The amount is a BigDecimal, which keeps a decimal value such as 1.00 exact instead of
         * rounding it as a double could.
         */
        public abstract void getUserPayCountByMoney(BigDecimal oneYuan, boolean one, boolean two);
    }
}
