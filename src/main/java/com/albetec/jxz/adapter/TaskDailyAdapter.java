/*
 * Shows daily tasks from TaskInfo items. Each row gets a title, a description with a red progress
 * suffix, a reward amount and an icon chosen by reward type, an approximate exchange text, and a
 * status button whose text depends on status and progress. Progress, done condition and reward
 * type are strings parsed as integers while binding. The status button carries its position as a
 * String tag and uses the adapter as its click listener, so onClick parses that tag and reports it
 * to OnItemClickListener.
 */
package com.albetec.jxz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.lib_common.bean.TaskInfo;
import com.albetec.lib_common.utils.ComUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskDailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<TaskInfo> taskInfos = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public TaskDailyAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored; otherwise the tasks are replaced and every row is rebound.
     */
    public void setDatas(List<TaskInfo> datas) {
        if (datas != null) {
            taskInfos.clear();
            taskInfos.addAll(datas);
            notifyDataChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_task_daily, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TaskInfo data = taskInfos.get(position);
        final OneViewHolder tHolder = (OneViewHolder) holder;
        tHolder.itemView.setTag(position);

        // With an empty reward name the title is emptied, so a recycled holder shows no previous
        // title.
        if (!ComUtil.isEmpty(data.getRewardName())) {
            tHolder.tvTitle.setText(data.getRewardName());
        } else {
            tHolder.tvTitle.setText("");
        }

        // Builds, for example, "Share(2/5)" from progress "2" and done condition "5". Progress
        // above the condition is capped, so "7" shows "(5/5)", and an empty progress shows 0.
        if (!ComUtil.isEmpty(data.getTaskDc())) {
            String content = "";
            String progress = "0";
            if (ComUtil.isEmpty(data.getProgress())) {
                progress = "0";
            } else {
                if (!ComUtil.isEmpty(data.getDoneCondition()) && Integer.parseInt(data.getProgress()) > Integer.parseInt(data.getDoneCondition())) {
                    progress = data.getDoneCondition();
                } else {
                    progress = data.getProgress();
                }
            }
            content = data.getTaskDc() + "(" + progress + "/" + data.getDoneCondition() + ")";
            SpannableStringBuilder  style = new SpannableStringBuilder(content);
            // The span starts at the end of the description text, so only the bracketed progress
            // part is red.
            style.setSpan(new ForegroundColorSpan(Color.RED), data.getTaskDc().length(), content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tHolder.tvDescription.setText(style);
        } else {
            tHolder.tvDescription.setText("");
        }

        // Stays empty when the reward type is empty, leaving nothing between the prefix and suffix
        // of the exchange text.
        String rmb = "";
        if (!ComUtil.isEmpty(data.getRewardType())) {
            if (Integer.parseInt(data.getRewardType()) != 1) { //1提现  2积分
                // For reward types other than 1, the max reward is divided by 1000 and shown with
                // two decimals: "2500" gives 2.5, formatted "2.50". The coin count shows the raw
                // value with the coin icon.
                DecimalFormat df = new DecimalFormat("0.00");
                if (!ComUtil.isEmpty(data.getRewardNumMax())) {
                    rmb = df.format(Float.valueOf(data.getRewardNumMax())/1000);
                }
                if (!ComUtil.isEmpty(data.getRewardNumMax())) {
                    tHolder.tvCoins.setText(data.getRewardNumMax());
                }
                tHolder.ivCoins.setBackgroundResource(R.mipmap.ic_coins);
            } else {
                // For type 1, the exchange amount is the raw max reward. The coin text appends a
                // suffix to that value and the icon switches to the envelope image.
                rmb = ComUtil.isEmpty(data.getRewardNumMax()) ? "" : data.getRewardNumMax();
                if (!ComUtil.isEmpty(data.getRewardNumMax())) {
                    tHolder.tvCoins.setText(data.getRewardNumMax() + "元");
                }
                tHolder.ivCoins.setBackgroundResource(R.mipmap.ic_red_envelope);
            }
        }
        tHolder.tvRMB.setText("约兑换" + rmb + "元");

        // A DISABLED status takes priority over progress. Otherwise the first label is shown while
        // progress or condition is missing, or progress is below the condition; the second label
        // is shown once progress reaches it, so 5 of 5 gives the second label.
        if("DISABLED".equals(data.getStatus())){
            tHolder.tvStatus.setText("已完成");
            tHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow4_corners_15);
        }else {
            if (ComUtil.isEmpty(data.getProgress()) || ComUtil.isEmpty(data.getDoneCondition()) || Integer.parseInt(data.getProgress()) < Integer.parseInt(data.getDoneCondition())) {
                tHolder.tvStatus.setText("去完成");
                tHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow2_corners_15);
            } else {
                tHolder.tvStatus.setText("领取");
                tHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_yellow2_corners_15);
            }
        }
        // The position is stored as a String, so onClick converts it back with toString and
        // parseInt.
        tHolder.tvStatus.setTag("" + position);
        tHolder.tvStatus.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return taskInfos.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Reports the status button's parsed position, and does nothing when no listener is
            // set.
            onItemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * A single view type, so any holder can show any task.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Finds the six row views once per holder.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvDescription;
        private TextView tvCoins;
        private TextView tvStatus;
        private TextView tvRMB;
        private ImageView ivCoins;

        public OneViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvDescription = (TextView) v.findViewById(R.id.tv_description);
            tvCoins = (TextView) v.findViewById(R.id.tv_coins);
            tvStatus = (TextView) v.findViewById(R.id.tv_status);
            tvRMB = (TextView) v.findViewById(R.id.tv_rmb);
            ivCoins = (ImageView) v.findViewById(R.id.iv_coins);
        }
    }

    /**
     * onClick calls onItemClick with the zero-based position of the row whose status button was
     * tapped.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
