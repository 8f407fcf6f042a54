/*
 * Drives the type "2" check-in screen. On start it requests the check-in detail.
 * getPunchCardDetail then fills in the totals and sets the main button from joinNowStatus. For a
 * user enrolled before 21:00 on the server's date, it starts a one-second countdown that enables
 * the button at 21:00 and locks it an hour later. Tapping the button sends punchCard; signing up
 * for the next round goes through JoinPunchDialog and joinPunchCard, and LackCurrencyDialog is
 * offered when the server answers with code 1000. commonInfo, joinNowStatus, diffSec and the
 * countdown's disposable are the state these callbacks share, and the disposable is disposed on
 * check-in and in onDestroy.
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
import com.albetec.jxz.view.MorningPunchGuideDialog;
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

public class NightPunchCardActivity extends BaseActivity<MorningPunchCardActivityCon.View,MorningPunchCardActivityCon.Presenter> implements MorningPunchCardActivityCon.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_total_punch_num)
    TextView tv_total_punch_num;
    @BindView(R.id.tv_total_punch_money)
    TextView tv_total_punch_money;
    @BindView(R.id.btn_once_punch_card)
    Button btn_once_punch_card;
    @BindView(R.id.layout_join_punch_next)
    LinearLayout layout_join_punch_next;

    private JoinPunchDialog joinPunchDialog;
    private LackCurrencyDialog lackCurrencyDialog;
    private MorningPunchGuideDialog morningPunchGuideDialog;

    /**
     * This starts as local device time and is replaced by the server's time in getPunchCardDetail;
     * the countdown is computed from the server value.
     */
    private String curTime = ComUtil.getDateStr(new Date(),"yyyy-MM-dd HH:mm:ss");
    private String endTime;
    //倒计时剩余毫秒数
    private long diffSec = 0;

    private CommonInfo commonInfo = new CommonInfo();
    /**
     * The status stays -1 until the detail response arrives, so a tap on the main button before
     * then sends nothing, because only status 0 sends a check-in.
     */
    Integer joinNowStatus = -1;
    /**
     * Holds the countdown subscription; it stays null until setTime runs, hence the null checks
     * before dispose.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.layout_clock_night_activity;
    }

    @Override
    public MorningPunchCardActivityCon.Presenter createPresenter() {
        return new MorningPunchCardActivityPre(this);
    }

    @Override
    public MorningPunchCardActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        //透明状态栏，同时设置状态栏的字体颜色
        StatusBarUtils.with(this).init();
        //true就是黑色的字,改字体的颜色
        ComUtil.changeStatusBarTextColor(this,true);
        ButterKnife.bind(this);

        tvTitle.setText("早睡打卡");

        tvTitleRight.setText("收益");
        tvTitleRight.setTextSize(14);
        tvTitleRight.setTextColor(getResources().getColor(R.color.app_color_FFB300));
        tvTitleRight.setVisibility(View.VISIBLE);
        // Every presenter call in this class passes the type "2". The main button keeps the text
        // and state from the layout until this detail response arrives.
        getPresenter().getPunchCardDetail("2",false,false);
    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_title_right,R.id.layout_join_punch_next,R.id.btn_once_punch_card,R.id.iv_goto_night_punch})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this,PunchCardIncomeActivity.class));
                break;
            case R.id.layout_join_punch_next:
                //下一期已经报名
                if(commonInfo.getJoinNightNextStatus())
                    ToastUtil.showToast(this,"您已成功报名下一期打卡活动,明天记得上线打卡哦");
                else
                    showJoinPunchDialog();
                break;
            case R.id.btn_once_punch_card:
                //已报名
                if(joinNowStatus==0) {
                    getPresenter().punchCard("2",true,false);
                }
                break;
            case R.id.iv_goto_night_punch:
                // This screen finishes after starting the other one, so the two screens do not
                // stack.
                startActivity(new Intent(this,MorningPunchCardActivity.class));
                finish();
                break;
        }
    }

    private void setTime() {
        // This ticks once a second, with the first tick one second after subscribing, and handles
        // each tick on the main thread. Until that first tick the button keeps its earlier text
        // and stays disabled.
        disposable = Observable
            .interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(@NonNull Long aLong) throws Exception {
                        // Each tick subtracts 1000 ms. For example, starting from 3000 the ticks
                        // leave 2000 and 1000, which show the countdown; 0 opens the button, and
                        // the button stays open until the value reaches -3600000, one hour past
                        // endTime.
                        diffSec = diffSec - 1000;
                        if (diffSec > 0) {
                            btn_once_punch_card.setText("倒计时  " + ComUtil.dateDiff(diffSec));
                        }
                        else if (diffSec > -3600000) {
                            btn_once_punch_card.setText("立即打卡");
                            btn_once_punch_card.setEnabled(true);
                        } else {
                            btn_once_punch_card.setText("已错过打卡时间");
                            btn_once_punch_card.setEnabled(false);
                            // Disposing inside the callback stops further ticks. disposable is
                            // already assigned here, because subscribe has returned long before
                            // the first tick.
                            disposable.dispose();
                        }
                    }
            },new Consumer<Throwable>(){
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
    }

    @Override
    public void getPunchCardDetail(BaseResponse<CommonInfo> response) {
        // The whole object is replaced by server data, so any flags set locally earlier, such as
        // the next-round sign-up, are overwritten.
        commonInfo = response.getData();

        tv_total_punch_num.setText(commonInfo.getJoinPunchCardNum());
        tv_total_punch_money.setText(ComUtil.decimalFormat(commonInfo.getPunchCardMoney()));

        curTime = commonInfo.getNowTime();

        // The text before the first space, which is the date part, gets " 21:00:00" appended, so
        // nowTime must have the form yyyy-MM-dd HH:mm:ss for endTime and the parsing below to
        // work.
        endTime = (curTime.split(" "))[0] + " 21:00:00";

        //shouw dialog   下一期未报名且当前时间大于12点
        if(!commonInfo.getJoinMorningNextStatus() && ComUtil.getHour() > 12){
            showMorningPunchGuideDialog();
        }

        /*
        -1  本期未参与
        0  已报名
        1  打卡成功
        2  错过打卡时间
        3  当前时间小于打卡开始时间
        *
         */
        joinNowStatus = commonInfo.getJoinNowStatus();
        switch (joinNowStatus){
            case -1:
                btn_once_punch_card.setText("本期未参与");
                btn_once_punch_card.setEnabled(false);
                break;
            case 0:
                //当前时间 < 结束
                if (-1 == ComUtil.compareDate(curTime, endTime)) {
                    SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        diffSec = dfs.parse(endTime).getTime() - dfs.parse(curTime).getTime();
                    } catch (Exception e) {
                        // If parsing fails, diffSec is 0, so the first tick brings it to -1000 and
                        // the button opens after one second.
                        diffSec = 0;
                    }
                    // The button stays disabled while the countdown runs; the tick that brings
                    // diffSec to 0 or below enables it.
                    btn_once_punch_card.setEnabled(false);
                    setTime();
                } else {//大于等于结束时间,显示立即打卡
                    btn_once_punch_card.setText("立即打卡");
                    btn_once_punch_card.setEnabled(true);
                }
                break;
            case 1:
            case 3://当前时间小于打卡开始时间,  状态显示为   打卡成功
                btn_once_punch_card.setText("打卡成功");
                btn_once_punch_card.setEnabled(true);
                break;
            case 2:
                btn_once_punch_card.setText("已错过打卡时间");
                btn_once_punch_card.setEnabled(false);
                break;
        }
    }

    @Override
    public void joinPunchCard(BaseResponse response) {
        // Code 200 marks the next-round sign-up and closes the dialogs, and code 1000 swaps the
        // dialogs for the lack-of-currency one. Any other code only toasts the server message and
        // leaves the join dialog open for another try.
        if(response.getCode()==200){
            //报名成功
            dissmissDialog();

            commonInfo.setJoinNightNextStatus(true);

            ToastUtil.showToast(this,"报名成功，明天记得上线打卡哦");
        }else if(response.getCode()==1000){
            dissmissDialog();
            showLackCurrencyDialog();
        }else{
            ToastUtil.showToast(this,response.getMsg());
        }
    }

    @Override
    public void punchCard(BaseResponse response) {
        // The response's code is not read, so any response reaching this callback marks the
        // check-in done. Setting joinNowStatus to 1 makes later taps send nothing, and disposing
        // the countdown stops ticks from overwriting this text.
        btn_once_punch_card.setText("打卡成功");
        //打卡成功
        commonInfo.setJoinNowStatus(1);
        joinNowStatus = 1;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from touching the button after the screen is destroyed; the
        // null check covers screens where the countdown never started.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void showJoinPunchDialog(){
        // Each call creates a new dialog. The value the dialog passes to onSure is sent as a
        // string, and the dialog stays open until joinPunchCard handles the response.
        joinPunchDialog = new JoinPunchDialog(NightPunchCardActivity.this, new DialogParameterListener() {
            @Override
            public void onSure(Object o) {
                //presenter报名
                getPresenter().joinPunchCard(String.valueOf(o),"2",true,false);
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });

        joinPunchDialog.show();
    }

    private void showLackCurrencyDialog(){
        lackCurrencyDialog = new LackCurrencyDialog(NightPunchCardActivity.this, new DialogListener() {
            @Override
            public void onSure() {
                // QuickGameActivity is started before the dialogs close, so the dismiss happens
                // while the new screen is opening.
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

    private void showMorningPunchGuideDialog(){
        // Confirming switches to MorningPunchCardActivity and finishes this screen; cancelling
        // only closes the dialogs.
        morningPunchGuideDialog = new MorningPunchGuideDialog(NightPunchCardActivity.this, new DialogListener() {
            @Override
            public void onSure() {
                startActivity(new Intent(NightPunchCardActivity.this,MorningPunchCardActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });

        morningPunchGuideDialog.show();
    }

    /**
     * Calls dismiss on each of the three dialogs that has been created, so any dialog callback can
     * use it regardless of which dialog is showing.
     */
    private void dissmissDialog(){
        if(null != joinPunchDialog){
            joinPunchDialog.dismiss();
        }

        if(null != lackCurrencyDialog){
            lackCurrencyDialog.dismiss();
        }

        if(null != morningPunchGuideDialog){
            morningPunchGuideDialog.dismiss();
        }
    }

    private void gotoOneCashActivity(){
        Intent intent = new Intent(this,QuickGameActivity.class);
        // The TYPE extra is always 0 on this path.
        intent.putExtra("TYPE",0);
        startActivity(intent);
    }
}
