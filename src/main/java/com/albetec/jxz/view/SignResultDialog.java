/*
 * Shows a full-screen transparent dialog with a money amount and one of three status icons, and
 * reports its confirm button to a DialogListener as onCancel. onCreate inflates the layout and
 * binds the icon and text, so setData must be called after the dialog is created.
 */
package com.albetec.jxz.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

public class SignResultDialog extends Dialog {

    private Context mContext;
    private DialogListener dialogListener;

    @BindView(R.id.iv_tips)
    ImageView iv_tips;

    @BindView(R.id.tv_money)
    TextView tv_money;

    public SignResultDialog(Context context, DialogListener dialogListener) {
        super(context, R.style.Transparent_Dialog);
        mContext = context;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sign_success);
        ButterKnife.bind(this);
    }

    /**
     * Fills the screen by setting a match-parent size on the window after super.show().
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
     * The dialog does not dismiss itself here, and the listener must not be null.
     */
    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sure:
                dialogListener.onCancel();
                break;

        }
    }

    /*
     * 设置钱数，并按状态 1、2、3 显示对应图标
     *
     * */
    public void setData(int status,String money){
        // The money text is shown as given. Any status other than 1, 2 or 3 leaves the icon
        // unchanged; for example, status 0 keeps the layout's image or the last one set.
        tv_money.setText(money);
        switch (status){
            case 1:
                iv_tips.setImageResource(R.mipmap.sign_success_icon_1);
                break;
            case 2:
                iv_tips.setImageResource(R.mipmap.sign_success_icon_2);
                break;
            case 3:
                iv_tips.setImageResource(R.mipmap.sign_success_icon_3);
                break;
        }
    }


}
