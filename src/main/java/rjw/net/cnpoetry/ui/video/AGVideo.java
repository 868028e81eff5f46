package rjw.net.cnpoetry.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.utils.DisplayUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;

/**
 * The course video player: JiaoZi's standard player with like, collect and speed controls in its
 * bottom bar (like and collect only in full screen), reporting to a JzVideoListener.
 */
public class AGVideo extends JzvdStd {

    public interface JzVideoListener {
        void backClick();

        void selectPartsClick();

        void nextClick();

        void CompleteListener();

        void throwingScreenClick();

        void collectionClickListener();

        void likeClickListener();

        void speedClick();
    }

    private JzVideoListener jzVideoListener;
    private TextView likeView;
    private TextView collectView;
    private TextView speedView;

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        likeView = newControl(context);
        collectView = newControl(context);
        speedView = newControl(context);
        speedView.setText("倍速");
        likeView.setVisibility(GONE);
        collectView.setVisibility(GONE);
        // Placed before the full-screen button.
        int index = bottomContainer.indexOfChild(fullscreenButton);
        if (index < 0) {
            index = bottomContainer.getChildCount();
        }
        bottomContainer.addView(likeView, index);
        bottomContainer.addView(collectView, index + 1);
        bottomContainer.addView(speedView, index + 2);
        likeView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        speedView.setOnClickListener(this);
    }

    private TextView newControl(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(context, 8);
        textView.setPadding(padding, 0, padding, 0);
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 3));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * JZDataSource(url, title) leaves objects null; the detail screen keeps the speed in objects[0].
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[1];
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    @Override
    public void onClick(View v) {
        if (v == likeView) {
            if (jzVideoListener != null) jzVideoListener.likeClickListener();
        } else if (v == collectView) {
            if (jzVideoListener != null) jzVideoListener.collectionClickListener();
        } else if (v == speedView) {
            if (jzVideoListener != null) jzVideoListener.speedClick();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Back leaves full screen; in the normal screen it is the listener's.
     */
    @Override
    protected void clickBack() {
        if (screen == SCREEN_FULLSCREEN || jzVideoListener == null) {
            super.clickBack();
        } else {
            jzVideoListener.backClick();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (jzVideoListener != null) {
            jzVideoListener.CompleteListener();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        likeView.setVisibility(VISIBLE);
        collectView.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        likeView.setVisibility(GONE);
        collectView.setVisibility(GONE);
    }

    /**
     * Shows the like and collect state and counts of the course.
     */
    public void changeUILikeCollection(PoetryBean poetryBean) {
        PoetryBean.DataDTO data = poetryBean.getData();
        likeView.setCompoundDrawables(InitDataUtils.getTvDrawable_like(data.getUser_like(), getContext(), 18, 18), null, null, null);
        likeView.setText(InitDataUtils.initTVlike(data.getLike_total()));
        collectView.setCompoundDrawables(InitDataUtils.getTvDrawable_coll(data.getUser_collect(), getContext(), 18, 18), null, null, null);
        collectView.setText(InitDataUtils.initTVcolection(poetryBean));
    }

    /**
     * Shows the playing speed on the speed control.
     */
    public void speedChange(float speed) {
        speedView.setText(speed == 1.0f ? "倍速" : speed + "X");
    }
}
