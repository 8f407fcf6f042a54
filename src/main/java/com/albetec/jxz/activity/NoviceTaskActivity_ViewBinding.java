/*
 * Connects the layout of NoviceTaskActivity to its fields and its click handler. The constructor
 * looks up each view by id, stores the three text views and five buttons in the activity's fields,
 * and gives those five buttons plus the back arrow a debouncing listener that forwards to
 * target.onClick. Each clickable view is also kept here, so unbind can later remove its listener
 * and clear the activity's fields; unbind may run only once.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class NoviceTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and cleared by unbind; null marks the binding as already released.
     */
    private NoviceTaskActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; for the back arrow this is the
     * only stored reference, because the activity has no field for it.
     */
    private View viewBack;
    private View viewBindAlipay;
    private View viewBindPhone;
    private View viewBindGzh;
    private View viewBindWeixin;
    private View viewNoviceCash;

    @UiThread
    public NoviceTaskActivity_ViewBinding(NoviceTaskActivity target) {
        // Uses the window's decor view as the root, so lookups search everything in the activity's
        // window; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoviceTaskActivity_ViewBinding(final NoviceTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStepTips1 = Utils.findRequiredViewAsType(source, R.id.tv_step_tips1, "field 'tvStepTips1'", TextView.class);
        target.tvStepTips2 = Utils.findRequiredViewAsType(source, R.id.tv_step_tips2, "field 'tvStepTips2'", TextView.class);

        // Each button is looked up once, cast for the field and kept for unbind, because the same
        // view serves both the field and the click method.
        view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'btn_bind_phone' and method 'onClick'");
        target.btn_bind_phone = Utils.castView(view, R.id.btn_bind_phone, "field 'btn_bind_phone'", Button.class);
        viewBindPhone = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "field 'btn_bind_alipay' and method 'onClick'");
        target.btn_bind_alipay = Utils.castView(view, R.id.btn_bind_alipay, "field 'btn_bind_alipay'", Button.class);
        viewBindAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_weixin, "field 'btn_bind_weixin' and method 'onClick'");
        target.btn_bind_weixin = Utils.castView(view, R.id.btn_bind_weixin, "field 'btn_bind_weixin'", Button.class);
        viewBindWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind_gzh, "field 'btn_bind_gzh' and method 'onClick'");
        target.btn_bind_gzh = Utils.castView(view, R.id.btn_bind_gzh, "field 'btn_bind_gzh'", Button.class);
        viewBindGzh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_novice_cash, "field 'btn_novice_cash' and method 'onClick'");
        target.btn_novice_cash = Utils.castView(view, R.id.btn_novice_cash, "field 'btn_novice_cash'", Button.class);
        viewNoviceCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is wired for the back arrow, since the activity declares no field for
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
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
        // Copies the target to a local before clearing the field, so a second call throws instead
        // of touching the views again.
        NoviceTaskActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Clearing the fields and then the listeners leaves neither the activity nor these views
        // holding a reference to the other once unbound.
        target.tvTitle = null;
        target.tvStepTips1 = null;
        target.tvStepTips2 = null;
        target.btn_bind_phone = null;
        target.btn_bind_alipay = null;
        target.btn_bind_weixin = null;
        target.btn_bind_gzh = null;
        target.btn_novice_cash = null;

        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewBindAlipay.setOnClickListener(null);
        viewBindAlipay = null;
        viewBindGzh.setOnClickListener(null);
        viewBindGzh = null;
        viewBindWeixin.setOnClickListener(null);
        viewBindWeixin = null;
        viewNoviceCash.setOnClickListener(null);
        viewNoviceCash = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
