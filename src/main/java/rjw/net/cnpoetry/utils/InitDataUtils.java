package rjw.net.cnpoetry.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.text.DecimalFormat;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.PoetryBean;

/**
 * Icons and count texts of the like / collect / follow controls.
 */
public class InitDataUtils {

    /**
     * Like icon for state 1 (liked) or 0, sized width x height dp.
     */
    public static Drawable getTvDrawable_like(int state, Context context, int width, int height) {
        return getDrawable(context, state == 1 ? R.drawable.ic_like : R.drawable.ic_unlike, width, height);
    }

    /**
     * Collect icon for state 1 (collected) or 0, sized width x height dp.
     */
    public static Drawable getTvDrawable_coll(int state, Context context, int width, int height) {
        return getDrawable(context, state == 1 ? R.drawable.ic_collection : R.drawable.ic_uncollection, width, height);
    }

    /**
     * Gender icon: 1 woman, anything else man.
     */
    public static Drawable getTvDrawable_gender(int gender, Context context, int width, int height) {
        return getDrawable(context, gender == 1 ? R.mipmap.ic_center_women : R.mipmap.ic_center_men, width, height);
    }

    /**
     * "+" icon of the follow button on a filled background (states 0 and 1, not followed); null
     * for the followed states 2 and 3.
     */
    public static Drawable getTvDrawable_subscribe(int state, Context context, int width, int height) {
        if (state == 2 || state == 3) {
            return null;
        }
        return getDrawable(context, R.drawable.ic_subscribe_add_white, width, height);
    }

    /**
     * As getTvDrawable_subscribe, for the button on a white background.
     */
    public static Drawable getTvDrawable_subscribe_blue(int state, Context context, int width, int height) {
        if (state == 2 || state == 3) {
            return null;
        }
        return getDrawable(context, R.drawable.ic_subscribe_add_blue, width, height);
    }

    /**
     * The like count; "0" for none.
     */
    public static String initTVlike_onlynum(int num) {
        return formatCount(num);
    }

    /**
     * The like count of a comment; empty for none.
     */
    public static String initTVlike_list(int num) {
        return num <= 0 ? "" : formatCount(num);
    }

    /**
     * The like count of a course; "点赞" for none.
     */
    public static String initTVlike(Integer num) {
        return num == null || num <= 0 ? "点赞" : formatCount(num);
    }

    /**
     * The collect count; "0" for none.
     */
    public static String initTVcolection_num(int num) {
        return formatCount(num);
    }

    /**
     * The collect count of a course; "收藏" for none.
     */
    public static String initTVcolection(PoetryBean poetryBean) {
        Integer num = poetryBean.getData().getCollect_total();
        return num == null || num <= 0 ? "收藏" : formatCount(num);
    }

    /**
     * A count of people (views, comments).
     */
    public static String initCount(Integer num) {
        return formatCount(num == null ? 0 : num);
    }

    /**
     * Counts from 10000 on are shown in 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    private static String formatCount(int num) {
        if (num < 10000) {
            return String.valueOf(Math.max(num, 0));
        }
        return new DecimalFormat("0.#").format(num / 10000f) + "万";
    }

    private static Drawable getDrawable(Context context, int res, int width, int height) {
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, DisplayUtil.dip2px(context, width), DisplayUtil.dip2px(context, height));
        return drawable;
    }
}
