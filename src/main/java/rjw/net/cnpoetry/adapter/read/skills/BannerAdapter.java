/*
 * Feeds a banner carousel whose pages are plain strings. Each page inflates banner_item, and its
 * holder hands the string to Glide as the image source for the banner_image view, showing the
 * launcher icon if loading fails.
 */
package rjw.net.cnpoetry.adapter.read.skills;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import rjw.net.baselibrary.widget.NiceImageView;
import rjw.net.cnpoetry.R;

public class BannerAdapter extends BaseBannerAdapter<String, BaseViewHolder<String>> {

    private Context mContext;

    public BannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BaseViewHolder<String> createViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // Position and page size are passed through unchanged, so only the string affects what the
        // page shows.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_item;
    }

    /**
     * This is an inner class, not a static one, so bindData can reach the outer adapter's mContext
     * for Glide; a holder therefore needs an adapter instance to exist.
     */
    public class MyViewHolder extends BaseViewHolder<String> {

        public NiceImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void bindData(String data, int position, int pageSize) {
            Glide.with(mContext).load(data).error(R.mipmap.ic_launcher).into(imageView);
        }
    }

}
