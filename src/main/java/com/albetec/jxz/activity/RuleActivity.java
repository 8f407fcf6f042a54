/*
 * Shows one of two fixed texts, chosen by the "TYPE" extra, under a matching title; the back icon
 * only finishes.
 */
package com.albetec.jxz.activity;

import android.view.View;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.RuleActivityCon;
import com.albetec.jxz.presenter.RuleActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

/**
 * Static rule texts: extra "TYPE" 7 shows the user agreement, 8 the privacy policy.
 */
public class RuleActivity extends BaseActivity<RuleActivityCon.View, RuleActivityCon.Presenter>
        implements RuleActivityCon.View, View.OnClickListener {

    @Override
    public RuleActivityCon.Presenter createPresenter() {
        return new RuleActivityPre(this);
    }

    @Override
    public RuleActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rule;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The default of 7 means a missing extra, or any value but 8 (9, say), shows the user
        // agreement.
        boolean privacy = getIntent().getIntExtra("TYPE", 7) == 8;
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.tv_content)).setText(privacy ? R.string.rule_privacy : R.string.rule_agreement);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
