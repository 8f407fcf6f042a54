/*
 * Withdrawal screen: the user picks one of six fixed amounts, and the screen sends a balance check
 * to the presenter only after Alipay authorization, a linked Alipay account and enough balance are
 * all confirmed. The authorization and account flags start from the cached user info in init and
 * are set to true by the presenter's bindAlipay and bindAlipayNo callbacks, which drive the bound
 * label and the checks in btnCash. The balance is held as a string in units of 1/10000 yuan. It is
 * read from ConstantUtils at start and, after a successful check, reduced and written back there
 * so other screens see the new value. Authorization goes through the Alipay SDK callback, which
 * passes the returned auth code to the presenter, and the presenter's reply then opens the
 * account-entry dialog.
 */
package com.albetec.jxz.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.CashActivityCon;
import com.albetec.jxz.presenter.CashActivityPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.BindAlipayDialog;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 提现
 */
public class CashActivity extends BaseActivity<CashActivityCon.View, CashActivityCon.Presenter> implements CashActivityCon.View  {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.tv_11)
    TextView tv11;

    @BindView(R.id.tv_12)
    TextView tv12;

    @BindView(R.id.tv_13)
    TextView tv13;

    @BindView(R.id.tv_14)
    TextView tv14;

    @BindView(R.id.tv_15)
    TextView tv15;

    @BindView(R.id.tv_16)
    TextView tv16;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.ll_bind_alipay)
    LinearLayout ll_bind_alipay;

    @BindView(R.id.ll_money1)
    LinearLayout llMoney1;

    @BindView(R.id.tv_bind_alipay)
    TextView tv_bind_alipay;

    @BindView(R.id.tv_kf)
    TextView tv_kf;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Each field keeps the latest dialog so its own listener can dismiss it. A new dialog replaces
     * the reference without closing the old one.
     */
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    private ConfirmMessageDialog confirmMessageDialog;
    private BindAlipayDialog bindAlipayDialog;

    //转账金额(人民币)
    private String money = "1";
    //选中金额
    private int position = 0;
    // 是否绑定支付宝
    private boolean bAlipay = false;
    // 是否绑定支付宝帐号
    private boolean bAlipayAccount = false;

    /**
     * Filled only from the account-entry dialog's result, just before it is sent to the presenter.
     */
    private String alipayName = "";
    private String alipayNo = "";

    private UserInfo userInfo;
    /**
     * Balance string in units of 1/10000 yuan (for example "200000" equals 20 yuan). It may be
     * null or empty when asset info has none, and btnCash rejects a withdrawal in that case.
     */
    private String balance;

    @Override
    public CashActivityCon.Presenter createPresenter() {
        return new CashActivityPre(this);
    }

    @Override
    public CashActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cash_center;
    }

    @Override
    public void init() {
        // Sets up the status bar and binds views before any field is touched. The bound TextViews
        // are null until ButterKnife.bind runs.
        StatusBarUtils.with(this)
                .init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        rl_title.setBackgroundResource(R.color.app_color_58A0FF);
        iv_back.setImageResource(R.mipmap.ic_back_white);

        userInfo = ConstantUtils.getUserInfo();
        balance = ConstantUtils.getUserAssetsInfo().getBalance();
        // The pattern "0" drops the fraction and rounds with DecimalFormat's default half-even
        // mode, so "12345.6" shows as "12346". The stored string stays unrounded.
        DecimalFormat df = new   DecimalFormat( "0" );
        if (!ComUtil.isEmpty(balance)) {
            tvBalance.setText(""+df.format(new Double(Double.parseDouble(balance))));
        }
        if (userInfo != null) {
            // A non-empty Alipay id counts as authorized. The account flag also needs both number
            // and name, so a user can be authorized without a usable account.
            if  (!ComUtil.isEmpty(userInfo.getAlipayId()) ) {
                bAlipay = true;
            }
            if  (!ComUtil.isEmpty(userInfo.getAlipayNo()) && !ComUtil.isEmpty(userInfo.getAlipayName())) {
                bAlipayAccount = true;
            }
        }

        tv_time.setText(Html.fromHtml(getResources().getString(R.string.textTime)));
        tv_kf.setText(Html.fromHtml(getResources().getString(R.string.textkf)));

        changeBindAlipayBtnStatus();
    }

    /**
     * Only switches the label to "bound" when both flags are true. Nothing here turns it back, so
     * the label can only move one way during the screen's life.
     */
    private void changeBindAlipayBtnStatus() {
        if (bAlipay && bAlipayAccount) {
            tv_bind_alipay.setText("已绑定");
            tv_bind_alipay.setTextColor(getResources().getColor(R.color.text_home_nor));
        }
    }

    /**
     * 金额选择
     * @param position
     */
    private void textChoose(int position){
        // Stores the index even when it is outside 0 to 5. In that case no case matches, and both
        // money and the buttons stay as they were.
        this.position = position;
        switch (position){
            // Index to amount in yuan: 0 to 1, 1 to 20, 2 to 30, 3 to 50, 4 to 80, 5 to 100. In
            // each case the chosen button is disabled and gets the highlight colour, and the other
            // five are enabled and grey.
            case 0:
                money = "1";

                tv11.setEnabled(false);
                tv12.setEnabled(true);
                tv13.setEnabled(true);
                tv14.setEnabled(true);
                tv15.setEnabled(true);
                tv16.setEnabled(true);

                tv11.setTextColor(getResources().getColor(R.color.app_color_58A0FF));
                tv12.setTextColor(getResources().getColor(R.color.app_color_b));
                tv13.setTextColor(getResources().getColor(R.color.app_color_b));
                tv14.setTextColor(getResources().getColor(R.color.app_color_b));
                tv15.setTextColor(getResources().getColor(R.color.app_color_b));
                tv16.setTextColor(getResources().getColor(R.color.app_color_b));

                break;
            case 1:
                money = "20";

                tv11.setEnabled(true);
                tv12.setEnabled(false);
                tv13.setEnabled(true);
                tv14.setEnabled(true);
                tv15.setEnabled(true);
                tv16.setEnabled(true);

                tv12.setTextColor(getResources().getColor(R.color.app_color_58A0FF));
                tv11.setTextColor(getResources().getColor(R.color.app_color_b));
                tv13.setTextColor(getResources().getColor(R.color.app_color_b));
                tv14.setTextColor(getResources().getColor(R.color.app_color_b));
                tv15.setTextColor(getResources().getColor(R.color.app_color_b));
                tv16.setTextColor(getResources().getColor(R.color.app_color_b));

                break;
            case 2:
                money = "30";

                tv11.setEnabled(true);
                tv12.setEnabled(true);
                tv13.setEnabled(false);
                tv14.setEnabled(true);
                tv15.setEnabled(true);
                tv16.setEnabled(true);

                tv13.setTextColor(getResources().getColor(R.color.app_color_58A0FF));
                tv11.setTextColor(getResources().getColor(R.color.app_color_b));
                tv12.setTextColor(getResources().getColor(R.color.app_color_b));
                tv14.setTextColor(getResources().getColor(R.color.app_color_b));
                tv15.setTextColor(getResources().getColor(R.color.app_color_b));
                tv16.setTextColor(getResources().getColor(R.color.app_color_b));

                break;
            case 3:
                money = "50";

                tv11.setEnabled(true);
                tv12.setEnabled(true);
                tv13.setEnabled(true);
                tv14.setEnabled(false);
                tv15.setEnabled(true);
                tv16.setEnabled(true);

                tv14.setTextColor(getResources().getColor(R.color.app_color_58A0FF));
                tv11.setTextColor(getResources().getColor(R.color.app_color_b));
                tv12.setTextColor(getResources().getColor(R.color.app_color_b));
                tv13.setTextColor(getResources().getColor(R.color.app_color_b));
                tv15.setTextColor(getResources().getColor(R.color.app_color_b));
                tv16.setTextColor(getResources().getColor(R.color.app_color_b));

                break;
            case 4: //80
                money = "80";

                tv11.setEnabled(true);
                tv12.setEnabled(true);
                tv13.setEnabled(true);
                tv14.setEnabled(true);
                tv15.setEnabled(false);
                tv16.setEnabled(true);


                tv15.setTextColor(getResources().getColor(R.color.app_color_58A0FF));
                tv11.setTextColor(getResources().getColor(R.color.app_color_b));
                tv13.setTextColor(getResources().getColor(R.color.app_color_b));
                tv14.setTextColor(getResources().getColor(R.color.app_color_b));
                tv12.setTextColor(getResources().getColor(R.color.app_color_b));
                tv16.setTextColor(getResources().getColor(R.color.app_color_b));

                break;
            case 5: //100
                money = "100";

                tv11.setEnabled(true);
                tv12.setEnabled(true);
                tv13.setEnabled(true);
                tv14.setEnabled(true);
                tv15.setEnabled(true);
                tv16.setEnabled(false);


                tv16.setTextColor(getResources().getColor(R.color.app_color_58A0FF));
                tv11.setTextColor(getResources().getColor(R.color.app_color_b));
                tv13.setTextColor(getResources().getColor(R.color.app_color_b));
                tv14.setTextColor(getResources().getColor(R.color.app_color_b));
                tv15.setTextColor(getResources().getColor(R.color.app_color_b));
                tv12.setTextColor(getResources().getColor(R.color.app_color_b));

                break;
        }
    }

    /**
     * 提现
     */
    private void btnCash() {
        // The checks run in a fixed order and each one returns early. First Alipay must be
        // installed if not yet authorized, then authorized, then have an account, then a balance
        // large enough. Only a request that passes every check reaches the presenter.
        if (!bAlipay && !ComUtil.isAliPayInstalled(this)) {
            confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                @Override
                public void onSure() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }
            });
            confirmMessageDialog.show();
            confirmMessageDialog.setTitleAndContent("提示", "提现需要绑定支付宝，请先安装支付宝客户端");
            return;
        }

        if (!bAlipay) {
            confirmAndCancelDialog = new ConfirmAndCancelDialog(this, new DialogListener() {
                @Override
                public void onSure() {
                    if (confirmAndCancelDialog != null) confirmAndCancelDialog.dismiss();
                    // Starts the Alipay SDK authorization. Its result comes back asynchronously
                    // through openAuthCallback, not in this method.
                    AlipayUtils.openAuthScheme(CashActivity.this, openAuthCallback);
                }

                @Override
                public void onCancel() {
                    if (confirmAndCancelDialog != null) confirmAndCancelDialog.dismiss();
                }
            });
            confirmAndCancelDialog.show();
            confirmAndCancelDialog.setTitleAndContent("提示", "提现需要绑定支付宝,是否去绑定支付宝？", null, null);
            return;
        }

        if (!bAlipayAccount) {
            confirmAndCancelDialog = new ConfirmAndCancelDialog(this, new DialogListener() {
                @Override
                public void onSure() {
                    if (confirmAndCancelDialog != null) confirmAndCancelDialog.dismiss();
                    showBindAlipayDialog();
                }

                @Override
                public void onCancel() {
                    if (confirmAndCancelDialog != null) confirmAndCancelDialog.dismiss();
                }
            });
            confirmAndCancelDialog.show();
            // Authorized users without an account number and name get the account-entry dialog
            // instead of the authorization flow.
            confirmAndCancelDialog.setTitleAndContent("提示", "因绑定支付宝后暂时不能给您转账，需要您提供支付宝账号，是否去绑定？", "去绑定",null);
            return;
        }

        if (0.0 == Double.valueOf(money)) {
            ToastUtil.showToast(this, "请选择金额");
            return;
        }

        if (ComUtil.isEmpty(balance)) {
            confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                @Override
                public void onSure() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }
            });
            confirmMessageDialog.show();
            confirmMessageDialog.setTitleAndContent("提示", "余额不足，无法提现");
            return;
        }

        // The balance is cut to an int before comparing, so fractions are dropped. For example,
        // "199999.9" becomes 199999, which is below 20 × 10000 = 200000, so 20 yuan is refused.
        int balanceLine = new Double(Double.parseDouble(balance)).intValue();
        if (balanceLine < Double.valueOf(money) * 10000) {
            confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                @Override
                public void onSure() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }
            });
            confirmMessageDialog.show();
            confirmMessageDialog.setTitleAndContent("提示", "余额不足，无法提现");
            return;
        }

        // Only the request is made here. The balance is deducted locally in the checkUserBalance
        // view callback once the presenter answers.
        getPresenter().checkUserBalance(String.valueOf(money), true, false);
    }

    /**
     * 绑定支付宝
     */
    private void btnBindAlipay() {
        // Uses the same install and authorization checks as btnCash. If the user is already
        // authorized and has an account, a tap does nothing.
        if (!bAlipay && !ComUtil.isAliPayInstalled(this)) {
            confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                @Override
                public void onSure() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
                }
            });
            confirmMessageDialog.show();
            confirmMessageDialog.setTitleAndContent("提示", "提现需要绑定支付宝，请先安装支付宝客户端");
            return;
        }
        if (!bAlipay) {
            AlipayUtils.openAuthScheme(this, openAuthCallback);
        } else if (!bAlipayAccount) {
            showBindAlipayDialog();
        }
    }

    @Override
    protected void onResume() {
        // Records an operation event every time the screen resumes, including on return from the
        // Alipay app, not only on first open.
        super.onResume();
        // 自定义统计
        GameSDKUtils.saveUserOperationData(getApplicationContext(), "立即提现", "点击事件", "1");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_cash, R.id.tv_11, R.id.tv_12, R.id.tv_13, R.id.tv_14, R.id.tv_15, R.id.tv_16, R.id.ll_bind_alipay})
    public void onClick(View view) {
        // Maps each of the six amount buttons to its index in textChoose. The bind row, the
        // withdraw button and back go to their own handlers.
        switch (view.getId()) {
            case R.id.tv_11:
                textChoose(0);
                break;
            case R.id.tv_12:
                textChoose(1);
                break;
            case R.id.tv_13:
                textChoose(2);
                break;
            case R.id.tv_14:
                textChoose(3);
                break;
            case R.id.tv_15:
                textChoose(4);
                break;
            case R.id.tv_16:
                textChoose(5);
                break;
            case R.id.ll_bind_alipay:
                btnBindAlipay();
                break;
            case R.id.btn_cash:
                btnCash();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    // 支付宝授权结果回调，成功时取出 auth_code 进行绑定
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String resultMsg, Bundle bundle) {
            // Result code 9000 is the only code treated as success. Any other code shows a toast
            // with the code, message and full bundle contents.
            if (9000 == resultCode) {
                Log.d("gf", AlipayUtils.bundleToString(bundle));
                String authCode = "";
                // Scans every key for "auth_code". If it is missing, authCode stays "" and is
                // still passed to the presenter.
                Set<String> set = bundle.keySet();
                Iterator<String> iterator = set.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if ("auth_code".equals(key)) {
                        authCode = bundle.get(key).toString();
                    }
                }
                getPresenter().bindAlipay(authCode, true, true);
            } else {
                ToastUtil.showToast(CashActivity.this, String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultMsg, AlipayUtils.bundleToString(bundle)));
            }
        }
    };

    /**
     * 绑定支付宝信息框
     */
    private void showBindAlipayDialog() {
        // Closes and drops any dialog that is still showing, so that reopening, for example from
        // the bindAlipay callback, never stacks two dialogs.
        if (bindAlipayDialog != null && bindAlipayDialog.isShowing()) {
            bindAlipayDialog.dismiss();
            bindAlipayDialog = null;
        }

        bindAlipayDialog = new BindAlipayDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object parameter) {
                bindAlipayDialog.dismiss();
                // The dialog returns its input as a map keyed "alipayName" and "alipayNo". Its
                // values are stored in fields before the presenter call, so they outlive the
                // dialog.
                Map<String, String> alipayInfo = (Map<String, String>) parameter;
                alipayName = alipayInfo.get("alipayName");
                alipayNo = alipayInfo.get("alipayNo");
                getPresenter().bindAlipayNo(alipayNo, alipayName, true, false);
            }

            @Override
            public void onCancel() {
                bindAlipayDialog.dismiss();
            }
        });

        // Touching outside closes the dialog without calling onCancel's dismiss path or sending
        // anything.
        bindAlipayDialog.setCanceledOnTouchOutside(true);
        bindAlipayDialog.show();
    }


    @Override
    public void gameList(int code, BaseResponse<List<GameInfo>> response) {

    }

    @Override
    public void getUserTryCount(BaseResponse response) {

    }

    @Override
    public void exchangeBill(BaseResponse response) {

    }

    @Override
    public void checkUserBalance(BaseResponse response) {
        // Example: balance "250000" with money "20" gives 20 × 10000 = 200000, so the new balance
        // is "50000". BigDecimal keeps the subtraction exact, without double rounding.
        BigDecimal moneyDd = new BigDecimal(money).multiply(new BigDecimal(10000)); // 元换算为余额单位（1:10000）
        BigDecimal moneyTotal = new BigDecimal(balance).subtract(moneyDd);
        // Writes the reduced balance to the shared asset info and to the local field, so a later
        // btnCash checks against the new amount without reloading.
        ConstantUtils.getUserAssetsInfo().setBalance(moneyTotal.toString());
        balance = moneyTotal.toString();
        DecimalFormat df = new   DecimalFormat( "0" );
        if (!ComUtil.isEmpty(balance)) {
            // Uses the same "0" formatting as init, so the displayed value is rounded while the
            // stored value keeps its fraction.
            tvBalance.setText(""+df.format(new Double(Double.parseDouble(balance))));
        }

        confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (confirmMessageDialog != null) confirmMessageDialog.dismiss();
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "恭喜您提现成功，提现金额将会在一个工作日到账");
    }

    @Override
    public void balanceDeduct(BaseResponse response) {
        ToastUtil.showToast(this, "提现成功");
    }

    @Override
    public void bindAlipay(BaseResponse response) {
        // Authorization alone completes only the first of the two flags. The label stays unchanged
        // unless an account was already known, and the account dialog opens right away to collect
        // the second.
        bAlipay = true;
        changeBindAlipayBtnStatus();

        showBindAlipayDialog();
    }

    @Override
    public void getUserPayCountByMoney(BaseResponse response) {

    }

    @Override
    public void getUserPayCount(BaseResponse response) {
        ((Double) response.getData()).intValue();
    }

    @Override
    public void bindAlipayNo(BaseResponse response) {
        // Setting this flag lets btnCash go past the account check. Combined with bAlipay it
        // switches the label to "bound".
        bAlipayAccount = true;
        changeBindAlipayBtnStatus();

        // The dialog's onSure has usually dismissed it already. This only clears a dialog still on
        // screen and drops the reference.
        if (bindAlipayDialog != null && bindAlipayDialog.isShowing()) {
            bindAlipayDialog.dismiss();
            bindAlipayDialog = null;
        }
    }
}
