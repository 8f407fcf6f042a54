/*
 * Lets the user write feedback text and send it through the presenter. The screen title comes from
 * the intent extra "type": 1 gives the suggestion title and any other value gives the bug title. A
 * text watcher enables the submit button only while the trimmed text is non-empty. The click
 * handler checks the text again before calling the presenter. The presenter then reports back
 * through saveMessage, which shows a thank-you toast and closes the screen. ButterKnife.bind runs
 * in init before any bound view is touched.
 */
package com.albetec.jxz.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.SuggestActivityCon;
import com.albetec.jxz.presenter.SuggestActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

public class SuggestSubmitActivity extends BaseActivity<SuggestActivityCon.View, SuggestActivityCon.Presenter> implements SuggestActivityCon.View {

    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the latest trimmed content; it is rewritten on every text change and again when submit
     * is clicked.
     */
    private String message;
    private int type = 1;

    @Override
    public SuggestActivityCon.Presenter createPresenter() {
        return new SuggestActivityPre(this);
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        // A missing extra yields 0, which takes the else branch and shows the bug title; the same
        // number is later sent to the presenter.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("反馈建议");
        } else {
            tvTitle.setText("BUG反馈");
        }
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input such as "   " counts as empty, so the
                // button stays disabled and keeps the muted text colour.
                message = et_content.getText().toString().trim();
                if (!ComUtil.isEmpty(message)) {
                    btn_sure.setEnabled(true);
                    btn_sure.setTextColor(getResources().getColor(R.color.common_white));
                } else {
                    btn_sure.setEnabled(false);
                    btn_sure.setTextColor(getResources().getColor(R.color.app_color_b));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                // The text is read again here instead of using the watcher's copy, so a click that
                // comes before any edit still sees the current text. Empty content shows a prompt
                // toast and sends nothing.
                message = et_content.getText().toString().trim();
                if (ComUtil.isEmpty(message)) {
                    ToastUtil.showToast(SuggestSubmitActivity.this, "请填写反馈内容");
                    return;
                }
                // type is sent as a string, so 1 becomes "1"; the outcome arrives later in
                // saveMessage.
                getPresenter().saveMessage(type + "", message, true, false);
                break;
        }
    }

    @Override
    public void saveMessage(BaseResponse result) {
        // Presenter callback for the submission; the response itself is not inspected, only a
        // confirmation toast is shown before the screen closes.
        ToastUtil.showToast(SuggestSubmitActivity.this, "反馈提交成功，感谢您的建议");
        finish();
    }

    @Override
    public SuggestActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_suggest_bug_submit;
    }
}
