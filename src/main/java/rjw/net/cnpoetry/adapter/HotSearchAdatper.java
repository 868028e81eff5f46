/*
 * Lists hot-search entries with a 1-based rank number whose color marks the top three rows. The
 * type field is set through setType before data is shown. It chooses which bean text fills the
 * name view: the resource name for type 1, the description otherwise.
 */
package rjw.net.cnpoetry.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.SearchBean;

/**
 * 热门搜索
 */
public class HotSearchAdatper extends BaseQuickAdapter<SearchBean.DataDTO.ListDTO, BaseViewHolder> {

    /**
     * Value 1 shows getResource_name and any other value, including the default 0, shows getDesc.
     */
    public int type;

    public void setType( int type ) {
        this.type = type;
    }

    public HotSearchAdatper() {
        super(R.layout.item_hotsearch);

    }

    @Override
    public void convert(BaseViewHolder helper, SearchBean.DataDTO.ListDTO item) {
        // Rank is the adapter position plus one, so the first row shows "1".
        int index = helper.getAdapterPosition() + 1;
        int indedRes;
        // Ranks 1, 2 and 3 each get their own color, and every later rank shares one color.
        switch (index) {
            case 1:
                indedRes = Color.parseColor("#FF3030");
                break;
            case 2:
                indedRes = Color.parseColor("#FE6419");
                break;
            case 3:
                indedRes = Color.parseColor("#FFAE11");
                break;
            default:
                indedRes = Color.parseColor("#445595");
                break;
        }
        TextView numView = helper.findView(R.id.num);
        numView.setTextColor(indedRes);
        // Concatenating with "" turns the int into text; passing the int alone would pick
        // TextView's resource-id overload of setText.
        numView.setText(index + "");
        if (type==1){
            helper.setText(R.id.name, item.getResource_name());
        }else {
            helper.setText(R.id.name, item.getDesc());
        }
    }
}
