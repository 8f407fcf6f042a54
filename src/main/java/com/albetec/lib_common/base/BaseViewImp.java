/*
 * Empty marker interface that bounds the view type parameter of BasePresenter, BaseActivity and
 * BaseFragment.
 */
package com.albetec.lib_common.base;

public interface BaseViewImp {}
