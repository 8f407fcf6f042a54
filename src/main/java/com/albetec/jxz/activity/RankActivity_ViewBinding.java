/*
 * Connects RankActivity to its layout by finding each view by id and storing it in the activity's
 * fields. It also routes clicks on the two tab buttons and the back image to RankActivity.onClick.
 * The clickable views are kept in fields of this object so that unbind can detach their listeners
 * and clear every reference to the activity and its views.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view2131296360;

  private View view2131296317;

  private View view2131296495;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type. A layout mismatch therefore fails here, at bind time, rather than
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_profit_rank = Utils.findRequiredViewAsType(source, R.id.ll_profit_rank, "field 'll_profit_rank'", LinearLayout.class);
    target.rv_profit_rank = Utils.findRequiredViewAsType(source, R.id.rv_profit_rank, "field 'rv_profit_rank'", LRecyclerView.class);
    target.rv_apprentice_rank = Utils.findRequiredViewAsType(source, R.id.rv_apprentice_rank, "field 'rv_apprentice_rank'", LRecyclerView.class);
    target.ll_apprentice_rank = Utils.findRequiredViewAsType(source, R.id.ll_apprentice_rank, "field 'll_apprentice_rank'", LinearLayout.class);
    target.iv_first_img = Utils.findRequiredViewAsType(source, R.id.iv_first_img, "field 'iv_first_img'", ImageView.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    // Each button is looked up once and used both for the activity field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_profit_rank, "field 'btn_profit_rank' and method 'onClick'");
    target.btn_profit_rank = Utils.castView(view, R.id.btn_profit_rank, "field 'btn_profit_rank'", Button.class);
    view2131296360 = view;
    // DebouncingOnClickListener drops repeat clicks that come in before the previous one has been
    // handled, then passes the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apprentice_rank, "field 'btn_apprentice_rank' and method 'onClick'");
    target.btn_apprentice_rank = Utils.castView(view, R.id.btn_apprentice_rank, "field 'btn_apprentice_rank'", Button.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image gets a click route only, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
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
    RankActivity target = this.target;
    // A second call to unbind is rejected with an exception instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvTitle = null;
    target.ll_profit_rank = null;
    target.rv_profit_rank = null;
    target.rv_apprentice_rank = null;
    target.ll_apprentice_rank = null;
    target.iv_first_img = null;
    target.tv_first_name = null;
    target.btn_profit_rank = null;
    target.btn_apprentice_rank = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click listeners.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
