/*
 * A tutorial screen that sets up the status bar, binds and fills its title, and closes when the
 * back button is tapped. Each time it resumes, it records a user-operation entry through
 * GameSDKUtils.
 */
package com.albetec.jxz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.RuleActivityCon;
import com.albetec.jxz.presenter.RuleActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

public class GameCourseActivity extends BaseActivity<RuleActivityCon.View, RuleActivityCon.Presenter> implements RuleActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public RuleActivityCon.Presenter createPresenter() {
        return new RuleActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_game_course;
    }

    @Override
    public RuleActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this)
                .init();
        ComUtil.changeStatusBarTextColor(GameCourseActivity.this, true);
        // Binding must come before setText, because tvTitle is null until then.
        ButterKnife.bind(this);
        tvTitle.setText("试玩教程");
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including on return from another screen, so one visit can
        // record several entries.
        GameSDKUtils.saveUserOperationData(getApplicationContext(), "试玩教程", "点击事件", "1");
    }
}
