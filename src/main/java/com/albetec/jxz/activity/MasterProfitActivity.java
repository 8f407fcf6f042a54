/*
 * Shows a static page with three switchable tabs about master benefits, plus an invite button.
 * init binds the views and sets the title. It relabels the invite button for users whose level is
 * not "LV0" and shows the limit notice only for one channel value read from shared preferences. It
 * also fills three text views from HTML string resources. onClick switches tabs in place or opens
 * the invite share screen, and each resume records a usage event through GameSDKUtils.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.RuleActivityCon;
import com.albetec.jxz.presenter.RuleActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

public class MasterProfitActivity extends BaseActivity<RuleActivityCon.View, RuleActivityCon.Presenter>implements RuleActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_profit1)
    TextView tv_profit1;

    @BindView(R.id.tv_profit2)
    TextView tv_profit2;

    @BindView(R.id.tv_profit3)
    TextView tv_profit3;

    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;

    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tv_invite)
    TextView tv_invite;

    @BindView(R.id.ll_activity_content)
    LinearLayout ll_activity_content;

    @BindView(R.id.ll_profit_content)
    LinearLayout ll_profit_content;

    @BindView(R.id.ll_friend_content)
    LinearLayout ll_friend_content;

    @BindView(R.id.iv_activity)
    ImageView iv_activity;

    @BindView(R.id.iv_profit)
    ImageView iv_profit;

    @BindView(R.id.iv_invite)
    ImageView iv_invite;

    /**
     * These three marker views are only shown or hidden, so the plain View type is enough; the
     * click handlers toggle them with INVISIBLE rather than GONE so the tab row keeps its layout
     * space.
     */
    @BindView(R.id.tv_profit)
    View tv_profit;

    @BindView(R.id.tv_activity)
    View tv_activity;

    @BindView(R.id.tv_friend_rewards)
    View tv_friend_rewards;

    @BindView(R.id.tv_limit)
    TextView tv_limit;

    @BindView(R.id.btn_invite_friend)
    Button btn_invite_friend;

    @Override
    public RuleActivityCon.View createView() {
        return this;
    }

    @Override
    public RuleActivityCon.Presenter createPresenter() {
        return new RuleActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_master_profit;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Must run before any field use below; until bind runs every @BindView field is null, and
        // the first setText would throw a NullPointerException.
        ButterKnife.bind(this);

        tvTitle.setText("师傅权益");
        // The null check guards the level lookup; when assets info is missing or the level equals
        // "LV0", the button keeps the text the layout gives it.
        if (ConstantUtils.getUserAssetsInfo() != null) {
            if (!"LV0".equals(ConstantUtils.getUserAssetsInfo().getLevel())) {
                btn_invite_friend.setText("邀请好友");
            }
        }

        // A missing key yields "", which never matches the channel value below, so tv_limit is
        // hidden by default.
        String channel = SharedPreferencesUtil.getString(getApplicationContext(), "channel", "");

        if ("GD-SZ-TGQD".equals(channel)) {
            tv_limit.setVisibility(View.VISIBLE);
        } else {
            tv_limit.setVisibility(View.GONE);
        }

        // Html.fromHtml turns markup inside the string resource into styled text; setting the raw
        // string would show the tags literally.
        tv_profit1.setText(Html.fromHtml(getString(R.string.master_profit1)));

        tv_profit2.setText(Html.fromHtml(getString(R.string.master_profit2)));

        tv_profit3.setText(Html.fromHtml(getString(R.string.master_profit3)));


    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_activity, R.id.ll_profit, R.id.ll_friend_rewards, R.id.btn_invite_friend})
    public void onClick(View v) {
        // Each tab case writes the full state of all three tabs rather than only the tapped one,
        // so the page ends consistent whichever tab was showing before.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();


                break;
            // ll_activity drives ll_activity_content, tv_activity, iv_activity and
            // tv_activity_name. The selected tab gets content VISIBLE, marker VISIBLE, icon alpha
            // 1.0 and label #333333; the other two get GONE, INVISIBLE, 0.5 and #999999.
            case R.id.ll_activity:
                ll_activity_content.setVisibility(View.VISIBLE);
                ll_profit_content.setVisibility(View.GONE);
                ll_friend_content.setVisibility(View.GONE);

                tv_activity.setVisibility(View.VISIBLE);
                tv_profit.setVisibility(View.INVISIBLE);
                tv_friend_rewards.setVisibility(View.INVISIBLE);

                iv_activity.setAlpha(1.0f);
                iv_invite.setAlpha(0.5f);
                iv_profit.setAlpha(0.5f);

                tv_activity_name.setTextColor(Color.parseColor("#333333"));
                tv_income.setTextColor(Color.parseColor("#999999"));
                tv_invite.setTextColor(Color.parseColor("#999999"));

                break;
            // ll_profit pairs with ll_profit_content, tv_profit, iv_profit and tv_income,
            // following the same selected/unselected pattern.
            case R.id.ll_profit:
                ll_activity_content.setVisibility(View.GONE);
                ll_profit_content.setVisibility(View.VISIBLE);
                ll_friend_content.setVisibility(View.GONE);

                tv_activity.setVisibility(View.INVISIBLE);
                tv_profit.setVisibility(View.VISIBLE);
                tv_friend_rewards.setVisibility(View.INVISIBLE);

                iv_activity.setAlpha(0.5f);
                iv_invite.setAlpha(0.5f);
                iv_profit.setAlpha(1.0f);

                tv_activity_name.setTextColor(Color.parseColor("#999999"));
                tv_income.setTextColor(Color.parseColor("#333333"));
                tv_invite.setTextColor(Color.parseColor("#999999"));


                break;

            // ll_friend_rewards pairs with ll_friend_content, tv_friend_rewards, iv_invite and
            // tv_invite; the icon and label names differ from the tab id, so keep this mapping in
            // mind when editing.
            case R.id.ll_friend_rewards:

                ll_activity_content.setVisibility(View.GONE);
                ll_profit_content.setVisibility(View.GONE);
                ll_friend_content.setVisibility(View.VISIBLE);

                tv_activity.setVisibility(View.INVISIBLE);
                tv_profit.setVisibility(View.INVISIBLE);
                tv_friend_rewards.setVisibility(View.VISIBLE);

                iv_activity.setAlpha(0.5f);
                iv_invite.setAlpha(1.0f);
                iv_profit.setAlpha(0.5f);

                tv_activity_name.setTextColor(Color.parseColor("#999999"));
                tv_income.setTextColor(Color.parseColor("#999999"));
                tv_invite.setTextColor(Color.parseColor("#333333"));


                break;

            // This activity stays on the back stack, so returning from the share screen calls
            // onResume again.
            case R.id.btn_invite_friend:
                startActivity(new Intent(this, InviteFriendsShareActivity.class));

                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first open, so one visit that goes to the invite
        // screen and back records two events.
        GameSDKUtils.saveUserOperationData(getApplicationContext(),"师傅权益","点击事件","1");
    }
}
