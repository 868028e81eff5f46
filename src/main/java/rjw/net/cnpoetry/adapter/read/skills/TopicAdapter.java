/*
 * Lists topic resources from TopicContextBean in a RecyclerView: each item_topic row shows the
 * resource name and a 观看N次 view count, and its toLearn view reports the resource id to an optional
 * click listener. The list arrives only through setResource, which keeps the caller's list itself
 * rather than a copy and triggers no refresh. The caller therefore sets it before the adapter is
 * attached and calls a notify method after later changes.
 */
package rjw.net.cnpoetry.adapter.read.skills;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TopicContextBean;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolser> {
    private Context context;

    private onItemClickListener onItemClickListener;

    private List<TopicContextBean.DataDTO.ResourceDTO> resource;


    public TopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * resource is read without a null check, so setResource must have been called before the
     * RecyclerView asks for a count.
     */
    @Override
    public int getItemCount() {
        return resource.size();
    }


    public List<TopicContextBean.DataDTO.ResourceDTO> getResource() {
        return resource;
    }


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setResource(List<TopicContextBean.DataDTO.ResourceDTO> resource) {
        this.resource = resource;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolser holser, @SuppressLint("RecyclerView") int position) {

        holser.poetryName.setText(resource.get(position).getResourceName());
        // A view count of 12 is shown as 观看12次.
        holser.watchNum.setText("观看" + resource.get(position).getViewNum() + "次");
        // Each bind sets a fresh listener on toLearn, replacing the one left from the item this
        // recycled row showed before; the id is looked up at tap time using the position of this
        // bind.
        holser.toLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               if(onItemClickListener != null){
                   onItemClickListener.onItemClick(resource.get(position).getId());
               }
            }
        });
    }

    @NonNull
    @Override
    public TopicHolser onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
        return new TopicHolser(view);
    }

    public class TopicHolser extends RecyclerView.ViewHolder {
        public TextView toLearn;
        public TextView poetryName;
        public TextView watchNum;

        public TopicHolser(@NonNull View itemView) {
            super(itemView);
            toLearn = itemView.findViewById(R.id.toLearn);
            poetryName = itemView.findViewById(R.id.poetryName);
            watchNum = itemView.findViewById(R.id.watchNum);
        }
    }


    public interface onItemClickListener {
        public void onItemClick(int id);
    }


}
