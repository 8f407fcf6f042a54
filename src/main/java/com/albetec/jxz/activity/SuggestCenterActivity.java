/*
 * The feedback menu screen. It reuses the rule screen's contract and presenter and makes no
 * presenter calls itself. Each entry only starts another screen with fixed extras.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.RuleActivityCon;
import com.albetec.jxz.presenter.RuleActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

/**
 * Feedback centre: a suggestion or a bug report (SuggestSubmitActivity, "type" 1 or 2) and the
 * common question (ProblemActivity).
 */
public class SuggestCenterActivity extends BaseActivity<RuleActivityCon.View, RuleActivityCon.Presenter>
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
        return R.layout.layout_suggest_center;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_suggest).setOnClickListener(this);
        findViewById(R.id.tv_bug).setOnClickListener(this);
        findViewById(R.id.tv_problem).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_suggest:
            // One case serves both entries; the id picks the "type" extra: 1 for suggestion, 2 for
            // bug.
            case R.id.tv_bug:
                Intent intent = new Intent(this, SuggestSubmitActivity.class);
                intent.putExtra("type", v.getId() == R.id.tv_suggest ? 1 : 2);
                startActivity(intent);
                break;
            case R.id.tv_problem:
                Intent problem = new Intent(this, ProblemActivity.class);
                // The question and answer are fixed texts sent as extras, so ProblemActivity shows
                // only what it is given.
                problem.putExtra("question", "完成任务后奖励什么时候到账？");
                problem.putExtra("answer", "任务审核通过后，金币自动发放到您的账户，可在“我的收益”中查看。");
                startActivity(problem);
                break;
        }
    }
}
