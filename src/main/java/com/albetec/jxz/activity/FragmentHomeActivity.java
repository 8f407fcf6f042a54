/*
 * Hosts the app's five-tab home screen and, on start, sets up several SDKs with the user id and an
 * identifier for the device. onCreate picks the identifier: a stored OAID on Android 10 and up,
 * else one fetched through MiitHelper that returns as MyHandler message 1000; below Android 10 a
 * stored device id, else a dialog leading to getDeviceId_2 and, if needed, the READ_PHONE_STATE
 * request answered in onRequestPermissionsResult. A token request sent with the handler answers as
 * message 7, which triggers a data request answered as message 8. The pages sit in a non-swiping
 * ViewPager driven by a TabLayout with custom tab views, EventBus events switch tabs or log out,
 * and a draggable floating image opens customer service when tapped.
 */
package com.albetec.jxz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.component.dly.xzzq_ywsdk.YwSDK;
import com.fc.tjcpl.sdk.TJSDK;
import com.albetec.jxz.R;
import com.albetec.jxz.fragment.ActivityFragment;
import com.albetec.jxz.fragment.FriendFragment;
import com.albetec.jxz.fragment.GameFragment;
import com.albetec.jxz.fragment.MainFragment;
import com.albetec.jxz.fragment.PersonFragment;
import com.albetec.jxz.impl.MiitHelper;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.bean.BaseEvent;
import com.albetec.lib_common.bean.JuXiangWanTokenInfo;
import com.albetec.lib_common.bean.JuxiangwanGameDataInfo;
import com.albetec.lib_common.duoyou.DeviceIdUtils;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.PermissionsUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.SweetAlertDialogUtils;
import com.albetec.lib_common.view.NoScrollViewPager;
import com.xyxcpl.sdk.XYXSDK;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：主页
 */
public class FragmentHomeActivity extends AppCompatActivity {
    private TabLayout tabs;
    private NoScrollViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Index of the selected tab, 0 to 4 in the order of fragmentList; seeded from the "fromType"
     * extra and updated on each tab selection.
     */
    private int currentPosition = 0;

    /**
     * Identifiers passed to the SDKs; both start empty and are filled from SharedPreferences in
     * onCreate, or later by getDeviceId_2 and getOAID.
     */
    private String mDeviceId = "";
    private String mOAID = "";
    /**
     * Token taken from a successful message 7 reply, which is also saved to SharedPreferences.
     */
    private String utoken;


    /**
     * Created while the activity is built on the main thread, so its messages and posted runnables
     * run there; GameSDKUtils replies to it with messages 7 and 8, and getOAID uses it for message
     * 1000.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Display size in pixels, read once in onCreate and used as the bounds when the floating image
     * is dragged.
     */
    private int screenHeight;
    private int screenWidth;

    ImageView packet_animation;
    /**
     * Shared by the touch listener's phases; its value after ACTION_UP decides whether the press
     * reaches the click listener.
     */
    private boolean isClick=false;

    /**
     * Tab labels, indexed in the same order as fragmentList, mipmaps and mipmaphls, so all four
     * must keep the same length and order.
     */
    private String[] titles = {
            "首页",
            "游戏",
            "福利",
            "师徒",
            "我的"
    };

    /**
     * Index 0 is the unselected text colour, index 1 the selected one.
     */
    private int[] colors = {
            R.color.app_color_b,
            R.color.app_color_58A0FF
    };

    /**
     * Unselected tab icons, by tab position.
     */
    private int[] mipmaps = {
            R.mipmap.icon_home_nor,
            R.mipmap.icon_game_nor,
            R.mipmap.icon_gift_pack_nor,
            R.mipmap.icon_invite_nor,
            R.mipmap.icon_my_nor
    };

    /**
     * Selected tab icons, by tab position.
     */
    private int[] mipmaphls = {
            R.mipmap.icon_home_press,
            R.mipmap.icon_game_press,
            R.mipmap.icon_gift_pack_press,
            R.mipmap.icon_invite_press,
            R.mipmap.icon_my_press
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //******************状态栏透明处理
        StatusBarUtils.with(this)
                .init();
        setContentView(R.layout.activity_fragment_home);
        ComUtil.changeStatusBarTextColor(FragmentHomeActivity.this, true);

        // Must be 0 to 4, the range of tab positions, because initVp$Tab selects the tab at this
        // index; the default is the first tab.
        currentPosition = getIntent().getIntExtra("fromType", 0);


        viewPager = (NoScrollViewPager) findViewById(R.id.vp);
        tabs = (TabLayout) findViewById(R.id.tabs);
        packet_animation = findViewById(R.id.packet_animation);

        // Both SDKs get the stored user id, or the empty default when none is stored, on every
        // Android version and before the identifier branch below.
        TJSDK.init("YOUR_TJ_APP_ID", "YOUR_TJ_APP_KEY", SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""));
        XYXSDK.init("YOUR_XYX_APP_ID", "YOUR_XYX_APP_KEY", SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""));

        mOAID = SharedPreferencesUtil.getString(FragmentHomeActivity.this, "oaid", "");
        mDeviceId = SharedPreferencesUtil.getString(FragmentHomeActivity.this, "deviceId", "");

        //SDK初始化(安卓10.0以上)
        if (!ComUtil.isEmpty(mOAID) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            YwSDK.Companion.init(getApplication(), "YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID", SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""), mOAID);
            YwSDK.Companion.refreshMediaUserId(SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""));
            YwSDK.Companion.refreshAppSecret("YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID");
            YwSDK.Companion.refreshOaid(mOAID);

            GameSDKUtils.setDuoyou(FragmentHomeActivity.this, mOAID);

            GameSDKUtils.initTooMeeManager(FragmentHomeActivity.this, mOAID);
            //聚享玩初始化请求
            GameSDKUtils.getJuXiangWangToken(FragmentHomeActivity.this, handler, mDeviceId,mOAID);
        } else {
            // 安卓10.0以上获取OAID
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getOAID();
            } else {
                // Below Android 10 the device id takes the OAID's place in the same calls, and
                // setDuoyou is not called on this path.
                if (!ComUtil.isEmpty(mDeviceId)) {
                    YwSDK.Companion.init(getApplication(), "YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID", SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""), mDeviceId);
                    YwSDK.Companion.refreshMediaUserId(SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""));
                    YwSDK.Companion.refreshAppSecret("YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID");
                    YwSDK.Companion.refreshOaid(mDeviceId);

                    GameSDKUtils.initTooMeeManager(FragmentHomeActivity.this, mDeviceId);
                    //聚享玩初始化请求
                    GameSDKUtils.getJuXiangWangToken(FragmentHomeActivity.this, handler, mDeviceId,mOAID);
                } else {
                    // Nothing on this path is set up until the user confirms the dialog.
                    showRequestPermissions();
                }
            }
        }


        // Lets onEventReceived receive BaseEvent posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initVp$Tab();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Drags the floating image with the finger and keeps it on screen. What onTouch returns
        // decides who else sees the event: false lets the view's own handling, and so its click,
        // run; true consumes it.
        packet_animation.setOnTouchListener(new android.view.View.OnTouchListener() {
            // Raw screen coordinates of the previous event, so each move applies only the change
            // since then.
            int lastX;
            int lastY;
            private int btnHeight;
            // Where the press began, compared at ACTION_UP to tell a tap from a drag.
            private int startX;
            private int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x;
                int y;
                int left, right, top, bottom;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new press starts as a possible tap; returning false here lets the view
                        // begin its own press handling, which the click later needs.
                        isClick=false;
                        btnHeight = packet_animation.getHeight();

                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        lastX = x;
                        lastY = y;

                        startX = x;
                        startY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves are consumed so the view's own touch handling does not act on
                        // them.
                        isClick=true;
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        int dx = x - lastX;
                        int dy = y - lastY;
                        // All four edges shift by the same delta, so the size is unchanged.
                        left = v.getLeft() + dx;
                        top = v.getTop() + dy;
                        right = v.getRight() + dx;
                        bottom = v.getBottom() + dy;

                        //设置不能出界
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }

                        int maxWidth = screenWidth;
                        if (right > maxWidth) {
                            right = maxWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }

                        // The bottom limit keeps a strip of 52 dp, converted by ComUtil.dip2px,
                        // free at the foot of the screen; if screenHeight is 1920 and the
                        // conversion gives 156, bottom is capped at 1764.
                        int maxHeight = screenHeight - ComUtil.dip2px(getApplicationContext(), 52);

                        if (bottom > maxHeight) {
                            bottom = maxHeight;
                            top = bottom - v.getHeight();
                        }


                        // layout moves the view at once, but a later layout pass would put it
                        // back; ACTION_UP stores the new spot in layout params.
                        v.layout(left, top, right, bottom);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Only the distance between press and release counts, so a drag that ends
                        // on its exact starting pixel still counts as a tap.
                        int disx = Math.abs((int) event.getRawX() - startX);

                        int disy = Math.abs((int) event.getRawY() - startY);

                        if (disx == 0 && disy == 0) {
                            //判定位点击事件
                            isClick=false;
                        } else {
                            //判断为拖动事件
                            isClick=true;
                        }

                        // The new params hold only the left and top margins and replace whatever
                        // params the view had, so the next layout pass keeps the dragged position.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = v.getLeft();
                        layoutParams.topMargin = v.getTop();
                        layoutParams.setMargins(v.getLeft(), v.getTop(), 0, 0);

                        v.setLayoutParams(layoutParams);
                        break;

                    default:
                        break;
                }

                // At ACTION_UP false passes the event on so the click listener fires, while true
                // swallows it after a drag.
                return isClick;
            }
        });
        // Reached only when a press ends at the point where it began.
        packet_animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentHomeActivity.this, CustomerServiceActivity.class));
            }
        });
    }

    /**
     * Explains the need, then on confirmation calls getDeviceId_2, which may in turn raise the
     * system permission request.
     */
    private void showRequestPermissions() {
        SweetAlertDialogUtils.show(this, "请允许授权获取手机设备信息，否则不能进入到游戏页面", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                getDeviceId_2();

            }
        });
    }

    /**
     * 获取设备信息
     */
    private void getDeviceId_2() {
        // Stays empty when the phone service is missing or the permission is not yet granted, and
        // then the setup below is skipped.
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // 检查权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is matched in onRequestPermissionsResult, which calls this
                // method again once granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            } else {
                // Falls back to ANDROID_ID when the telephony id is null.
                deviceId = (tm.getDeviceId() != null) ? tm.getDeviceId()
                        : Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                // Also stores both IMEI slots and the MEID as one comma-joined string under
                // "xwdeviceid", whatever DeviceIdUtils returns for each.
                SharedPreferencesUtil.putString(FragmentHomeActivity.this, "xwdeviceid", DeviceIdUtils.getIMEI(FragmentHomeActivity.this, 0)
                        + "," + DeviceIdUtils.getIMEI(FragmentHomeActivity.this, 1) + "," + DeviceIdUtils.getMEID(FragmentHomeActivity.this));
            }
            LogUtils.i("deviceId = " + deviceId);
        }
        // Saving the id lets the next onCreate on older Android versions skip the dialog.
        if (!ComUtil.isEmpty(deviceId)) {
            SharedPreferencesUtil.putString(FragmentHomeActivity.this, "deviceId", deviceId);
            mDeviceId = deviceId;
            YwSDK.Companion.init(getApplication(), "YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID", SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""), mDeviceId);
            YwSDK.Companion.refreshMediaUserId(SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""));
            YwSDK.Companion.refreshAppSecret("YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID");
            YwSDK.Companion.refreshOaid(mDeviceId);
            GameSDKUtils.initTooMeeManager(this, mDeviceId);
            //聚享玩初始化请求
            GameSDKUtils.getJuXiangWangToken(FragmentHomeActivity.this, handler, mDeviceId,mOAID);
        }
    }

    /**
     * OAID 获取
     */
    private void getOAID() {
        // Repeats onCreate's version check, so a call on older versions does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(boolean supported, final String oaid, String vaid, String aaid) {
                    // Empty results and the value "NO", in any case, are dropped; no message is
                    // sent and setup waits for a later start.
                    if (!TextUtils.isEmpty(oaid) && !oaid.equalsIgnoreCase("NO")) {
                        // Posting to the handler puts the write to mOAID and the follow-up on the
                        // main thread, whichever thread runs the callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mOAID = oaid;
                                LogUtils.i("oaid = " + oaid);
                                // MyHandler case 1000 saves the OAID and runs the SDK setup.
                                handler.sendEmptyMessage(1000);
                            }
                        });

                    }
                }
            });
            //获取OAID
            miitHelper.getDeviceIds(this);
        }
    }


    /**
     * 计时器
     */
    private void initUpdateTimer() {
        int secondTime = 5;
        // Emits 5, 4, 3, 2, 1 one second apart on the main thread: interval counts 0 to 4 after
        // take(5), map subtracts each from 5, and the first arrives at once.
        Observable.interval(0, 1, TimeUnit.SECONDS).
                take(secondTime).
                map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long number) throws Exception {
                        return secondTime - number;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    private void initVp$Tab() {
        // This order fixes each page's tab position and must match titles, mipmaps and mipmaphls.
        fragmentList.add(new MainFragment());
        fragmentList.add(new GameFragment());
        fragmentList.add(new ActivityFragment());
        fragmentList.add(new FriendFragment());
        fragmentList.add(new PersonFragment());

        fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager);
        // The adapter hands back the fragment instances in fragmentList; the page limit below
        // equals the page count so every page is kept, swiping is off so only tabs change pages,
        // and setTabsFromPagerAdapter makes one tab per page.
        viewPager.setAdapter(adapter);

        //设置viewPager缓存数量
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //设置不可滑动
        viewPager.setNoScroll(true);
        //TabLayout加载viewpager
        tabs.setTabsFromPagerAdapter(adapter);

        // This selection happens before the listener is added, so the loop below moves the pager
        // and highlights the starting tab by hand.
        tabs.getTabAt(currentPosition).select();

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab myTab = tabs.getTabAt(i);
            if (myTab != null) {
                // Each tab gets the inflated layout with its label and unselected icon.
                myTab.setCustomView(getTabView(i));
                View tabView = myTab.getCustomView();
                if (i == currentPosition) {
                    viewPager.setCurrentItem(currentPosition);
                    setTextColor(tabView, currentPosition, true);
                }
            }
        }

        // From here on, each tab change recolours both the old and new tab and moves the pager.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选定了App页面
                View tabView = tab.getCustomView();
                setTextColor(tabView, tab.getPosition(), true);
                viewPager.setCurrentItem(tab.getPosition());

                currentPosition = tab.getPosition();
                LogUtils.i("currentPosition = " + currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                setTextColor(tabView, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so the pager never creates fragments itself.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The PagerAdapter default is null, so tabs made from this adapter have no text and
            // the custom views carry the labels.
            return super.getPageTitle(position);
        }
    }

    private void gotoLoginActivity() {
        startActivity(new Intent(FragmentHomeActivity.this, LoginByAccountActivity.class));
    }

    /**
     * 获取tab自定义布局并设置其中的内容
     *
     * @param position
     * @return
     */
    private View getTabView(int position) {
        // Inflated with no parent, so the layout's own root becomes the tab's custom view;
        // setTextColor needs that root to be a RelativeLayout.
        View view = LayoutInflater.from(FragmentHomeActivity.this).inflate(R.layout.layout_fragmhome_tab, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_igv);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_tv);
        textView.setText(titles[position]);
        imageView.setImageResource(mipmaps[position]);
        setTextColor(textView, position, false);
        return view;
    }

    /**
     * 改变Tab里面TextView的颜色
     *
     * @param viewTextColor
     */
    private void setTextColor(View viewTextColor, int posithon, boolean flag) {
        // Does nothing for null or for a view that is not a RelativeLayout. flag true uses
        // colors[1] and the pressed icon, false uses colors[0] and the normal icon; posithon must
        // be 0 to 4.
        if (viewTextColor != null && viewTextColor instanceof RelativeLayout) {
            RelativeLayout viewGroup = (RelativeLayout) viewTextColor;
            TextView tv = viewGroup.findViewById(R.id.tab_item_tv);
            ImageView imageView = viewGroup.findViewById(R.id.tab_item_igv);
            tv.setTextColor(ContextCompat.getColor(FragmentHomeActivity.this, flag ? colors[1] : colors[0]));
            imageView.setImageResource(flag ? mipmaphls[posithon] : mipmaps[posithon]);
        }

    }


    /**
     * 6.0动态申请获取权限反馈
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands a fragment's own request (the games tab asks for the phone state) to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The home page's update check asks through PermissionsUtils, which hears the answer here.
        PermissionsUtils.onPermissionsResult(requestCode, permissions, grantResults, false);
        // Only the device-id request is acted on here: a grant retries getDeviceId_2, while a
        // denial leaves setup undone until the dialog shows on a later start.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                getDeviceId_2();
            }
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // result stays null when the message has no bundle or no "result" string.
            String result = null;
            Bundle bd = msg.getData();
            if (null != bd) {
                result = bd.getString("result");
            }
            switch (msg.what) {
                //获取聚享玩默认渠道,tokenId
                case 7:
                    // Message 7 is the token reply; code 1 counts as success, and then the token
                    // is kept, saved, and used to request the game data that returns as message 8.
                    JuXiangWanTokenInfo tokenInfo = com.alibaba.fastjson.JSON.parseObject(result, JuXiangWanTokenInfo.class);
                    if (1 == tokenInfo.getCode()) {
                        utoken = tokenInfo.getData().getUtoken();
                        GameSDKUtils.getJuXiangWangData(FragmentHomeActivity.this, handler, tokenInfo.getData().getUtoken());
                        SharedPreferencesUtil.putString(FragmentHomeActivity.this, "juxiangwan_token", utoken);
                    }
                    break;

                //获取聚享玩游戏数据
                case 8:
                    JuxiangwanGameDataInfo dataInfo = com.alibaba.fastjson.JSON.parseObject(result, JuxiangwanGameDataInfo.class);
                    break;
                case 1000:
                    // Message 1000 follows getOAID; saving the OAID lets the next start take the
                    // stored-OAID route in onCreate, and initTooMeeManager runs for every message
                    // 1000, before the checks below.
                    SharedPreferencesUtil.putString(FragmentHomeActivity.this, "oaid", mOAID);
                    GameSDKUtils.initTooMeeManager(FragmentHomeActivity.this, mOAID);
                    //SDK初始化
                    if (!ComUtil.isEmpty(mOAID)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            GameSDKUtils.setDuoyou(FragmentHomeActivity.this, mOAID);

                            YwSDK.Companion.init(getApplication(), "YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID", SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""), mOAID);
                            YwSDK.Companion.refreshMediaUserId(SharedPreferencesUtil.getString(FragmentHomeActivity.this, "userId", ""));
                            YwSDK.Companion.refreshAppSecret("YOUR_YW_APP_SECRET", "YOUR_YW_MEDIA_ID");
                            YwSDK.Companion.refreshOaid(mOAID);
                            //聚享玩初始化请求
                            GameSDKUtils.getJuXiangWangToken(FragmentHomeActivity.this, handler, mDeviceId,mOAID);
                        }
                    }
                    break;

                default:
                    break;

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A home screen that a logout finished must not hear the next logout.
        EventBus.getDefault().unregister(this);
    }

    @Override

    public void onBackPressed() {
        // Back opens the launcher instead of finishing, so this activity is not destroyed by the
        // Back key.
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }


    /**
     * Runs on the main thread for each BaseEvent posted. 1001 selects the second tab, 1003 the
     * fourth and 1004 the third; selecting fires the tab listener, which moves the pager. Other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(BaseEvent event) {

        if (event.getCode() == 1001) {
            tabs.getTabAt(1).select();
        }else if(event.getCode()==1002){
            //退出登录
            SharedPreferencesUtil.putBoolean(FragmentHomeActivity.this, "login", false);
            // With the user id cleared, SDK setup in a later onCreate gets the empty default.
            SharedPreferencesUtil.putString(FragmentHomeActivity.this, "userId", "");
            gotoLoginActivity();
            // finish leads to onDestroy, which unregisters this activity from EventBus.
            finish();
        } else if (event.getCode() == 1003) {
            tabs.getTabAt(3).select();
        } else if (event.getCode() == 1004) {
            tabs.getTabAt(2).select();
        }
    }
}
