/*
 * Base activity that ties a presenter to its view. onCreate asks the subclass for a layout, a
 * presenter and a view, attaches the view to the presenter and then calls init. onDestroy detaches
 * the view again. If either factory returns null, attachView is skipped and the presenter's
 * getView stays null.
 */
package com.albetec.lib_common.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity<V extends BaseViewImp, P extends BasePresenter<V>> extends RxAppCompatActivity {

    private P presenter;

    public abstract P createPresenter();

    public abstract V createView();

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void onClick(View v);

    public P getPresenter() {
        return presenter;
    }

    private V view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView because window features must be set before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (view == null) {
            view = createView();
        }
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }

        // init runs last so that subclass setup sees the inflated layout and an already attached
        // presenter.
        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


}
