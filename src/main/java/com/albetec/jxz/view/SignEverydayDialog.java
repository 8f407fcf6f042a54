/*
 * Shows a seven-day sign-in calendar as a full-screen transparent dialog and reports its close and
 * sign buttons to a DialogListener. onCreate inflates the layout, binds the views and collects the
 * day cells, names and amounts into three index-aligned lists. setData then styles each cell from
 * a list of SignDataInfo and picks one highlighted day. The lists fill only in onCreate, so
 * setData must be called after the dialog is created, for example after show().
 */
package com.albetec.jxz.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.listener.DialogListener;

import java.util.ArrayList;
import java.util.List;

public class SignEverydayDialog extends Dialog {

    private Context mContext;
    private DialogListener dialogListener;

    @BindView(R.id.layout_sign1)
    LinearLayout layout_sign1;
    @BindView(R.id.layout_sign2)
    LinearLayout layout_sign2;
    @BindView(R.id.layout_sign3)
    LinearLayout layout_sign3;
    @BindView(R.id.layout_sign4)
    LinearLayout layout_sign4;
    @BindView(R.id.layout_sign5)
    LinearLayout layout_sign5;
    @BindView(R.id.layout_sign6)
    LinearLayout layout_sign6;
    @BindView(R.id.layout_sign7)
    LinearLayout layout_sign7;

    @BindView(R.id.tv_sign_name1)
    TextView tv_sign_name1;
    @BindView(R.id.tv_sign_name2)
    TextView tv_sign_name2;
    @BindView(R.id.tv_sign_name3)
    TextView tv_sign_name3;
    @BindView(R.id.tv_sign_name4)
    TextView tv_sign_name4;
    @BindView(R.id.tv_sign_name5)
    TextView tv_sign_name5;
    @BindView(R.id.tv_sign_name6)
    TextView tv_sign_name6;
    @BindView(R.id.tv_sign_name7)
    TextView tv_sign_name7;

    @BindView(R.id.tv_sign_money1)
    TextView tv_sign_money1;
    @BindView(R.id.tv_sign_money2)
    TextView tv_sign_money2;
    @BindView(R.id.tv_sign_money3)
    TextView tv_sign_money3;
    @BindView(R.id.tv_sign_money4)
    TextView tv_sign_money4;
    @BindView(R.id.tv_sign_money5)
    TextView tv_sign_money5;
    @BindView(R.id.tv_sign_money6)
    TextView tv_sign_money6;
    @BindView(R.id.tv_sign_money7)
    TextView tv_sign_money7;

    @BindView(R.id.btn_once_sign)
    LinearLayout btn_once_sign;
    @BindView(R.id.btn_already_sign)
    Button btn_already_sign;

    /**
     * Index i in each of these three lists is day i+1. They stay empty until onCreate runs.
     */
    private List<LinearLayout> layoutSigns = new ArrayList<>();
    private List<TextView> tvSignNames = new ArrayList<>();
    private List<TextView> tvSignMoneys = new ArrayList<>();

    /**
     * onClick uses the listener without a null check, so it must not be null.
     */
    public SignEverydayDialog(Context context,DialogListener dialogListener) {
        super(context, R.style.Transparent_Dialog);
        mContext = context;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sign_in_everyday);
        ButterKnife.bind(this);

        // Order matters: setData indexes all three lists by day, so positions 0 to 6 must match
        // days 1 to 7.
        layoutSigns.add(layout_sign1);
        layoutSigns.add(layout_sign2);
        layoutSigns.add(layout_sign3);
        layoutSigns.add(layout_sign4);
        layoutSigns.add(layout_sign5);
        layoutSigns.add(layout_sign6);
        layoutSigns.add(layout_sign7);

        tvSignNames.add(tv_sign_name1);
        tvSignNames.add(tv_sign_name2);
        tvSignNames.add(tv_sign_name3);
        tvSignNames.add(tv_sign_name4);
        tvSignNames.add(tv_sign_name5);
        tvSignNames.add(tv_sign_name6);
        tvSignNames.add(tv_sign_name7);

        tvSignMoneys.add(tv_sign_money1);
        tvSignMoneys.add(tv_sign_money2);
        tvSignMoneys.add(tv_sign_money3);
        tvSignMoneys.add(tv_sign_money4);
        tvSignMoneys.add(tv_sign_money5);
        tvSignMoneys.add(tv_sign_money6);
        tvSignMoneys.add(tv_sign_money7);
    }


    /**
     * Fewer than seven entries leaves the views untouched, and entries past the seventh are
     * ignored. Example: days 1 and 2 are signed and isSign is false. The first pass marks days 1
     * and 2 completed. The second pass finds index 2 as the first unsigned day, so day 3 gets the
     * current background and an empty name, and the sign button shows.
     */
    public void setData(List<SignDataInfo> data, boolean isSign) {
        if (data == null || data.size() < 7) {
            return;
        }
        int today = 0;

        //初始化所有
        for (int i = 0; i < 7; i++) {
            // Day 7 (i==6) uses its own completed image. Unsigned days pick a next image by group:
            // days 1-3, days 4-6, then day 7.
            if(data.get(i).getOrSign()){
                tvSignNames.get(i).setTextColor(Color.parseColor("#B6C4D6"));
                tvSignMoneys.get(i).setTextColor(Color.parseColor("#ffffff"));
                if(i==6){
                    layoutSigns.get(i).setBackgroundResource(R.mipmap.item_sign_completed_bg_1);
                }else{
                    layoutSigns.get(i).setBackgroundResource(R.mipmap.item_sign_completed_bg);
                }
                tvSignNames.get(i).setText("已签到");
            }else{
                if(i<3){
                    layoutSigns.get(i).setBackgroundResource(R.mipmap.item_sign_next_bg);
                }else if(i<6){
                    layoutSigns.get(i).setBackgroundResource(R.mipmap.item_sign_next_bg_1);
                }else{
                    layoutSigns.get(i).setBackgroundResource(R.mipmap.item_sign_next_bg_2);
                }
                tvSignNames.get(i).setTextColor(Color.parseColor("#73A1DE"));
                tvSignMoneys.get(i).setTextColor(Color.parseColor("#71B1DC"));
                tvSignNames.get(i).setText("第"+(i+1)+"天");
            }

        }

        //已签到时取最后一个签到日，未签到时取第一个未签到日
        for (int i = 0; i < 7; i++) {
            // With isSign the loop runs to the end and keeps the last signed index. Without it,
            // the loop breaks at the first unsigned index. If nothing matches, today stays 0.
            if(isSign){
                if(data.get(i).getOrSign()){
                    today = i;
                }
            }else{
                if(!data.get(i).getOrSign()){
                    today = i;
                    break;
                }
            }
        }

        // Highlights the chosen day's text over the colors set in the first pass.
        tvSignMoneys.get(today).setTextColor(Color.parseColor("#ffffffff"));
        tvSignNames.get(today).setTextColor(Color.parseColor("#B6C4D6"));
        // Swaps which button is shown: after signing only the already-signed button is visible,
        // otherwise only the sign button.
        if (isSign) {
            btn_once_sign.setVisibility(View.GONE);
            btn_already_sign.setVisibility(View.VISIBLE);

            //将签到的设置成选中
            tvSignNames.get(today).setText("已签到");
            if(today==6){
                layoutSigns.get(today).setBackgroundResource(R.mipmap.item_sign_completed_bg_1);
            }else{
                layoutSigns.get(today).setBackgroundResource(R.mipmap.item_sign_completed_bg);
            }
        } else {
            btn_once_sign.setVisibility(View.VISIBLE);
            btn_already_sign.setVisibility(View.GONE);

            // Same grouping as the first pass, but with the current-day images: index 0-2, index
            // 3-5, then index 6.
            if(today<3){
                layoutSigns.get(today).setBackgroundResource(R.mipmap.item_sign_current);
            }else if(today<6){
                layoutSigns.get(today).setBackgroundResource(R.mipmap.item_sign_current_1);
            }else{
                layoutSigns.get(today).setBackgroundResource(R.mipmap.item_sign_current_2);
            }

            //提示签到
            tvSignNames.get(today).setText("");

        }
    }


    /**
     * Runs after super.show(), which also creates the dialog on its first call. It then stretches
     * the window to fill the screen in both directions.
     */
    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Both buttons arrive here through the binding. Close reports onCancel and sign reports
     * onSure, and the dialog does not dismiss itself.
     */
    @OnClick({R.id.btn_sign_close_icon,R.id.btn_once_sign})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sign_close_icon:
                dialogListener.onCancel();
                break;

            case R.id.btn_once_sign:
                dialogListener.onSure();
                break;
        }
    }


}
