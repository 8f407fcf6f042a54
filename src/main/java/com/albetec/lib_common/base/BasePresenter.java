/*
 * Holds the one view a presenter talks to. getView returns null before attachView and after
 * detachView, so callers must check it.
 */
package com.albetec.lib_common.base;

public abstract class BasePresenter<V extends BaseViewImp> {

    private V mView;

    public V getView() {
        return mView;
    }

    /*绑定view，一般在初始化中调用该方法*/
    public void attachView(V view) {
        mView = view;
    }


    /*断开view，一般在onDestroy中调用*/
    public void detachView() {
        mView = null;
    }

}
