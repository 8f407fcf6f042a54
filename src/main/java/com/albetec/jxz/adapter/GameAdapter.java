/*
 * Feeds a RecyclerView with a ranked list of GameInfo rows, optionally preceded by one header view
 * supplied from outside. getItemCount and getItemViewType both reserve slot 0 for the header while
 * mHeaderView is set, and onBindViewHolder subtracts it again, so the data index pos drives the
 * text, the "TOP" rank label and the special styling of the first three entries. The data index is
 * stored as a tag on the row and on tv_num. A click reads it back from tv_num and passes it to the
 * registered OnItemClickListener. setDatas replaces the whole list and redraws every row.
 */
package com.albetec.jxz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static final int TYPE_HEADER = 0;  //头部条目
    public static final int TYPE_NORMAL = 1;  //普通条目
    private Context mContext;
    private View mHeaderView;
    /**
     * The adapter keeps its own list; setDatas copies the entries in, so the caller's list object
     * itself is not held.
     */
    private List<GameInfo> mDatas = new ArrayList<>();

    public GameAdapter(Context context) {
        mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setDatas(List<GameInfo> datas) {
        // A null argument is ignored and the current rows stay; an empty list clears all rows.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    //设置顶部布局
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces a new row at adapter position 0, matching the extra slot getItemCount adds
        // while mHeaderView is set.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the externally supplied view itself, so there is exactly one
            // header view instance.
            return new Holder(mHeaderView);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_game, parent, false);
            //实例化viewholder
            OneViewHolder viewHolder = new OneViewHolder(view);


            return viewHolder;
        }
        // getItemViewType only returns the two type constants, so this branch is not reached from
        // this adapter.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header row has nothing to bind.
            return;
        }
        int pos = position;
        if (mHeaderView != null) {
            // Maps the adapter position to a data index: with a header, position 3 becomes data
            // index 2.
            pos = position - 1;
        }
        GameInfo info = mDatas.get(pos);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.itemView.setTag(pos);
        oneViewHolder.tv_title.setText(info.getName());
        // Falls back to the name when the title is empty.
        oneViewHolder.tv_description.setText(ComUtil.isEmpty(info.getTitle()) ? info.getName() : info.getTitle());
        // The rank comes from the data index, so pos 0 shows "TOP1" and pos 9 shows "TOP10",
        // whether or not a header is present.
        oneViewHolder.tv_num.setText("TOP" + (pos + 1));
        oneViewHolder.tv_num.setTag(pos);
        if (!ComUtil.isEmpty(info.getIcon())) {
            // Removes every backslash, e.g. "a\/b.png" becomes "a/b.png".
            String logoUrl = info.getIcon().replace("\\", "");
            LogUtils.i(logoUrl);
            Glide.with(mContext).load(logoUrl).into(oneViewHolder.iv_icon);
        } else {
            // Loading null still goes through Glide for this ImageView, so a recycled row does not
            // keep the previous request's icon.
            Glide.with(mContext).load((String) null).into(oneViewHolder.iv_icon);
        }
        // Defaults are set first because holders are recycled; without them a row reused from
        // ranks 1–3 would keep that highlight.
        oneViewHolder.tv_play.setBackgroundResource(R.drawable.shape_bg_grey_corners);
        oneViewHolder.iv_top.setBackgroundResource(R.mipmap.icon_top);
        oneViewHolder.ll_background.setBackgroundResource(R.drawable.shape_bg_white);
        // Only data indexes 0, 1 and 2 get their own background, button and badge; all others keep
        // the defaults set above.
        switch (pos) {
            case 0:
                //第一
                oneViewHolder.ll_background.setBackgroundResource(R.drawable.shape_bg_yellow7);
                oneViewHolder.tv_play.setBackgroundResource(R.drawable.shape_bg_white_corners_5);
                oneViewHolder.iv_top.setBackgroundResource(R.mipmap.icon_top1);
                break;
            case 1:
                //第二
                oneViewHolder.ll_background.setBackgroundResource(R.drawable.shape_bg_yellow8);
                oneViewHolder.tv_play.setBackgroundResource(R.drawable.shape_bg_white_corners_5);
                oneViewHolder.iv_top.setBackgroundResource(R.mipmap.icon_top2);
                break;
            case 2:
                //第三
                oneViewHolder.ll_background.setBackgroundResource(R.drawable.shape_bg_yellow9);
                oneViewHolder.tv_play.setBackgroundResource(R.drawable.shape_bg_white_corners_5);
                oneViewHolder.iv_top.setBackgroundResource(R.mipmap.icon_top3);
                break;
            default:
                break;
        }


        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the tv_num tag of the holder's last bind.
                // setOnItemClickListener must be called before rows can be clicked, since the
                // listener is invoked directly here.
                int mPosition = Integer.parseInt(((OneViewHolder) holder).tv_num.getTag().toString());
                onItemClickListener.onItemClick(v, mPosition);
            }
        });


    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, e.g. 10 games with a header give 11 rows.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position, including 0, is a normal row.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Expects an Integer tag on the view, such as the data index set on itemView. Bound
            // rows get their own anonymous listener instead of this one.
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
     * Caches the child views of layout_item_game so binding does not look them up again.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_background;
        private TextView tv_title;
        private TextView tv_description;
        private TextView tv_num;
        private TextView tv_play;
        private ImageView iv_icon;
        private ImageView iv_top;

        public OneViewHolder(View view) {
            super(view);
            ll_background = view.findViewById(R.id.ll_background);
            tv_title = view.findViewById(R.id.tv_title);
            tv_description = view.findViewById(R.id.tv_description);
            tv_num = view.findViewById(R.id.tv_num);
            tv_play = view.findViewById(R.id.tv_play);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_top = view.findViewById(R.id.iv_top);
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
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
