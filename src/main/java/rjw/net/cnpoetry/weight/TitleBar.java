/*
 * Implements a reusable title bar that inflates its own layout and reports back, share, rule and
 * right-text taps through separate listener interfaces. Each constructor first reads layout
 * attributes into fields with handleAttributes. initViews then inflates the layout, applies those
 * fields to the child views and attaches one shared click listener. That listener dispatches by
 * view id to whichever callback is registered, so callers set only the interfaces they need. The
 * later setters change the child views directly and rely on initViews having run.
 */
package rjw.net.cnpoetry.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rjw.net.baselibrary.utils.LogUtil;
import rjw.net.cnpoetry.R;

/**
 * 描述：自定义titlebar
 */


public class TitleBar extends RelativeLayout {
    private static final String TAG = "TitleBar";

    /**
     * Holds a color resource id, not a color value; it is the starting value and attribute default
     * for mTitleColor.
     */
    private static int TITLECOLOR = R.color.white;

    /**
     * The inner bar that setBackgroundColor and setBackgroundDraw paint, in place of this layout
     * itself.
     */
    private RelativeLayout mView;          //自定义标题栏
    private TextView mTitle;               //标题
    private TextView mRightTv;             //右侧
    private ImageButton mBackButton;       //回退按钮
    private ImageButton mShareButton;      //分享按钮
    private ImageButton mRuleButton;       //规则按钮

    private boolean mTitleBold;            //标题是否加粗
    private int mTitleColor = TITLECOLOR;  //标题颜色
    private float mTitleTextSize;          //标题文本大小
    private int mTitleTextResId;           //标题文本
    private boolean mEnableShare;          //使能分享
    private boolean mEnableRule;            //使能规则阐述
    /**
     * A resource id that initViews resolves to a color; setTitleColor takes a color value instead.
     */
    private int mTitleColorResId;          //标题颜色
    private int mBackIconResId;            //回退按钮资源
    private int mShareIconResId;           //分享按钮资源
    private int mRuleResId;                //规则按钮资源

    //标题栏底部分割线
    private boolean mShowBottomLine;       //是否显示title底部cutline
    private View mBottomLine;              //下划线


    private TitleBar.OnBackClickListener mOnBackClickListener;
    private OnRightTvClickListener mOnRightTvClickListener;
    private OnShareClickListener mOnShareClickListener;
    private TitleBar.onRuleClickListner mRuleClickListner;


    /**
     * 点击监听
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Dispatches by the tapped view's id, and each case calls its callback only if one is
            // registered. The title view is also given this listener but has no case, so its taps
            // fall to default and only reach the tracking call.
            switch (v.getId()) {
                case R.id.title_back:
                    if (null != mOnBackClickListener) {
                        mOnBackClickListener.onBackClick();
                    }
                    break;
                case R.id.title_share:
                    if (null != mOnShareClickListener) {
                        mOnShareClickListener.onShareClick();
                    }
                    break;
                case R.id.tv_right:
                    if (null != mOnRightTvClickListener) {
                        mOnRightTvClickListener.onRightTvClick();
                    }
                    break;
                case R.id.title_rule:
                    if (null != mRuleClickListner) {
                        mRuleClickListner.onRuleClick();
                    }
                    break;
                default:
                    break;
            }
            // Runs for every tap, including the default branch and taps with no registered
            // callback.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 回退按钮点击
     */
    public interface OnBackClickListener {
        public void onBackClick();
    }

    /**
     * 右侧文本点击
     */
    public interface OnRightTvClickListener {
        public void onRightTvClick();
    }

    /**
     * 分享按钮点击
     */
    public interface OnShareClickListener {
        public void onShareClick();
    }

    //规则说明
    public interface onRuleClickListner {
        void onRuleClick();
    }


    /**
     * handleAttributes reads no AttributeSet here, so every field takes its default value
     * when initViews runs.
     */
    public TitleBar(Context context) {
        super(context);
        handleAttributes(context, null);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflating because initViews applies the fields they fill.
        handleAttributes(context, attrs);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handleAttributes(context, attrs);
        initViews(context);
    }

    @SuppressWarnings("ResourceType")
    private void handleAttributes(Context context, AttributeSet attrs) {
        try {
            // The indices are positions within R.styleable.TitleBar. Index 26 is read twice, into
            // mTitleColor and mTitleColorResId, and both default to white when it is absent.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

            mTitleBold = typedArray.getBoolean(29, true);
            mTitleColor = typedArray.getResourceId(26, TITLECOLOR);
            // The 18 dp default is converted to pixels for the screen density.
            mTitleTextSize = typedArray.getDimension(27, UIUtil.dip2px(getContext(), 18.0));
            mEnableShare = typedArray.getBoolean(2, false);

            mTitleColorResId = typedArray.getResourceId(26, R.color.white);
            mBackIconResId = typedArray.getResourceId(0, R.drawable.icon_back_white);
            mShareIconResId = typedArray.getResourceId(4, R.drawable.icon_back_white);
            mRuleResId = typedArray.getResourceId(3, R.drawable.icon_back_white);
            mTitleTextResId = typedArray.getResourceId(28, R.string.app_name);
            mEnableRule = typedArray.getBoolean(1, false);

            mShowBottomLine = typedArray.getBoolean(5, false);
            typedArray.recycle();

        } catch (Exception e) {
            // If a read throws, the error is logged and any fields not yet assigned keep their
            // initial values; the constructor still goes on to initViews.
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    private void initViews(Context context) {
        // Inflates with this view as the parent, so the layout's views become children of the bar
        // and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this);

        mView = (RelativeLayout) findViewById(R.id.area_titlebar);
        mBackButton = (ImageButton) findViewById(R.id.title_back);
        // Back, rule and share icons come from handleAttributes. The share and rule icons default
        // to the same drawable as the back icon when no attribute is given.
        mBackButton.setImageResource(mBackIconResId);
        mShareButton = (ImageButton) findViewById(R.id.title_share);
        mRuleButton = (ImageButton) findViewById(R.id.title_rule);
        mRuleButton.setImageResource(mRuleResId);
        mShareButton.setImageResource(mShareIconResId);
        // These checks only turn the buttons on; when a flag is false, the button keeps the
        // visibility given in the layout.
        if (mEnableShare) {
            mShareButton.setVisibility(VISIBLE);
        }
        if (mEnableRule) {
            mRuleButton.setVisibility(VISIBLE);
        }

        mRightTv = (TextView) findViewById(R.id.tv_right);
        mTitle = (TextView) findViewById(R.id.title_tv);
        mTitle.setText(mTitleTextResId);
        // getColor turns the stored resource id into a color value here.
        mTitle.setTextColor(context.getResources().getColor(mTitleColorResId));
        mBottomLine = findViewById(R.id.bottom_line);

        // Hidden with GONE, so the line takes no space when it is off.
        if (!mShowBottomLine) {
            mBottomLine.setVisibility(View.GONE);
        }

        //设置点击事件
        mBackButton.setOnClickListener(mOnClickListener);
        mRightTv.setOnClickListener(mOnClickListener);
        mTitle.setOnClickListener(mOnClickListener);
        mShareButton.setOnClickListener(mOnClickListener);
        mRuleButton.setOnClickListener(mOnClickListener);
    }


    /**
     * @param backIconResId 回退按钮背景
     * @call 设置回退按钮图片
     */
    public void setBackIconResId(int backIconResId) {
        this.mBackIconResId = backIconResId;
        // The field is updated along with the image so both stay the same.
        mBackButton.setImageResource(mBackIconResId);
    }


    @Override
    public void setBackgroundColor(int color) {
        // Overrides the View method to paint only the inner bar; the outer layout's own background
        // is not changed by this call.
        mView.setBackgroundColor(color);
    }

    public void setBackgroundDraw(Drawable drawable) {
        mView.setBackground(drawable);
    }

    /**
     * @param listener 回退按钮点击事件
     * @call 设置回退按钮点击事件
     */
    public void setOnBackClickListener(TitleBar.OnBackClickListener listener) {
        this.mOnBackClickListener = listener;
    }

    /**
     * @param listener 右侧文本点击事件
     * @call 设置右tv点击事件
     */
    public void setOnRightTvClickListener(TitleBar.OnRightTvClickListener listener) {
        this.mOnRightTvClickListener = listener;
    }


    /**
     * @param listener 规则点击
     */
    public void setOnRuleClickListener(TitleBar.onRuleClickListner listener) {
        this.mRuleClickListner = listener;
    }

    /**
     * @param listener 分享按钮点击事件
     * @call 设置分享按钮点击事件
     */
    public void setOnShareClickListener(TitleBar.OnShareClickListener listener) {
        this.mOnShareClickListener = listener;
    }

    /**
     * @param shareIconResId 分享按钮背景
     * @call 设置分享按钮图片
     */
    public void setShareIconResId(int shareIconResId) {
        this.mShareIconResId = shareIconResId;
        mShareButton.setImageResource(mShareIconResId);
    }


    /**
     * @param resId 标题字符串
     * @call 设置标题字符串
     */
    public void setTitle(String resId) {
        // Takes literal text even though the parameter is named resId.
        mTitle.setText(resId);
    }

    /**
     * @param color 标题颜色
     * @call 设置标题颜色
     */
    public void setTitleColor(@ColorInt int color) {
        // Expects a resolved color value, unlike the resource id that initViews uses.
        mTitle.setTextColor(color);
    }

    /**
     * @param textSize 标题大小
     * @call 设置标题大小 (单位为sp)
     */
    public void setTitleTextSize(int textSize) {
        // TextView.setTextSize with one argument treats the value as sp.
        mTitle.setTextSize(textSize);
    }


    /**
     * @param visibility 标题是否可见
     * @call 标题是否可见
     */
    public void setTitleVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }

    public void setmRightTv (String text) {
        // Sets the right-side text, whose taps reach OnRightTvClickListener.
        mRightTv.setText(text);
    }

    /**
     * @param color 右侧文本颜色
     * @call 设置右侧文本颜色
     */
    public void setmRightTvColor(@ColorInt int color) {
        // Takes a resolved color value, not a resource id.
        mRightTv.setTextColor(color);
    }

    /**
     * @param textSize 右侧文本大小
     * @call 设置右侧文本大小 (单位为sp)
     */
    public void setmRightTvTextSize(int textSize) {
        mRightTv.setTextSize(textSize);
    }


}
