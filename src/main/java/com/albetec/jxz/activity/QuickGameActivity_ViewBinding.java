/*
 * Connects QuickGameActivity's annotated fields and click handler to the views in its layout, and
 * undoes those links on unbind. The back view is stored in ivBack and also given a click listener.
 * The switch-games view only gets a listener. Both listeners forward to the activity's onClick.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class QuickGameActivity_ViewBinding implements Unbinder {
  private QuickGameActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view2131296495;

  /**
   * Kept only so unbind can detach the switch-games listener.
   */
  private View view2131296638;

  @UiThread
  public QuickGameActivity_ViewBinding(QuickGameActivity target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickGameActivity_ViewBinding(final QuickGameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296495 = view;
    // Debounced listeners filter out rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv_game = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rv_game'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_game, "method 'onClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickGameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners detached, so the views no longer refer to or call into the
    // activity.
    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.rv_game = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
