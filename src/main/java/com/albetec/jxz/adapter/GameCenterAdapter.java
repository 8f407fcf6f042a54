/*
 * Lists GameInfo rows under an optional header view, reserving adapter position 0 for the header
 * while one is set. Each row shows the name, a description that falls back to the name, a "+"
 * reward made from the formatted max profit and unit, an online count from ComUtil.getRadam, and
 * the days left until an end date. How the end date is parsed depends on the row's type string.
 * The data index is tagged on tv_online, and a click reads it back and passes it to the registered
 * listener.
 */
package com.albetec.jxz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static final int TYPE_HEADER = 0;  //头部条目
    public static final int TYPE_NORMAL = 1;  //普通条目
    private Context mContext;
    private View mHeaderView;
    /**
     * The adapter keeps its own list; setDatas copies the entries in.
     */
    private List<GameInfo> mDatas = new ArrayList<>();

    public GameCenterAdapter(Context context) {
        mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setDatas(List<GameInfo> datas) {
        // A null list is ignored; an empty one clears all rows.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    //设置顶部布局
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces an inserted row only when a header view is given; passing null sends no
        // notification here.
        if (mHeaderView != null) {
            notifyItemInserted(0);
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_game_center, parent, false);
            //实例化viewholder
            OneViewHolder viewHolder = new OneViewHolder(view);
            return viewHolder;
        }
        // getItemViewType only returns the two constants, so this is not reached from this
        // adapter.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        Date endDate = null;
        int pos = position;
        if (mHeaderView != null) {
            // With a header, adapter position 1 is data index 0.
            pos = position - 1;
        }
        GameInfo info = mDatas.get(pos);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.itemView.setTag(pos);
        oneViewHolder.tv_title.setText(info.getName());
        oneViewHolder.tv_description.setText(ComUtil.isEmpty(info.getTitle()) ? info.getName() : info.getTitle());
        // Builds "+", then the profit formatted by ComUtil.decimalFormat, then the unit string.
        oneViewHolder.tv_price.setText("+" + ComUtil.decimalFormat(info.getMaxProfit()) + info.getUnit());
        // The count is taken from ComUtil.getRadam(800, 2000) on each bind, not from the data
        // item.
        oneViewHolder.tv_online.setText(ComUtil.getRadam(800, 2000) + "人在线");
        // This tag is what the click handler below reads to find the data index.
        oneViewHolder.tv_online.setTag(pos);

        //按渠道类型解析结束时间
        String type = info.getType();
        if ("PCDDXW".equals(type)) {
            // For PCDDXW the start time is parsed as a full date-time, and the end time field is a
            // number given to getNextDate with that start date.
            endDate = ComUtil.getNextDate(ComUtil.getParseDate(info.getStartTime(), "yyyy-MM-dd HH:mm:ss"), Integer.valueOf(info.getEndTime()));
        } else if ("DY".equals(type) || "JXW".equals(type)) {
            // DY and JXW store epoch seconds, so multiplying by 1000 gives milliseconds, e.g.
            // 1700000000 becomes 1700000000000; a non-numeric value throws NumberFormatException.
            endDate = new Date(Long.valueOf(info.getEndTime()) * 1000);
        } else if ("XW".equals(type) || "XLX".equals(type) || "WW".equals(type) || "FM".equals(type)) {
            endDate = ComUtil.getParseDate(info.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        } else if ("91TJ".equals(type) || "XYX".equals(type)) {
            // These types store a date without time in yyyyMMdd form.
            endDate = ComUtil.getParseDate(info.getEndTime(), "yyyyMMdd");
        }
        // Any type not listed above leaves endDate null when it reaches getDatePoor.
        long timeDiff = ComUtil.getDatePoor(endDate, new Date());
        if (timeDiff <= 0) {
            // Zero or negative results are clamped, so an ended entry still reads as 1 day left.
            timeDiff = 1;
        }
        // Fewer than 5 days uses the first color, e.g. 3 and 4; 5 or more uses the second.
        if (timeDiff < 5) {
            oneViewHolder.tv_date.setTextColor(Color.parseColor("#FF4D4D"));
        } else {
            oneViewHolder.tv_date.setTextColor(Color.parseColor("#B5BDC8"));
        }
        oneViewHolder.tv_date.setText("剩余：" + timeDiff + "天");

        if (!ComUtil.isEmpty(info.getIcon())) {
            // Removes every backslash from the icon address before loading.
            String logoUrl = info.getIcon().replace("\\", "");
            LogUtils.i(logoUrl);
            Glide.with(mContext).load(logoUrl).into(oneViewHolder.iv_icon);
        } else {
            // Loading null still goes through Glide for this ImageView, so a recycled row does not
            // keep the previous request's icon.
            Glide.with(mContext).load((String) null).into(oneViewHolder.iv_icon);
        }

        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before rows are clicked, since the
                // listener is invoked without a check.
                int mPosition = Integer.parseInt(((OneViewHolder) holder).tv_online.getTag().toString());
                onItemClickListener.onItemClick(v, mPosition);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Adds one slot for the header, e.g. 4 games give 5 rows.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Expects an Integer tag on the view, such as the data index set on itemView.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * @describe 顶部布局的ViewHolder
     */
    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the child views of layout_item_game_center.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_description;
        private TextView tv_price;
        private ImageView iv_icon;
        private TextView tv_online;
        private TextView tv_date;

        public OneViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_description = view.findViewById(R.id.tv_description);
            tv_price = view.findViewById(R.id.tv_price);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_online = view.findViewById(R.id.tv_online);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }


    /**
     * Only onItemClick is invoked by this adapter; onHeadItemClick is never called here.
     */
    public interface OnItemClickListener {
        /**
         * 单击条目回调
         *
         * @param view
         * @param position
         */
        public void onItemClick(View view, int position);

        /**
         * 单击头条目回调
         *
         * @param view
         * @param position
         */
        public void onHeadItemClick(View view, int position);
    }

    //外部设置的条目点击监听器
    private OnItemClickListener onItemClickListener;

    /**
     * Holds a single listener; a later call replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
