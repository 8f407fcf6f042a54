/*
 * Shows and edits the user's profile screen: avatar, nickname, phone, gender, birthday, invite
 * code and the Alipay and WeChat bindings. init() first draws whatever UserInfo it can find
 * locally, then asks the presenter for a fresh copy. Each edit runs from a click in onClick,
 * through a dialog, picker or other activity, to a presenter call, and the matching View callback
 * below applies the result. Dialog input waits in fields such as nikemname, phone, alipayNo and
 * inviteCode until its success callback copies it into userInfo, the views or shared preferences.
 * Changing the avatar takes two calls in order: uploadFile first, then updateUserInfoToAvatar with
 * the string the upload returns.
 */
package com.albetec.jxz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.PersonalInfoActivityCon;
import com.albetec.jxz.presenter.PersonalInfoActivityPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.jxz.view.BindAlipayDialog;
import com.albetec.jxz.view.BindInviteDialog;
import com.albetec.jxz.view.BindPhoneDialog;
import com.albetec.jxz.view.ChangeNameDialog;
import com.albetec.jxz.view.ChangePasswordDialog;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.jxz.view.GenderDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Acts as both the MVP view for its presenter and the listener for WXUtils login results, so
 * presenter replies and WeChat replies both come back to this instance.
 */
public class PersonalInfoActivity
        extends BaseActivity<PersonalInfoActivityCon.View,
        PersonalInfoActivityCon.Presenter>
        implements PersonalInfoActivityCon.View, WXUtils.IWXAPIListener {
    /**
     * ButterKnife.bind in init() fills these views, and each one is null until that call runs.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    /**
     * Holds the bound state of the Alipay account number and name, which is separate from
     * tvAlipay; tvAlipay tracks the Alipay id obtained through OAuth.
     */
    @BindView(R.id.tv_alipay1)
    TextView tvAlipay1;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The invite row uses a label, the code text and an arrow; the arrow is hidden once a code is
     * stored, which marks the row as read-only.
     */
    @BindView(R.id.tv_invite_name)
    TextView tv_invite_name;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.iv_invite_next)
    ImageView iv_invite_next;
    /**
     * Set once in init() from the assets info; setUserInfo never refreshes it.
     */
    @BindView(R.id.tv_relation_no)
    TextView tv_relation_no;
    /**
     * Shows only the bound or unbound state, and tapping its row just shows a toast.
     */
    @BindView(R.id.tv_szx_user_id)
    TextView tv_szx_user_id;
    /**
     * Each onClick branch that needs a notice creates a new dialog into this one shared field,
     * replacing the previous instance.
     */
    private ConfirmMessageDialog confirmMessageDialog;
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    private GenderDialog genderDialog;
    private ChangeNameDialog changeNameDialog;
    /**
     * The dialogs are kept as fields so that the presenter callbacks can dismiss the dialog that
     * sent a request, once the server reports success.
     */
    private BindInviteDialog bindInviteDialog;
    private BindAlipayDialog bindAlipayDialog;
    private BindPhoneDialog bindPhoneDialog;
    private ChangePasswordDialog changePasswordDialog;

    /**
     * Starts as an empty object, then init() replaces it with the intent extra or the cached user,
     * and getUserInfo replaces it with the server copy; it is null when both local sources are
     * missing.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Alipay account values typed into the dialog are held here until bindAlipayNo succeeds and
     * copies them into userInfo.
     */
    private String alipayName;
    private String alipayNo;
    /**
     * Set by the success callbacks, so a repeat tap shows the already-bound notice even before
     * userInfo is refreshed from the server.
     */
    private boolean bindAlipay = false;
    private boolean bindAlipayAccount = false;
    private boolean bindWechat = false;
    /**
     * This is the pending nickname from the rename dialog, which updateUserInfoToName applies
     * after the server accepts it.
     */
    private String nikemname = "";
    /**
     * Holds the phone number from the last bind-phone dialog action; the bindPhone callback writes
     * it into userInfo.
     */
    private String phone = "";
    /**
     * Loaded from preferences in init(), overwritten by dialog input, and saved back to
     * preferences only in setInviteCode.
     */
    String inviteCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * ButterKnife.bind must run before any setText below, or the bound views are still null.
     */
    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        tvTitle.setText("个人资料");
        // A user passed in the intent under "USER_INFO" takes priority, and the cached
        // ConstantUtils user is only the fallback.
        userInfo = (UserInfo) getIntent().getSerializableExtra("USER_INFO");
        if (userInfo == null) {
            userInfo = ConstantUtils.getUserInfo();
        }
        inviteCode = SharedPreferencesUtil.getString(this, "inviteCode", "");
        // If a stored invite code exists, the row switches to showing the inviter and the arrow is
        // hidden, which matches the check in onClick that blocks editing.
        if (!ComUtil.isEmpty(inviteCode)) {
            tv_invite_name.setText("我的邀请人");
            tv_invite.setText(inviteCode);
            iv_invite_next.setVisibility(View.GONE);
        }
        tv_relation_no.setText(ConstantUtils.getUserAssetsInfo().getRelationNo());
        // Draws the local data at once; the presenter request on the following line replies
        // through getUserInfo, which redraws the screen with server data.
        setUserInfo();
        //查询个人信息
        getPresenter().getUserInfo(SharedPreferencesUtil.getString(this, "userId", ""), false, false);
    }

    /**
     * 设置个人信息
     */
    private void setUserInfo() {
        // getUserInfo() skips an empty server payload; this guard covers a missing cached user.
        // The screen then keeps what it already shows.
        if (userInfo == null) {
            return;
        }
        if (!ComUtil.isEmpty(userInfo.getAvatar()) && (userInfo.getAvatar().contains("http://") || userInfo.getAvatar().contains("https://"))) {
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .into(ivHead);
        }
        // Empty phone, name, birthday and sex fields leave their rows as they are, so a refresh
        // never blanks out text that is already shown.
        if (!ComUtil.isEmpty(userInfo.getPhone())) {
            tvPhoneNumber.setText(ComUtil.phoneReplace(userInfo.getPhone()));
        }
        if (!ComUtil.isEmpty(userInfo.getName())) {
            tvNickname.setText(userInfo.getName());
        }
        if (!ComUtil.isEmpty(userInfo.getBirthday())) {
            tvBirthday.setText(userInfo.getBirthday());
        }
        if (!ComUtil.isEmpty(userInfo.getSex())) {
            // Maps the sex codes to labels: "1", "m" and "M" show 男, while "0" and "F" show 女. Any
            // other value, for example "2", is shown as it is.
            if ("1".equals(userInfo.getSex()) || "m".equals(userInfo.getSex()) || "M".equals(userInfo.getSex())) {
                tvGender.setText("男");
            } else if ("0".equals(userInfo.getSex()) || "F".equals(userInfo.getSex())) {
                tvGender.setText("女");
            } else {
                tvGender.setText(userInfo.getSex());
            }
        }
        // Unlike the fields above, the four binding rows are always overwritten: a non-empty id
        // shows 已绑定 and an empty one shows 未绑定.
        if (!ComUtil.isEmpty(userInfo.getAlipayId())) {
            tvAlipay.setText("已绑定");
        } else {
            tvAlipay.setText("未绑定");
        }
        if (!ComUtil.isEmpty(userInfo.getAlipayNo())) {
            tvAlipay1.setText("已绑定");
        } else {
            tvAlipay1.setText("未绑定");
        }
        if (!ComUtil.isEmpty(userInfo.getWeixinId())) {
            tvWechat.setText("已绑定");
        } else {
            tvWechat.setText("未绑定");
        }
        if (!ComUtil.isEmpty(userInfo.getSzxUserId())) {
            tv_szx_user_id.setText("已绑定");
        } else {
            tv_szx_user_id.setText("未绑定");
        }
    }

    /**
     * 跳转到图片选择界面
     */
    private void gotoPictureSelector() {
        Intent intent = new Intent(this, PhotoSelectorActivity.class);
        // Request code 103 matches the avatar case in onActivityResult, which receives the chosen
        // path.
        startActivityForResult(intent, 103);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_phone_number, R.id.rl_nickname, R.id.rl_birthday, R.id.rl_gender,
            R.id.rl_alipay, R.id.rl_alipay1, R.id.rl_wechat, R.id.tv_loginout, R.id.rl_choose_picture
            , R.id.rl_invite, R.id.rl_szx_user_id})
    public void onClick(View view) {
        // Most rows open a dialog or picker here; the actual server change is made later, from
        // that dialog's callback.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_invite:
                // Reads preferences again instead of the field, so once setInviteCode has saved a
                // code, this row does nothing.
                if (ComUtil.isEmpty(SharedPreferencesUtil.getString(this, "inviteCode", ""))) {
                    showBingInviteDialog();
                }
                break;
            case R.id.rl_choose_picture: //设置头像
                gotoPictureSelector();
                break;
            case R.id.rl_gender: //性别
                showGenderDialog();
                break;
            case R.id.rl_nickname: //修改昵称
                // The show method must run first because it creates a new dialog into the field;
                // the dialog is then prefilled with the nickname currently shown.
                showChangeNameDialog();
                changeNameDialog.setName(tvNickname.getText().toString().trim());
                break;
            case R.id.rl_phone_number: //绑定手机
                showBindPhoneDialog();
                // Prefills the dialog with the phone number stored in userInfo rather than the
                // masked text shown on screen.
                bindPhoneDialog.setPhoneNumber(userInfo.getPhone());
                break;
            case R.id.rl_birthday: //选择生日
                chooseDate();
                break;
            case R.id.rl_szx_user_id:
                ToastUtil.showToast(PersonalInfoActivity.this, "功能研发中，敬请期待...");
                break;
            case R.id.rl_alipay: //绑定支付宝
                // If the Alipay client is missing, a notice dialog appears whose two buttons both
                // just dismiss it.
                if (!ComUtil.isAliPayInstalled(PersonalInfoActivity.this)) {
                    confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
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
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装支付宝客户端");
                } else {
                    // OAuth starts only when there is no Alipay id and no successful bind in this
                    // session; the result arrives in openAuthCallback.
                    if (ComUtil.isEmpty(userInfo.getAlipayId()) && !bindAlipay) {
                        AlipayUtils.openAuthScheme(this, openAuthCallback);
                    } else {
                        confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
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
                        confirmMessageDialog.setTitleAndContent("提示", "您已绑定支付宝");
                    }
                }
                break;
            case R.id.rl_alipay1: //绑定支付宝账号
                // Prefills the account dialog with the current account number and name from
                // userInfo.
                showBindAlipayDialog();
                bindAlipayDialog.setData(userInfo.getAlipayNo(), userInfo.getAlipayName());
                break;
            case R.id.rl_wechat: //绑定微信
                if (!ComUtil.isWeixinAvilible(this)) {
                    confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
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
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装微信客户端");
                } else {
                    // Starts WeChat login with this activity as the listener; a successful login
                    // comes back through onWXLoginInfo.
                    if (ComUtil.isEmpty(userInfo.getWeixinId()) && !bindWechat) {
                        //调用微信授权登录的方法
                        WXUtils.toWechatLogin(this, this);
                    } else {
                        confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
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
                        confirmMessageDialog.setTitleAndContent("提示", "您已绑定微信");
                    }
                }
                break;
            case R.id.tv_loginout: //退出登录
                // On confirm, the dialog is dismissed, the presenter logout is sent, message 1002
                // is posted and the activity finishes right away, without waiting for the server
                // reply.
                confirmAndCancelDialog = new ConfirmAndCancelDialog(PersonalInfoActivity.this, new DialogListener() {
                    @Override
                    public void onSure() {
                        if (confirmAndCancelDialog != null) {
                            confirmAndCancelDialog.dismiss();
                        }
                        getPresenter().logout(false, false);
                        EventBusUtils.sendMessage(1002);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        if (confirmAndCancelDialog != null) {
                            confirmAndCancelDialog.dismiss();
                        }
                    }
                });
                confirmAndCancelDialog.show();
                confirmAndCancelDialog.setTitleAndContent("提示", "确定退出登录？", null, null);
                break;
        }
    }

    /**
     * 跳转到H5页面，获取支付宝账户
     */
    private void gotoJsBridgeWebviewActivity() {
        Intent intent = new Intent(this, JsBridgeWebviewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("fromClass", 2);
        intent.putExtra("URL", "http://app.example/login/rckj");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, before any data extras are read.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 100: //修改手机号码
            case 101: //绑定手机号码
                String phoneNumber = data.getStringExtra("PHONE_NUMBER");
                tvPhoneNumber.setText(ComUtil.phoneReplace(phoneNumber));
                break;
            case 102: //修改昵称
                String nickName = data.getStringExtra("NICKNAME");
                tvNickname.setText(ComUtil.phoneReplace(nickName));
                break;
            case 103: //设置头像
                // For request 103, the chosen image is previewed from its local path right away,
                // then uploaded as a file. The presenter's uploadFile reply then triggers the
                // avatar update.
                String imagePath = data.getStringExtra("IMAGE_PATH");
                LogUtils.i("imagePath = " + imagePath);
                Glide.with(this)
                        .load(imagePath)
                        .into(ivHead);
                getPresenter().uploadFile(new File(imagePath), true, false);
                break;
            case 104: //填写爱好
                String hobby = data.getStringExtra("HOBBY");
                userInfo.setInterests(hobby);
                break;
            case 105: //添加收货地址
                String province = getIntent().getStringExtra("PROVINCE");
                String city = getIntent().getStringExtra("CITY");
                String address = getIntent().getStringExtra("ADDRESS");
                String name = getIntent().getStringExtra("NAME");
                String phone = getIntent().getStringExtra("PHONE");
                String code = getIntent().getStringExtra("CODE");
                userInfo.setProvince(province);
                userInfo.setCity(city);
                userInfo.setAddress(address);
                userInfo.setCode(code);
                userInfo.setPhone(phone);
                userInfo.setName(name);
                break;
            case 106: //绑定支付宝账号
                // Applies the same state changes that the bindAlipayNo callback applies after a
                // server bind.
                alipayNo = data.getStringExtra("ALIPAY");
                alipayName = data.getStringExtra("NAME");
                bindAlipayAccount = true;
                userInfo.setAlipayNo(alipayNo);
                userInfo.setAlipayName(alipayName);
                tvAlipay1.setText("已绑定");
                ToastUtil.showToast(PersonalInfoActivity.this, "绑定支付宝账号成功");
                break;
        }
    }

    /**
     * 弹出性别对话框
     */
    private void showGenderDialog() {
        // A new gender dialog is created on every tap, and the label is updated before the server
        // replies; the updateUserInfo callback only shows a toast.
        genderDialog = new GenderDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object object) {
                dissmissGenderDialog();
                // The dialog's value must parse as an integer, otherwise Integer.parseInt throws.
                // Only 0 and 1 change the label.
                switch (Integer.parseInt(object.toString())) {
                    case 0: //女
                        tvGender.setText("女");
                        break;
                    case 1: //男
                        tvGender.setText("男");
                        break;
                }
                // The int is mapped to a server code: 0 sends "F", while 1 or any other int sends
                // "M".
                getPresenter().updateUserInfoToSex(Integer.parseInt(object.toString()) == 0 ? "F" : "M");
            }

            @Override
            public void onCancel() {
                dissmissGenderDialog();
            }
        });
        genderDialog.show();
    }

    /**
     * Safe to call before any gender dialog exists.
     */
    private void dissmissGenderDialog() {
        if (genderDialog != null) {
            genderDialog.dismiss();
        }
    }


    /**
     * Any visible instance is closed before a new one is built. Confirming does not close the
     * dialog; updateUserInfoToName does that after success, so a failed request leaves the dialog
     * open.
     */
    private void showChangeNameDialog() {
        if (changeNameDialog != null) {
            if (changeNameDialog.isShowing()) {
                changeNameDialog.dismiss();
                changeNameDialog = null;
            }
        }
        changeNameDialog = new ChangeNameDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object object) {
                nikemname = (String) object;
                // The label shows the new name straight away, while userInfo only changes once the
                // server accepts it.
                tvNickname.setText(nikemname);
                getPresenter().updateUserInfoToName(nikemname);
            }

            @Override
            public void onCancel() {
                changeNameDialog.dismiss();
            }
        });
        changeNameDialog.setCanceledOnTouchOutside(true);
        changeNameDialog.show();
    }


    private void showBingInviteDialog() {
        if (bindInviteDialog != null) {
            if (bindInviteDialog.isShowing()) {
                bindInviteDialog.dismiss();
                bindInviteDialog = null;
            }
        }
        bindInviteDialog = new BindInviteDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object object) {
                // The code is kept in the field; it is saved to preferences only when
                // setInviteCode succeeds.
                inviteCode = (String) object;

                getPresenter().setInviteCode(inviteCode, true, false);
            }

            @Override
            public void onCancel() {
                bindInviteDialog.dismiss();
            }
        });
        bindInviteDialog.setCanceledOnTouchOutside(true);
        bindInviteDialog.show();
    }

    private void showBindAlipayDialog() {
        if (bindAlipayDialog != null) {
            if (bindAlipayDialog.isShowing()) {
                bindAlipayDialog.dismiss();
                bindAlipayDialog = null;
            }
        }
        bindAlipayDialog = new BindAlipayDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object object) {
                // The dialog returns a Map holding the "alipayName" and "alipayNo" keys; both are
                // held in fields until bindAlipayNo succeeds.
                Map map = (Map) object;
                alipayName = (String) map.get("alipayName");
                alipayNo = (String) map.get("alipayNo");
                getPresenter().bindAlipayNo(alipayNo, alipayName, true, false);
            }

            @Override
            public void onCancel() {
                bindAlipayDialog.dismiss();
            }
        });
        bindAlipayDialog.setCanceledOnTouchOutside(true);
        bindAlipayDialog.show();
    }

    private void showBindPhoneDialog() {
        if (bindPhoneDialog != null) {
            if (bindPhoneDialog.isShowing()) {
                bindPhoneDialog.dismiss();
                bindPhoneDialog = null;
            }
        }
        // One dialog handles two steps. A "type" of "sendSms" asks for a verification code; any
        // other type binds the phone using the "code" entry.
        bindPhoneDialog = new BindPhoneDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object object) {
                Map map = (Map) object;
                String type = (String) map.get("type");
                phone = (String) map.get("phoneNumber");
                if ("sendSms".equals(type)) { //发短信验证
                    getPresenter().sendSmsCode(phone, true, false);
                } else { //绑定手机
                    String code = (String) map.get("code");
                    getPresenter().bindPhone(phone, code, true, false);
                }
            }

            @Override
            public void onCancel() {
                bindPhoneDialog.dismiss();
            }
        });
        bindPhoneDialog.setCanceledOnTouchOutside(true);
        bindPhoneDialog.show();
    }

    private void showChangePasswordDialog() {
        if (changePasswordDialog != null) {
            if (changePasswordDialog.isShowing()) {
                changePasswordDialog.dismiss();
                changePasswordDialog = null;
            }
        }
        changePasswordDialog = new ChangePasswordDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object object) {
                Map map = (Map) object;
                String oldPassword = (String) map.get("oldPassword");
                String newPassword = (String) map.get("newPassword");
                getPresenter().changePwd(oldPassword, newPassword, true, false);
            }

            @Override
            public void onCancel() {
                changePasswordDialog.dismiss();
            }
        });
        changePasswordDialog.setCanceledOnTouchOutside(true);
        changePasswordDialog.show();
    }

    /**
     * 生日选择
     */
    private void chooseDate() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1900, 0, 1);
        // A new picker is built on each tap. It opens on today's date and shows only year, month
        // and day wheels.
        TimePickerView pvTime = new TimePickerBuilder(PersonalInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted as yyyy-MM-dd, so 3 May 1990 becomes "1990-05-03". That
                // string is shown and sent to the server at the same time.
                String str = ComUtil.getDateStr(date, "yyyy-MM-dd");
                tvBirthday.setText(str);
                getPresenter().updateUserInfoToBirthday(str);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(14)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择你的生日")//标题文字
                .setTitleColor(Color.parseColor("#888888"))//标题文字颜色
                .setTextColorCenter(Color.parseColor("#333333"))//中心点颜色
                .setTextColorOut(Color.parseColor("#DEDEDE"))//滑轮颜色
                .setSubmitColor(Color.parseColor("#58A0FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDividerColor((int) 0xFFF4F5F7)
                .setLineSpacingMultiplier(2.5f)
                .setGravity(Gravity.CENTER)
                .setItemVisibleCount(7)
                .isAlphaGradient(false)
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    @Override
    public PersonalInfoActivityCon.Presenter createPresenter() {
        // The presenter gets this activity, which is returned as the view by createView.
        return new PersonalInfoActivityPre(this);
    }

    @Override
    public PersonalInfoActivityCon.View createView() {
        return this;
    }

    //接口处理
    @Override
    public void getUserInfo(BaseResponse<UserInfo> data) {
        // A response whose data is null keeps the current userInfo, but the screen is still
        // redrawn.
        if (data.getData() != null) {
            userInfo = data.getData();
        }
        setUserInfo();
    }

    @Override
    public void updateUserInfo(BaseResponse data) {
        ToastUtil.showToast(PersonalInfoActivity.this, "修改成功");
    }

    @Override
    public void updateUserInfoToAvatar(BaseResponse data) {
        ToastUtil.showToast(PersonalInfoActivity.this, "修改成功");
    }

    @Override
    public void bindWeichat(BaseResponse data) {
        // Setting bindWechat makes the WeChat row show the already-bound notice for the rest of
        // this screen's life.
        ToastUtil.showToast(PersonalInfoActivity.this, "绑定微信成功");
        tvWechat.setText("已绑定");
        bindWechat = true;
    }

    @Override
    public void bindAlipay(BaseResponse data) {
        // Setting bindAlipay blocks a second OAuth attempt from the Alipay row.
        ToastUtil.showToast(PersonalInfoActivity.this, "绑定支付宝成功");
        tvAlipay.setText("已绑定");
        bindAlipay = true;
    }

    @Override
    public void logout(BaseResponse data) {
        // Posts the same message and finishes in the same way as the logout dialog's confirm.
        EventBusUtils.sendMessage(1002);
        finish();
    }

    @Override
    public void bindAlipayNo(BaseResponse data) {
        // The account dialog is closed only if it is still showing; the pending alipayNo and
        // alipayName are then copied into userInfo.
        if (bindAlipayDialog != null) {
            if (bindAlipayDialog.isShowing()) {
                bindAlipayDialog.dismiss();
                bindAlipayDialog = null;
            }
        }
        bindAlipayAccount = true;
        userInfo.setAlipayNo(alipayNo);
        userInfo.setAlipayName(alipayName);
        tvAlipay1.setText("已绑定");
        ToastUtil.showToast(PersonalInfoActivity.this, "绑定支付宝账号成功");
    }

    @Override
    public void updateUserInfoToName(BaseResponse data) {
        // Applies the pending nickname and closes the rename dialog that sent the request; that
        // dialog field is set every time a rename starts.
        userInfo.setName(nikemname);
        tvNickname.setText(nikemname);
        changeNameDialog.dismiss();
        ToastUtil.showToast(PersonalInfoActivity.this, "修改昵称成功");
    }

    @Override
    public void sendSmsCode(BaseResponse data) {
        // The dialog's timer starts only if the dialog is still open; if the user closed it, the
        // reply is ignored.
        if (bindPhoneDialog != null) {
            if (bindPhoneDialog.isShowing()) {
                bindPhoneDialog.initTimer();
            }
        }
    }

    @Override
    public void bindPhone(BaseResponse data) {
        //绑定手机
        if (bindPhoneDialog != null) {
            if (bindPhoneDialog.isShowing()) {
                // closeDisposable runs before dismiss, and the field is cleared so the next tap
                // builds a new dialog.
                bindPhoneDialog.closeDisposable();
                bindPhoneDialog.dismiss();
                bindPhoneDialog = null;
            }
        }
        userInfo.setPhone(phone);
        tvPhoneNumber.setText(ComUtil.phoneReplace(phone));
        ToastUtil.showToast(PersonalInfoActivity.this, "绑定手机成功");
    }

    @Override
    public void changePwd(BaseResponse data) {
        if (changePasswordDialog != null) {
            if (changePasswordDialog.isShowing()) {
                changePasswordDialog.dismiss();
                changePasswordDialog = null;
            }
        }
        ToastUtil.showToast(PersonalInfoActivity.this, "修改密码成功");
    }

    @Override
    public void setInviteCode(BaseResponse data) {
        // Saving the code here is what makes init() and onClick treat the invite row as filled on
        // later visits.
        SharedPreferencesUtil.putString(PersonalInfoActivity.this, "inviteCode", inviteCode);
        if (bindInviteDialog != null) {
            if (bindInviteDialog.isShowing()) {
                bindInviteDialog.dismiss();
                bindInviteDialog = null;
            }
        }
        tv_invite_name.setText("我的邀请人");
        tv_invite.setText(inviteCode);
        iv_invite_next.setVisibility(View.GONE);
        ToastUtil.showToast(PersonalInfoActivity.this, "填写邀请码成功");
    }

    @Override
    public void uploadFile(BaseResponse<String> data) {
        // This is the second step of changing the avatar: the string returned by the upload is
        // sent as the new avatar, and that reply only shows a toast.
        getPresenter().updateUserInfoToAvatar(data.getData());
    }

    //发起授权后的回调函数
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        // Only result code 9000 goes on to binding; any other code shows a toast with the code,
        // the message and the bundle contents.
        @Override
        public void onResult(int resultCode, String resultMsg, Bundle result) {
            if (9000 == resultCode) {
                String authCode = "";
                // Looks through the result bundle for the "auth_code" key; if it is missing,
                // authCode stays "" and is still sent to bindAlipay.
                for (String key : result.keySet()) {
                    if ("auth_code".equals(key)) {
                        authCode = result.get(key).toString();
                    }
                }
                getPresenter().bindAlipay(authCode, true, true);
            } else {
                ToastUtil.showToast(PersonalInfoActivity.this, String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultMsg, AlipayUtils.bundleToString(result)));
            }
        }
    };

    @Override
    public void onWXUserInfo(String nickname, int sex, String province) {

    }

    @Override
    public void onWXLoginInfo(String openid, String access_token, String nickname, String refresh_token, String unionid, String headimgurl) {
        // Only the openid is passed on to the presenter; the token, nickname, unionid and avatar
        // URL are not used.
        getPresenter().bindWeichat(openid, true, true);
    }
}
