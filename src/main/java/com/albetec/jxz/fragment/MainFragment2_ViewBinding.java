/*
 * Wires MainFragment2 to its layout. It looks up three LinearLayout sections, two RecyclerViews
 * and a SmartRefreshLayout into the fragment's fields. It also finds three buttons that are both
 * stored on the fragment and given debounced listeners calling onClick1(View). Bind after
 * inflation and call unbind() exactly once when the views are torn down; it nulls the fragment
 * fields and detaches the three listeners saved here.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  private View btnShareClick;
  private View btnBindWxClick;
  private View btnBindAlipayClick;

  @UiThread
  public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
    this.target = target;

    View view;
    target.ll_high_task = Utils.findRequiredViewAsType(source, R.id.ll_high_task, "field 'll_high_task'", LinearLayout.class);
    target.ll_game_task = Utils.findRequiredViewAsType(source, R.id.ll_game_task, "field 'll_game_task'", LinearLayout.class);
    target.ll_platform_task = Utils.findRequiredViewAsType(source, R.id.ll_platform_task, "field 'll_platform_task'", LinearLayout.class);
    target.rv_game_task = Utils.findRequiredViewAsType(source, R.id.rv_game_task, "field 'rv_game_task'", RecyclerView.class);
    target.rv_high_task = Utils.findRequiredViewAsType(source, R.id.rv_high_task, "field 'rv_high_task'", RecyclerView.class);
    // Each button is found untyped and then cast to Button, so both the lookup and the type check
    // report the same field name on failure. The raw View is also kept in a field for unbind().
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick1'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    btnShareClick = view;
    // btn_share, btn_bind_wx and btn_bind_alipay share onClick1, which has to switch on the id of
    // p0 to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'btn_bind_wx' and method 'onClick1'");
    target.btn_bind_wx = Utils.castView(view, R.id.btn_bind_wx, "field 'btn_bind_wx'", Button.class);
    btnBindWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "field 'btn_bind_alipay' and method 'onClick1'");
    target.btn_bind_alipay = Utils.castView(view, R.id.btn_bind_alipay, "field 'btn_bind_alipay'", Button.class);
    btnBindAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // The refresh layout is bound last, so a failure in any earlier required lookup means this
    // field is never set.
    target.home_refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'home_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment2 target = this.target;
    // Guards against a double unbind: a second call sees the null stored on the next line and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_high_task = null;
    target.ll_game_task = null;
    target.ll_platform_task = null;
    target.rv_game_task = null;
    target.rv_high_task = null;
    target.btn_share = null;
    target.btn_bind_wx = null;
    target.btn_bind_alipay = null;
    target.home_refreshLayout = null;

    // Clearing the listeners breaks the reference from the buttons back to the fragment, which the
    // anonymous listener classes hold.
    btnShareClick.setOnClickListener(null);
    btnShareClick = null;
    btnBindWxClick.setOnClickListener(null);
    btnBindWxClick = null;
    btnBindAlipayClick.setOnClickListener(null);
    btnBindAlipayClick = null;
  }
}
