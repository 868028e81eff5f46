/*
 * Shows a ranking list in a RecyclerView over an ArrayList that the caller passes in and keeps.
 * setData and outside code change that same list. Each row shows the user, resource name, time and
 * heat, a two-digit rank number, and a play or pause icon. The first three rows get their own
 * medal icon, background and number colour. Taps on the row and on the play area report the bound
 * position to an optional listener.
 */
package rjw.net.cnpoetry.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.RankingListBean;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingListHolder> {
    private Context context;
    /**
     * The same list object passed to the constructor, not a copy; getItemCount and binding read it
     * directly.
     */
    public ArrayList<RankingListBean.DataDTO.ListDTO> listBeans;
    private OnActionItemClickListener onItemClickListener;

    /**
     * Both callbacks receive the position captured when the row was last bound.
     */
    public interface OnActionItemClickListener {
        void onItemClick(int p);

        void onPlayAndClick(int p);
    }


    public RankingListAdapter(ArrayList<RankingListBean.DataDTO.ListDTO> listBeans, Context context) {
        this.context = context;
        this.listBeans = listBeans;
    }


    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * A page of 1 empties the list and calls notifyDataSetChanged before the new items are
     * appended; other pages only append. The notify runs only for page 1.
     */
    public void setData(List<RankingListBean.DataDTO.ListDTO> datas, int page) {
        if (page == 1) {
            listBeans.clear();
            notifyDataSetChanged();
        }
        listBeans.addAll(datas);
    }

    public void setOnItemClickListener(OnActionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RankingListHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_user_name.setText(listBeans.get(position).getUser_info().getNickname());
        holder.tv_recource_name.setText(listBeans.get(position).getResource_name());
        holder.tv_time.setText(listBeans.get(position).getCtime());
        // Heat is passed straight to setText as the shown ranking value.
        holder.tv_num_ranking.setText(listBeans.get(position).getHeat());
        ((RequestBuilder) Glide.with(context).load(listBeans.get(position).getUser_info().getAvatar()).error(context.getResources().getDrawable(R.mipmap.ic_launcher))).into(holder.img_head);

        Drawable draw;
        // The pause icon is shown while playStatus is true, otherwise the ranking play icon.
        if (listBeans.get(position).isPlayStatus()) {
            draw = context.getResources().getDrawable(R.drawable.ic_work_pause);
        } else {
            draw = context.getResources().getDrawable(R.drawable.icon_ranking_play);
        }

        holder.img_play.setImageDrawable(draw);

        // Ranks below 10 get a leading zero: position 4 gives "5", which is one character, so "05"
        // is shown; position 9 gives "10", shown unchanged.
        if (String.valueOf(position + 1).length() < 2) {
            String pos = position + 1 + "";
            String pos1 = 0 + pos + "";
            holder.tv_ranking_number.setText(pos1);
        } else {
            holder.tv_ranking_number.setText(String.valueOf(position + 1));
        }
        // Positions 0 to 2 show the medal image and tinted background. The final else hides both
        // and sets the number back to black, because holders are reused and would otherwise keep a
        // top-three style.
        if (position == 0) {
            holder.img_ranking.setVisibility(View.VISIBLE);
            holder.img_ranking.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_ranking_one));
            holder.img_back.setVisibility(View.VISIBLE);
            holder.img_back.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_cor25_f6be4d));
            holder.tv_ranking_number.setTextColor(context.getResources().getColor(R.color.f6be4d));
        } else if (position == 1) {
            holder.img_ranking.setVisibility(View.VISIBLE);
            holder.img_ranking.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_ranking_two));
            holder.img_back.setVisibility(View.VISIBLE);
            holder.img_back.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_cor25_a1a4af));
            holder.tv_ranking_number.setTextColor(context.getResources().getColor(R.color.afadb6));
        } else if (position == 2) {
            holder.img_ranking.setVisibility(View.VISIBLE);
            holder.img_ranking.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_ranking_three));
            holder.img_back.setVisibility(View.VISIBLE);
            holder.img_back.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_cor25_f49986));
            holder.tv_ranking_number.setTextColor(context.getResources().getColor(R.color.f7865f));
        } else {
            holder.img_ranking.setVisibility(View.GONE);
            holder.img_back.setVisibility(View.GONE);
            holder.tv_ranking_number.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The captured position is fixed at bind time, so it changes only when the row is bound
        // again.
        holder.layout_play.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPlayAndClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public RankingListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_ranking with attachToRoot false, so RecyclerView adds the view itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking, viewGroup, false);
        return new RankingListHolder(view);
    }

    /**
     * Looks up every row view once in the constructor so binding can reuse the fields.
     */
    public class RankingListHolder extends RecyclerView.ViewHolder {
        public TextView tv_ranking_number;
        public ImageView img_head;
        public ImageView img_play;
        public RelativeLayout layout_play;
        public ImageView img_ranking;
        public ImageView img_back;
        public TextView tv_user_name;
        public TextView tv_recource_name;
        public TextView tv_time;
        public TextView tv_num_ranking;

        public RankingListHolder(@NonNull View itemView) {
            super(itemView);
            tv_ranking_number = (TextView) itemView.findViewById(R.id.tv_ranking_number);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            layout_play = (RelativeLayout) itemView.findViewById(R.id.layout_play);
            img_ranking = (ImageView) itemView.findViewById(R.id.img_ranking);
            img_back = (ImageView) itemView.findViewById(R.id.img_back);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_recource_name = (TextView) itemView.findViewById(R.id.tv_recource_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_num_ranking = (TextView) itemView.findViewById(R.id.tv_num_ranking);
        }
    }


}
