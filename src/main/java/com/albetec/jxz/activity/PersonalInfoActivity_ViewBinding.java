/*
 * Ties PersonalInfoActivity's fields to its layout and routes twelve clickable views to the
 * activity's single onClick, which tells them apart by id. Fifteen views become activity fields.
 * tv_loginout is the only view that is both a field and clickable; the back button and ten rows
 * are click-only and exist here only as view* references. The constructor must run after the
 * activity's content is set. unbind must be called once and clears fields before listeners.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

/**
 * Binds PersonalInfoActivity's view fields and routes its clickable rows to onClick.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a later call sees null and throws.
   */
  private PersonalInfoActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener.
   */
  private View viewTvLoginout;

  private View viewIvBack;

  private View viewRlPhoneNumber;

  private View viewRlNickname;

  private View viewRlBirthday;

  private View viewRlGender;

  private View viewRlAlipay;

  private View viewRlAlipay1;

  private View viewRlWechat;

  private View viewRlChoosePicture;

  private View viewRlInvite;

  private View viewRlSzxUserId;

  /**
   * Searches from the decor view, covering the whole window rather than one container.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Display fields: each must exist with the declared type, or binding throws
    // IllegalStateException naming the field, for example a tv_alipay that is not a TextView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvAlipay1 = Utils.findRequiredViewAsType(source, R.id.tv_alipay1, "field 'tvAlipay1'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // tv_loginout is found once and used both as the tvLoginout field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    viewTvLoginout = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped, so a quick
    // double tap on logout fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The invite, relation and user-id text views are fields only, with no listener of their own.
    target.tv_invite_name = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tv_invite_name'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.iv_invite_next = Utils.findRequiredViewAsType(source, R.id.iv_invite_next, "field 'iv_invite_next'", ImageView.class);
    target.tv_relation_no = Utils.findRequiredViewAsType(source, R.id.tv_relation_no, "field 'tv_relation_no'", TextView.class);
    target.tv_szx_user_id = Utils.findRequiredViewAsType(source, R.id.tv_szx_user_id, "field 'tv_szx_user_id'", TextView.class);
    // From here on, each view is bound only for clicks, but its id must still exist in the layout
    // or binding fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row forwards to the same onClick. Adding a row means a new view* field, a lookup here
    // and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.rl_phone_number, "method 'onClick'");
    viewRlPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay1, "method 'onClick'");
    viewRlAlipay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_picture, "method 'onClick'");
    viewRlChoosePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    viewRlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_szx_user_id, "method 'onClick'");
    viewRlSzxUserId = view;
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
    PersonalInfoActivity target = this.target;
    // Throws on a repeated unbind; the local copy lets the method keep using target after the
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its hold on the view tree.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvPhoneNumber = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvAlipay = null;
    target.tvAlipay1 = null;
    target.tvWechat = null;
    target.tvLoginout = null;
    target.tvTitle = null;
    target.tv_invite_name = null;
    target.tv_invite = null;
    target.iv_invite_next = null;
    target.tv_relation_no = null;
    target.tv_szx_user_id = null;

    // Detaching each listener removes the views' link back to target, which every anonymous
    // listener captured.
    viewTvLoginout.setOnClickListener(null);
    viewTvLoginout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlPhoneNumber.setOnClickListener(null);
    viewRlPhoneNumber = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewRlAlipay1.setOnClickListener(null);
    viewRlAlipay1 = null;
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewRlChoosePicture.setOnClickListener(null);
    viewRlChoosePicture = null;
    viewRlInvite.setOnClickListener(null);
    viewRlInvite = null;
    viewRlSzxUserId.setOnClickListener(null);
    viewRlSzxUserId = null;
  }
}
