/*
 * Connects CpaTaskActivity's view fields and click handlers to its layout through Butter Knife.
 * The constructor looks up each required view under `source` and assigns it to the matching
 * activity field. For clickable views it also keeps the view in a field and attaches a debouncing
 * listener that forwards to the activity's single `onClick`. `unbind` must be called at most once:
 * it clears the activity fields, detaches the listeners and drops the kept views.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CpaTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. `unbind` sets it to null, which is how a second `unbind` is
   * detected.
   */
  private CpaTaskActivity target;

  /**
   * The `view7f...` fields keep the four clicked views (`btn_draw_task`, `btn_confirm_task`,
   * `btn_audit_fail` and `iv_back`) so `unbind` can detach their listeners.
   */
  private View view7f09004b;

  private View view7f090046;

  private View view7f09003e;

  private View view7f0900ef;

  @UiThread
  public CpaTaskActivity_ViewBinding(CpaTaskActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content. The activity must already have set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpaTaskActivity_ViewBinding(final CpaTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each `findRequired` call throws `IllegalStateException`, quoting the given field
    // description, when the id is absent or the view has the wrong type, so a layout change breaks
    // binding immediately.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.task_icon = Utils.findRequiredViewAsType(source, R.id.task_icon, "field 'task_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_cpa_remark = Utils.findRequiredViewAsType(source, R.id.tv_cpa_remark, "field 'tv_cpa_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_draw_task, "field 'btn_draw_task' and method 'onClick'");
    target.btn_draw_task = Utils.castView(view, R.id.btn_draw_task, "field 'btn_draw_task'", Button.class);
    view7f09004b = view;
    // All four listeners call the same `target.onClick`, which tells the buttons apart by view id;
    // the debouncing base class collapses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_task, "field 'btn_confirm_task' and method 'onClick'");
    target.btn_confirm_task = Utils.castView(view, R.id.btn_confirm_task, "field 'btn_confirm_task'", Button.class);
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `btn_audit_task` is bound as a field only and gets no listener, so no view is kept for it.
    target.btn_audit_task = Utils.findRequiredViewAsType(source, R.id.btn_audit_task, "field 'btn_audit_task'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_audit_fail, "field 'btn_audit_fail' and method 'onClick'");
    target.btn_audit_fail = Utils.castView(view, R.id.btn_audit_fail, "field 'btn_audit_fail'", Button.class);
    view7f09003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `iv_back` gets a listener but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900ef = view;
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
    CpaTaskActivity target = this.target;
    // Fails on a repeated call before touching the click views, which are already null after the
    // first `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.task_icon = null;
    target.tv_name = null;
    target.tv_label = null;
    target.tv_remark = null;
    target.tv_profit = null;
    target.lrv = null;
    target.ll_remark = null;
    target.tv_cpa_remark = null;
    target.btn_draw_task = null;
    target.btn_confirm_task = null;
    target.btn_audit_task = null;
    target.btn_audit_fail = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f09003e.setOnClickListener(null);
    view7f09003e = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
