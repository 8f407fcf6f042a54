package com.albetec.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseFragment for pages that load when the user sees them; they set themselves up in
 * init(View root). A page counts as visible while its view exists, it is resumed, not hidden,
 * and its user-visible hint is set (a ViewPager's FragmentPagerAdapter clears the hint of every
 * page but the current one). The first time a page becomes visible onFragmentFirst() runs; each
 * time it becomes visible, the first time too (after onFragmentFirst()), onFragmentVisble(); each
 * time it stops being visible (another tab, another activity on top) onFragmentInVisible().
 */
public abstract class BaseLazyFragment<V extends BaseViewImp, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    private boolean viewCreated;
    private boolean resumed;
    private boolean firstVisible = true;
    private boolean visible;

    public abstract void init(View root);

    public abstract void onClick(View v);

    /**
     * Unused here: init(View) takes its place.
     */
    @Override
    public void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        init(root);
        viewCreated = true;
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        updateVisibility();
        super.onDestroyView();
    }

    /**
     * Runs once, the first time the page is visible; its views are bound by then.
     */
    public void onFragmentFirst() {
    }

    /**
     * Runs each time the page becomes visible, the first time after onFragmentFirst().
     */
    public void onFragmentVisble() {
    }

    /**
     * Runs each time the page stops being visible.
     */
    public void onFragmentInVisible() {
    }

    private void updateVisibility() {
        boolean now = viewCreated && resumed && !isHidden() && getUserVisibleHint();
        if (now == visible) {
            return;
        }
        visible = now;
        if (!now) {
            onFragmentInVisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFragmentFirst();
            onFragmentVisble();
        } else {
            onFragmentVisble();
        }
    }
}
