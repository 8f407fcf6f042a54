/*
 * Drives the morning check-in screen from a server detail response. init asks the presenter for
 * the detail. getPunchCardDetail stores it in commonInfo, shows the totals, and uses joinNowStatus
 * plus the server time to set the check-in button; when 07:30 is still ahead it starts a
 * once-per-second countdown. Clicks check in (only while joinNowStatus is 0), open a sign-up
 * dialog for the next round, or move to the income or night check-in screens. Server replies
 * return through joinPunchCard and punchCard, and the countdown subscription is disposed on
 * check-in and on destroy.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.MorningPunchCardActivityCon;
import com.albetec.jxz.presenter.MorningPunchCardActivityPre;
import com.albetec.jxz.view.JoinPunchDialog;
import com.albetec.jxz.view.LackCurrencyDialog;
import com.albetec.jxz.view.NightPunchGuideDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MorningPunchCardActivity extends BaseActivity<MorningPunchCardActivityCon.View, MorningPunchCardActivityCon.Presenter> implements MorningPunchCardActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.btn_once_punch_card)
    Button btn_once_punch_card;

    @BindView(R.id.tv_total_punch_num)
    TextView tv_total_punch_num;

    @BindView(R.id.tv_total_punch_money)
    TextView tv_total_punch_money;

    @BindView(R.id.layout_join_punch_next)
    LinearLayout layout_join_punch_next;

    /**
     * Device clock at construction; getPunchCardDetail replaces it with the server's time before
     * it is used in any comparison.
     */
    private String curTime = ComUtil.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss");

    private String endTime;


    private Disposable disposable;
    /**
     * Holds milliseconds until endTime: it is a difference of Date.getTime values, and each
     * countdown tick subtracts 1000.
     */
    private long diffSec = 0;

    private JoinPunchDialog joinPunchDialog;

    private LackCurrencyDialog lackCurrencyDialog;

    private NightPunchGuideDialog nightPunchGuideDialog;


    /**
     * Starts as an empty object so the next-round click can read its flag before the detail
     * response arrives.
     */
    private CommonInfo commonInfo = new CommonInfo();

    /**
     * Stays -1 until the detail arrives, so tapping the check-in button earlier does nothing.
     */
    Integer joinNowStatus = -1;

    @Override
    public MorningPunchCardActivityCon.View createView() {
        return this;
    }

    @Override
    public MorningPunchCardActivityCon.Presenter createPresenter() {
        return new MorningPunchCardActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_clock_morning_activity;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);

        tvTitle.setText("早起打卡");
        tvTitleRight.setText("收益");
        tvTitleRight.setTextSize(14);
        tvTitleRight.setTextColor(getResources().getColor(R.color.app_color_FFB300));
        tvTitleRight.setVisibility(View.VISIBLE);
        getPresenter().getPunchCardDetail("1", false, false);


    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_once_punch_card, R.id.layout_join_punch_next, R.id.tv_title_right, R.id.iv_goto_night_punch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_once_punch_card:

                // Only status 0 sends a check-in; for any other status the tap is ignored even
                // when the button is enabled, as after a successful check-in.
                if (0 == joinNowStatus) {
                    getPresenter().punchCard("1", true, false);

                }
                break;
            case R.id.layout_join_punch_next:
                // joinPunchCard sets this flag on success, so a second tap after signing up shows
                // a toast instead of a new dialog.
                if (commonInfo.getJoinMorningNextStatus()) {
                    ToastUtil.showToast(this, "您已成功报名下一期打卡活动,明天记得上线打卡哦");
                    return;
                }
                showJoinPunchDialog();

                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, PunchCardIncomeActivity.class));

                break;


            // finish removes this screen, so pressing back on the night screen does not return
            // here.
            case R.id.iv_goto_night_punch:
                startActivity(new Intent(this, NightPunchCardActivity.class));
                finish();

                break;
        }
    }


    private void setTime() {

        // interval emits on a background scheduler, and observeOn moves each tick to the main
        // thread where the button may be changed. The Long value is ignored; time is tracked only
        // by subtracting 1000 from diffSec per tick.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {

                        // Example: with curTime 07:29:58 and endTime 07:30:00, diffSec starts at
                        // 2000. Tick one leaves 1000 and shows the countdown, tick two leaves 0
                        // and enables the button, and the tick that passes -3600000 about an hour
                        // later marks the time as missed.
                        diffSec = diffSec - 1000;
                        if (diffSec > 0) {
                            btn_once_punch_card.setText("倒计时  " + ComUtil.dateDiff(diffSec));
                        } else if (diffSec > -60 * 60 * 1000) {
                            // within one hour after the start time punching is allowed
                            btn_once_punch_card.setText("立即打卡");
                            btn_once_punch_card.setEnabled(true);
                        } else {
                            btn_once_punch_card.setText("已错过打卡时间");
                            btn_once_punch_card.setEnabled(false);
                            // Disposing from inside the consumer stops further ticks; disposable
                            // is already assigned by then because interval waits one second before
                            // its first emission.
                            disposable.dispose();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only printed; the button keeps its last text.
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void getPunchCardDetail(BaseResponse<CommonInfo> baseResponse) {
        commonInfo = baseResponse.getData();

        tv_total_punch_num.setText(commonInfo.getJoinPunchCardNum());
        tv_total_punch_money.setText(ComUtil.decimalFormat(commonInfo.getPunchCardMoney()));
        // Server time is used rather than the device clock, so a wrong phone clock does not shift
        // the countdown.
        curTime = commonInfo.getNowTime();
        // endTime keeps the date part of the server time and fixes the clock to 07:30:00, which
        // relies on nowTime being a date, a space, then a time.
        endTime = curTime.split(" ")[0] + " 07:30:00";

        // The night sign-up guide is offered when the user has not signed up for the next night
        // round and the device hour, not the server hour, is before 12.
        if (!commonInfo.getJoinNightNextStatus() && ComUtil.getHour() < 12) {
            showNightPunchGuideDialog();

        }

        joinNowStatus = commonInfo.getJoinNowStatus();

        switch (joinNowStatus) {

            case -1:
                //本期未参与
                btn_once_punch_card.setText("本期未参与");
                btn_once_punch_card.setEnabled(false);
                break;
            case 0:
                //立即打卡
                if (-1 == ComUtil.compareDate(curTime, endTime)) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //获取两个时间之间的毫秒差
                    try {
                        // If either string fails to parse, diffSec is 0, so the first tick already
                        // enables the button.
                        diffSec = sdf.parse(endTime).getTime() - sdf.parse(curTime).getTime();
                    } catch (Exception e) {
                        diffSec = 0;
                    }

                    // No text is set here, so until the first tick one second later the button
                    // shows its previous text.
                    btn_once_punch_card.setEnabled(false);

                    setTime();
                } else {
                    btn_once_punch_card.setText("立即打卡");
                    btn_once_punch_card.setEnabled(true);
                }

                break;
            // Statuses 1 and 3 are both shown as checked in.
            case 1:
            case 3:
                //打卡成功
                btn_once_punch_card.setText("打卡成功");
                btn_once_punch_card.setEnabled(true);
                break;
            case 2:
                //错过打卡
                btn_once_punch_card.setText("已错过打卡时间");
                btn_once_punch_card.setEnabled(false);
                break;
        }


    }


    @Override
    public void joinPunchCard(BaseResponse baseResponse) {

        // Code 200 closes the dialog and records the sign-up locally, so no refetch is needed.
        // Code 1000 replaces the sign-up dialog with LackCurrencyDialog. Any other code shows the
        // server message and leaves the dialog open for another try.
        if (baseResponse.getCode() == 200) {
            dissmissDialog();
            commonInfo.setJoinMorningNextStatus(true);
            ToastUtil.showToast(this, "报名成功，明天记得上线打卡哦");
        } else if (baseResponse.getCode() == 1000) {
            dissmissDialog();
            showLackCurrencyDialog();
        } else {
            ToastUtil.showToast(this, baseResponse.getMsg());
        }


    }

    @Override
    public void punchCard(BaseResponse baseResponse) {
        btn_once_punch_card.setText("打卡成功");

        commonInfo.setJoinNowStatus(1);
        joinNowStatus = 1;
        // Disposing stops the countdown, so a later tick cannot overwrite the success text or
        // disable the button.
        if (disposable != null) disposable.dispose();
    }

    private void showJoinPunchDialog() {

        // Each call builds a new dialog and replaces the field, so dissmissDialog reaches only the
        // latest one.
        joinPunchDialog = new JoinPunchDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object event) {
                // The value chosen in the dialog is sent as a string along with "1", the same
                // value init passes for the detail request.
                getPresenter().joinPunchCard(String.valueOf(event), "1", true, false);
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });


        joinPunchDialog.show();
    }

    private void showLackCurrencyDialog() {
        lackCurrencyDialog = new LackCurrencyDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                gotoOneCashActivity();
                dissmissDialog();
            }

            @Override
            public void onCancel() {

                dissmissDialog();
            }
        });

        lackCurrencyDialog.show();
    }

    private void showNightPunchGuideDialog() {
        // Confirming opens the night screen and finishes this one.
        nightPunchGuideDialog = new NightPunchGuideDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                startActivity(new Intent(MorningPunchCardActivity.this, NightPunchCardActivity.class));
                finish();
            }

            @Override
            public void onCancel() {

                dissmissDialog();
            }
        });

        nightPunchGuideDialog.show();
    }

    /**
     * Dismisses whichever of the three dialogs has been created; dialogs never shown stay null and
     * are skipped.
     */
    private void dissmissDialog() {
        if (joinPunchDialog != null) joinPunchDialog.dismiss();

        if (lackCurrencyDialog != null) lackCurrencyDialog.dismiss();

        if (nightPunchGuideDialog != null) nightPunchGuideDialog.dismiss();
    }


    private void gotoOneCashActivity() {
        Intent intent = new Intent(this, QuickGameActivity.class);
        intent.putExtra("TYPE", 0);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops ticks that would otherwise keep updating the button after
        // the screen is gone.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

}
