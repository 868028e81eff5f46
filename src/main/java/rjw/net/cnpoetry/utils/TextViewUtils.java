package rjw.net.cnpoetry.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text formatting for the screens: durations, study times, grades, scores, search highlights.
 */
public class TextViewUtils {

    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};

    /**
     * Drops the zeros after the decimal point, and the point when nothing is left: "87.0" gives
     * "87", "87.50" gives "87.5".
     */
    public static String DeleteRMBZero(String number) {
        if (number == null || !number.contains(".")) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * Plain text of a resource_content: line-break tags become new lines, other tags are dropped
     * and the common entities decoded.
     */
    public static String filterText(String text) {
        if (text == null) {
            return "";
        }
        String s = text.replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("(?i)</p>", "\n")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
        return s.trim();
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05".
     */
    public static String getDuration(long seconds) {
        long m = seconds / 60;
        long s = seconds % 60;
        return String.format("%02d:%02d", m, s);
    }

    /**
     * A comment on a score (0-100) of one part of a reading: 1 accuracy, 2 fluency, 3 clarity,
     * 4 completeness, 5 feeling.
     */
    public static String getEvaluation(int score, int type) {
        String part;
        switch (type) {
            case 1:
                part = "字音读得";
                break;
            case 2:
                part = "朗读节奏";
                break;
            case 3:
                part = "吐字发音";
                break;
            case 4:
                part = "内容读得";
                break;
            default:
                part = "情感表达";
                break;
        }
        if (score >= 90) {
            return part + "非常好，继续保持！";
        } else if (score >= 75) {
            return part + "较好，还可以更进一步。";
        } else if (score >= 60) {
            return part + "基本到位，请多加练习。";
        } else {
            return part + "还需加强，听听范读再试一次吧。";
        }
    }

    /**
     * Index of the n-th occurrence of sub in text, or 0 when there is none.
     */
    public static int getFromIndex(String text, String sub, int n) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(sub)) {
            return 0;
        }
        Matcher matcher = Pattern.compile(Pattern.quote(sub)).matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
            if (count == n) {
                return matcher.start();
            }
        }
        return 0;
    }

    /**
     * Name of a grade id (1 = 一年级), "" for an unknown id.
     */
    public static String getGrade(int gradeId) {
        if (gradeId < 1 || gradeId > GRADES.length) {
            return "";
        }
        return GRADES[gradeId - 1];
    }

    /**
     * A score (0-100) as stars (0-5) in steps of a half.
     */
    public static float getStar(int score) {
        return Math.round(score / 10f) / 2f;
    }

    /**
     * Seconds as whole minutes.
     */
    public static String getStudyTime(int seconds) {
        return String.valueOf(seconds / 60);
    }

    /**
     * Seconds as hours with at most one decimal, e.g. 5400 gives "1.5".
     */
    public static String getStudyTime_hour(int seconds) {
        return new DecimalFormat("0.#").format(seconds / 3600f);
    }

    /**
     * The text with every occurrence of keyword in the given colour.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return ss;
        }
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(text);
        while (matcher.find()) {
            ss.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Puts a drawable of width x height px beside the text: position 1 left, 2 top, 3 right,
     * 4 bottom.
     */
    public static void setTextDrawable(Context context, int drawableRes, TextView textView, int position, int width, int height) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, width, height);
        setCompound(textView, drawable, position);
    }

    /**
     * As setTextDrawable, with the drawable's own size.
     */
    public static void setTextViewDrawable(Context context, int drawableRes, TextView textView, int position) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setCompound(textView, drawable, position);
    }

    private static void setCompound(TextView textView, Drawable drawable, int position) {
        switch (position) {
            case 1:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                break;
        }
    }
}
