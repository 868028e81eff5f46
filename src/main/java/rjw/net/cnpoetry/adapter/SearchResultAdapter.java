/*
 * Binds search results and highlights the keyword in the resource name. When the keyword also
 * occurs in the resource content, it shows a short snippet of that content with the keyword
 * highlighted too. Otherwise the content view is hidden. setKeyword must be called before rows
 * bind, because convert reads keyword for both the name and the content.
 */
package rjw.net.cnpoetry.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.SearchBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class SearchResultAdapter extends BaseQuickAdapter<SearchBean.DataDTO.ListDTO, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.item_search_reslut);
    }

    /**
     * Set through setKeyword and shared by every row.
     */
    public String keyword;

    /**
     * True when any character is a CJK ideograph; false for null or for text with none. For
     * example, "abc" gives false and "a诗" gives true.
     */
    public boolean isChinese(String sRead) {
        if (sRead == null) return false;
        char[] cs = sRead.toCharArray();
        for (char c : cs) {
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchBean.DataDTO.ListDTO item) {

        TextView name = helper.findView(R.id.name);
        // The theme color used to highlight the keyword in both the name and the snippet.
        int color = getContext().getResources().getColor(R.color.tv_theme_445595);
        SpannableString spannablename = TextViewUtils.matcherSearchText(color, item.getResource_name(), keyword);
        name.setText(spannablename);

        //过滤播报文本
        String readtext = item.getResource_content();
        // Everything before the index getFromIndex returns is dropped, then every space is
        // removed, so matching runs on the joined remainder.
        int lastpos = TextViewUtils.getFromIndex(readtext, " ", 1);
        String temp = item.getResource_content().substring(lastpos).replace(" ", "").trim();
        TextView content = helper.findView(R.id.content);
        if (temp.contains(keyword)) {//搜索关键字存在于正文中
            // pos is the match index in temp from getFromIndex. It is used to find where the
            // snippet ends.
            int pos = TextViewUtils.getFromIndex(temp, keyword, 1);
            // 片段起点：此处总是落在正文开头
            int i = pos;
            while (true) {
                if (i != 0) {
                    i = 0;
                    break;
                }
                if (!isChinese(temp.charAt(i))) {
                    break;
                }
                i--;
            }
            // Defaults to the full length, so the snippet runs to the end when only ideographs
            // follow the match.
            int alen = temp.length();
            // The snippet ends at the first non-Chinese char after the keyword match. For temp
            // "床前明月光，疑是地上霜" with pos at 2, alen becomes 5 at the full-width comma, giving "床前明月光".
            // The whole keyword match is always kept in the snippet.
            for (pos += keyword.length(); pos < temp.length(); pos++) {
                if (!isChinese(temp.charAt(pos))) {
                    alen = pos;
                    break;
                }
            }
            temp = temp.substring(i, alen);
            SpannableString spannablecontent = TextViewUtils.matcherSearchText(color, temp, keyword);
            content.setVisibility(View.VISIBLE);
            content.setText(spannablecontent);
        } else {
            //搜索关键字存不在于正文中
            content.setVisibility(View.GONE);
        }
        // The teacher name is set on every row, whether or not the snippet is shown.
        helper.setText(R.id.teacher, item.getTeacher_name());
    }

    /**
     * Covers U+4E00 to U+9FA5 of the CJK Unified Ideographs block. Full-width punctuation such as
     * '，' and Latin letters fall outside it.
     */
    public boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
