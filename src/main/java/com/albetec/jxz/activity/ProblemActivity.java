/*
 * Shows one question and its answer, passed in through the question and answer intent extras,
 * under a fixed title. BaseActivity's hooks supply the presenter, view and layout. init sets the
 * status bar, binds the views and fills them, and the back button finishes the screen.
 */
package com.albetec.jxz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.ProblemActivityCon;
import com.albetec.jxz.presenter.ProblemActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

public class ProblemActivity extends BaseActivity<ProblemActivityCon.View, ProblemActivityCon.Presenter> implements ProblemActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read only in init; a missing extra leaves it null, and the matching TextView then shows
     * empty text.
     */
    private String question;
    private String answer;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_answer)
    TextView tv_answer;

    @Override
    public ProblemActivityCon.Presenter createPresenter() {
        return new ProblemActivityPre(this);
    }

    @Override
    public ProblemActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_question_item;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init(); // 初始化沉浸式状态栏
        ComUtil.changeStatusBarTextColor(this, true);
        // Must run before the setText calls below, because the text views are assigned here.
        ButterKnife.bind(this);
        tvTitle.setText("常见问题");
        question = getIntent().getStringExtra("question");
        answer = getIntent().getStringExtra("answer");
        tv_question.setText(question);
        tv_answer.setText(answer);


    }

    /**
     * Handles only the back button.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
