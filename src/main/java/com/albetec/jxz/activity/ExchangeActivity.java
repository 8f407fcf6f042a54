/*
 * Lets the user trade balance for a fixed coin amount. Six tiles each set an amount, and the
 * exchange button checks account linking, the amount and the balance before asking the presenter
 * to exchange. The balance is read from ConstantUtils' shared assets info in `init` and kept as a
 * string; each amount unit costs 10000 of balance. When `exchangeBill(BaseResponse)` is called
 * back, the cost is subtracted with `BigDecimal`, written back to the shared assets info and
 * redisplayed. The other `CashActivityCon.View` callbacks do nothing or only show a toast here.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.CashActivityCon;
import com.albetec.jxz.presenter.CashActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 兑换星币
 */
public class ExchangeActivity extends BaseActivity<CashActivityCon.View, CashActivityCon.Presenter> implements CashActivityCon.View {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Amount of the selected tile as a decimal string. It starts at the value tile 0 sets and
     * changes only through `textChoose`.
     */
    private String money = "1";
    /**
     * Balance as a string, read in `init` and replaced after each exchange. An empty value makes
     * `btnCash` report insufficient balance.
     */
    private String balance;
    /**
     * Amount sent with the latest exchange request, read back when `exchangeBill` reports the
     * result.
     */
    private String exchangeMoney;

    /**
     * Dialog fields are replaced each time a dialog is built, so the listeners dismiss whichever
     * dialog was created most recently.
     */
    private ConfirmMessageDialog confirmMessageDialog;
    private UserInfo userInfo;
    private ConfirmAndCancelDialog confirmAndCancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_exchange_center;
    }

    @Override
    public CashActivityCon.Presenter createPresenter() {
        return new CashActivityPre(this);
    }

    @Override
    public CashActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        StatusBarUtils
                .with(this)
                .init();
        //使用了沉浸式状态栏就更改状态栏文字颜色适配手机（黑色、白色）
        ComUtil.changeStatusBarTextColor(this, true);
        // Must precede the title, background and back-icon lines below, which all use bound
        // fields.
        ButterKnife.bind(this);

        tvTitle.setText("兑换星币");
        // The title bar is restyled with white text, the app-color background and the white back
        // icon.
        tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        rl_title.setBackgroundResource(R.color.app_color_58A0FF);
        iv_back.setImageResource(R.mipmap.ic_back_white);

        // `userInfo` is read once here; `btnCash` later checks its linked account id.
        userInfo = ConstantUtils.getUserInfo();
        balance = ConstantUtils.getUserAssetsInfo().getBalance();
        // Pattern "0" prints no decimals and rounds half to even. For example, "12345.6" shows as
        // 12346 and "50000.5" shows as 50000.
        DecimalFormat df = new DecimalFormat("0");
        // An empty balance leaves the balance label with the layout's text.
        if (!ComUtil.isEmpty(balance)) {
            tvBalance.setText("" + df.format(new Double(Double.parseDouble(balance))));
        }
    }


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.tv_kf)
    TextView tv_kf;

    @BindView(R.id.tv_time)
    TextView tv_time;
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
    @BindView(R.id.ll_money1)
    LinearLayout llMoney1;
    /**
     * Index from 0 to 5 of the tile last passed to `textChoose`.
     */
    private int position = 0;

    /**
     * Maps tile index to amount: 0→1, 1→20, 2→30, 3→50, 4→80, 5→100. The chosen tile is disabled
     * and colored `app_color_58A0FF`; the other five are enabled and colored `app_color_b`, so the
     * selected tile ignores further taps until another one is chosen. An index outside 0 to 5 only
     * updates `position`.
     */
    private void textChoose(int position) {
        this.position = position;
        switch (position) {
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

            case 4:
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

            case 5:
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
     * Runs its checks in order and stops at the first that fails: no linked account id, a zero
     * amount, an empty balance, then a balance below the cost. Only when all pass is
     * `exchangeMoney` recorded and the request sent.
     */
    private void btnCash() {
        // An empty `getSzxUserId` means no linked account. Confirming the dialog dismisses it and
        // opens the linking page.
        if (ComUtil.isEmpty(userInfo.getSzxUserId())) {
            confirmAndCancelDialog = new ConfirmAndCancelDialog(this,
                    new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmAndCancelDialog != null) {
                                confirmAndCancelDialog.dismiss();
                            }
                            gotoJsBridgeWebviewActivity();
                        }

                        @Override
                        public void onCancel() {
                            if (confirmAndCancelDialog != null) {
                                confirmAndCancelDialog.dismiss();
                            }
                        }
                    });
            confirmAndCancelDialog.show();
            confirmAndCancelDialog.setTitleAndContent("提示", "兑换星币需要绑定双子星账户，是否现在去绑定？", "去绑定", null);
        } else if (0 == Double.valueOf(money)) {
            ToastUtil.showToast(ExchangeActivity.this, "请选择兑换数量");
        } else if (ComUtil.isEmpty(balance)) {
            confirmMessageDialog = new ConfirmMessageDialog(ExchangeActivity.this,
                    new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
            confirmMessageDialog.show();
            confirmMessageDialog.setTitleAndContent("提示", "余额不足，无法兑换星币");
        } else {
            // The cost is `money` times 10000, compared with the integer part of the balance.
            // Example: `money` "20" needs 200000; a balance of "199999.9" truncates to 199999 and
            // is refused, while "200000" passes.
            if (new Double(Double.parseDouble(balance)).intValue() < Double.valueOf(money) * 10000) {
                confirmMessageDialog = new ConfirmMessageDialog(ExchangeActivity.this,
                        new DialogListener() {
                            @Override
                            public void onSure() {
                                if (confirmMessageDialog != null) {
                                    confirmMessageDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (confirmMessageDialog != null) {
                                    confirmMessageDialog.dismiss();
                                }
                            }
                        });
                confirmMessageDialog.show();
                confirmMessageDialog.setTitleAndContent("提示", "余额不足，无法兑换星币");
            } else {
                // Snapshot of the amount taken just before sending; the result callback uses this
                // rather than `money`.
                exchangeMoney = money;
                getPresenter().exchangeBill("" + money, true, false);
            }
        }
    }

    /**
     * Opens the linking page in `JsBridgeWebviewActivity` with fixed `type`, `fromClass` and `URL`
     * extras. This activity is not finished, so it stays beneath the page.
     */
    private void gotoJsBridgeWebviewActivity() {
        Intent intent = new Intent(this, JsBridgeWebviewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("fromClass", 1);
        intent.putExtra("URL", "http://app.example/login/bind");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every resume, including each return from the linking page.
        GameSDKUtils.saveUserOperationData(getApplicationContext(), "立即提现", "点击事件", "1");
    }

    @Override
    @OnClick({R.id.btn_cash, R.id.tv_11, R.id.tv_12, R.id.iv_back, R.id.tv_13, R.id.tv_14, R.id.tv_15, R.id.tv_16})
    public void onClick(View view) {
        // `tv_11` to `tv_16` map in order to tile indexes 0 to 5.
        switch (view.getId()) {
            case R.id.btn_cash:
                btnCash();
                break;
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

            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * This callback and the next four through `bindAlipayNo` have empty bodies, so their results
     * are ignored on this screen.
     */
    @Override
    public void gameList(int newPage, BaseResponse<List<GameInfo>> baseResponse) {

    }

    @Override
    public void getUserPayCountByMoney(BaseResponse baseResponse) {
    }

    @Override
    public void getUserTryCount(BaseResponse baseResponse) {
    }

    @Override
    public void bindAlipay(BaseResponse baseResponse) {
    }

    @Override
    public void bindAlipayNo(BaseResponse baseResponse) {
    }

    @Override
    public void exchangeBill(BaseResponse baseResponse) {
        // This uses the amount recorded when the request was sent, so a later tile selection does
        // not change the deduction.
        BigDecimal multiply = new BigDecimal(exchangeMoney).multiply(new BigDecimal(10000));
        // `balance` is non-empty here because `btnCash` sends nothing otherwise. `BigDecimal`
        // keeps the arithmetic exact on the decimal strings. Example: balance "250000.5" and
        // `exchangeMoney` "20" give 250000.5 − 200000 = "50000.5", displayed as 50000.
        BigDecimal subtract = new BigDecimal(this.balance).subtract(multiply);
        // Writing back means later reads of `getUserAssetsInfo` see the reduced balance, not the
        // one read in `init`.
        ConstantUtils.getUserAssetsInfo().setBalance(subtract.toString());
        balance = subtract.toString();
        DecimalFormat df = new DecimalFormat("0");
        if (!ComUtil.isEmpty(balance)) {
            tvBalance.setText("" + df.format(new Double(Double.parseDouble(balance))));
        }
        // The response content is never read; being called is treated as success.
        confirmMessageDialog = new ConfirmMessageDialog(ExchangeActivity.this,
                new DialogListener() {
                    @Override
                    public void onSure() {
                        if (confirmMessageDialog != null) {
                            confirmMessageDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (confirmMessageDialog != null) {
                            confirmMessageDialog.dismiss();
                        }
                    }
                });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "恭喜您兑换成功！");
    }

    @Override
    public void balanceDeduct(BaseResponse baseResponse) {
        // Only shows a toast; the balance and label are left unchanged.
        ToastUtil.showToast(ExchangeActivity.this, "兑换成功");
    }

    /**
     * Empty body, so this result is ignored on this screen.
     */
    @Override
    public void checkUserBalance(BaseResponse baseResponse) {

    }

    @Override
    public void getUserPayCount(BaseResponse baseResponse) {
        ((Double) baseResponse.getData()).intValue();
    }


}
