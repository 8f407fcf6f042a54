/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout, stores the host activity
 * in mContext, creates the presenter and view once, attaches them, runs init and returns the
 * inflated root. onDestroyView detaches the view again.
 */
package com.albetec.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<V extends BaseViewImp, P extends BasePresenter<V>> extends RxFragment {

    public Context mContext;
    private P presenter;

    private V view;

    public abstract P createPresenter();

    public abstract V createView();

    public abstract int getLayoutId();

    public abstract void init();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local view is the inflated layout and shadows the field, which holds the
        // presenter's view object. attachToRoot is false, so the container only supplies layout
        // parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        mContext = getActivity();
        // The fields outlive onDestroyView, so when the fragment's view is recreated the same
        // presenter and view are reused and attached again.
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (this.view == null) {
            this.view = createView();
        }

        if (presenter != null && this.view != null) {
            presenter.attachView(this.view);
        }

        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }

    }
}
