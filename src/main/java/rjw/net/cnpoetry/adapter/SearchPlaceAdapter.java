/*
 * Shows place strings through the xui BaseListAdapter and marks the row at the inherited
 * mSelectPosition with selected text and a visible sign.
 */
package rjw.net.cnpoetry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xuexiang.xui.adapter.listview.BaseListAdapter;

import rjw.net.cnpoetry.R;

public class SearchPlaceAdapter extends BaseListAdapter<String, SearchPlaceAdapter.ViewHolder> {

    /**
     * Creates the adapter without items. The second constructor passes a string array to the base.
     */
    public SearchPlaceAdapter(Context context) {
        super(context);
    }

    public SearchPlaceAdapter(Context context, String[] item) {
        super(context, item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_condition;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.mText.setText(item);
        // While mSelectPosition is -1 the rows are left as they are. Otherwise only the matching
        // row is selected with its sign visible; at position 0, row 0 shows the sign and rows 1
        // and up hide it.
        if (mSelectPosition != -1) {
            if (mSelectPosition == position) {
                holder.mText.setSelected(true);
                holder.sign.setVisibility(View.VISIBLE);
            } else {
                holder.sign.setVisibility(View.GONE);
                holder.mText.setSelected(false);
            }
        }
    }

    /**
     * Caches the name text and sign image, looked up once from each inflated row view.
     */
    public static class ViewHolder {
        public TextView mText;
        public ImageView sign;

        public ViewHolder(View view) {
            mText = view.findViewById(R.id.name);
            sign = view.findViewById(R.id.sign);
        }
    }
}
