/*
 * Shows a course's table of contents in a RecyclerView. onCreateViewHolder inflates
 * item_course_meng rows, and the CourseTaoHolser constructor hides each row's image.
 * onBindViewHolder writes the resource name, adds a shadow background and attaches a click
 * handler. The constructor keeps the caller's list in the public dataDTOList field by reference,
 * so later changes to that list appear once the adapter is notified. A click passes the resource
 * id and row position to the listener set with setOnItemClickListener, then reports the click to
 * the Sensors Data analytics SDK.
 */
package rjw.net.cnpoetry.adapter.read.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CourseTaoBean;
import rjw.net.cnpoetry.weight.ShadowDrawable;

/*
 * 课程中的目录适配器
 * */
public class CourseTaoAdapter extends RecyclerView.Adapter<CourseTaoAdapter.CourseTaoHolser> {

    private Context context;
    private onItemClickListener onItemClickListener;
    /**
     * Must be non-null, because getItemCount calls size() on it and each bind reads from it by
     * position.
     */
    public List<CourseTaoBean.DataDTO.ResourceDTO> dataDTOList ;

    public interface onItemClickListener {
        /**
         * Receives the clicked resource's id from getId() and that resource's index in
         * dataDTOList.
         */
        void onItemClick(int id,int position);
    }

    public CourseTaoAdapter(Context context,List<CourseTaoBean.DataDTO.ResourceDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }


    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public void setOnItemClickListener(CourseTaoAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseTaoHolser holder, int position) {
        holder.textView.setText(dataDTOList.get(position).getResourceName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, the click is still reported to analytics but nothing else
                // happens.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(dataDTOList.get(position).getId(),position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shadow sizes are given in dp, and UIUtil.dip2px converts them to pixels for the current
        // screen density.
        ShadowDrawable.setShadowDrawable(holder.itemView, context.getResources().getColor(R.color.white77),
                UIUtil.dip2px(context, 5), context.getResources().getColor(R.color.tv_theme_30_445595),
                UIUtil.dip2px(context, 2), 0, UIUtil.dip2px(context, 2), true, false, true, true);
    }

    @NonNull
    @Override
    public CourseTaoHolser onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_course_meng, parent, false);

        return new CourseTaoHolser(inflate);
    }

    public class CourseTaoHolser extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public CourseTaoHolser(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.img_sign);
            // GONE also removes the image from layout, so every row in this list shows only its
            // text.
            imageView.setVisibility(View.GONE);
        }
    }
}
