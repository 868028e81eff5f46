/*
 * Implements a title bar with back, shoucang and answer-sheet buttons plus a time label, built the
 * same way as TitleBar. Constructors that get an AttributeSet first read it into fields. initViews
 * then inflates the layout, applies the back icon and bottom-line flag, and wires one shared click
 * listener to the three buttons. That listener dispatches by view id to the registered callback
 * and then reports the tap for tracking. The answer-sheet button can be shown or removed at
 * runtime, and the title and time text change through setters.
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
 * 描述：自定义titlebar（带收藏与答题卡按钮）
 */


public class TitleRightBar extends RelativeLayout {
    private static final String TAG = "TitleRightBar";

    /**
     * Holds a color resource id, not a color value.
     */
    private static int TITLECOLOR = R.color.white;

    /**
     * The inner bar that the background setters paint, in place of this layout itself.
     */
    private RelativeLayout mView;          //自定义标题栏
    private TextView mTitle;               //标题
    private ImageButton mBackButton;       //回退按钮
    private ImageButton mShouCangButton;      //收藏按钮
    private ImageButton mAnswerSheetButton;       //答题卡按钮
    /**
     * Shows the text given to setTitleTime; it has no click listener.
     */
    private TextView mTvTime;

    private boolean mTitleBold;            //标题是否加粗
    private int mTitleColor = TITLECOLOR;  //标题颜色
    private float mTitleTextSize;          //标题文本大小
    private int mTitleTextResId;           //标题文本
    private boolean mEnableShare;          //使能分享
    private boolean mEnableRule;            //使能规则阐述

    private int mBackIconResId;            //回退按钮资源
    private int mShouCangIconResId;           //收藏按钮资源


    //标题栏底部分割线
    private boolean mShowBottomLine;       //是否显示title底部cutline

    private View mBottomLine;              //下划线


    private OnBackClickListener mOnBackClickListener;
    private OnShouCangClickListener mOnShouCangClickListener;
    private OnAnswerSheetClickListener mOnAnswerSheetClickListener;


    /**
     * 点击监听
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Only the three buttons use this listener, so only their ids arrive here. Each
            // callback runs only if it is registered.
            switch (v.getId()) {
                case R.id.title_back:
                    if (null != mOnBackClickListener) {
                        mOnBackClickListener.onBackClick();
                    }
                    break;
                case R.id.title_shoucang:
                    if (null != mOnShouCangClickListener) {
                        mOnShouCangClickListener.onShouCangClick();
                    }
                    break;
                case R.id.title_answer_sheet:
                    if (null != mOnAnswerSheetClickListener) {
                        mOnAnswerSheetClickListener.onAnswerSheetClick();
                    }
                    break;
                default:
                    break;
            }
            // Runs for every tap, whether or not a callback was registered.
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
     * 收藏按钮点击
     */
    public interface OnShouCangClickListener {
        void onShouCangClick();
    }

    /**
     * 答题卡按钮点击
     */
    public interface OnAnswerSheetClickListener {
        void onAnswerSheetClick();
    }


    /**
     * This constructor skips handleAttributes, so mBackIconResId is still 0 and mShowBottomLine is
     * false when initViews runs, which hides the bottom line.
     */
    public TitleRightBar(Context context) {
        super(context);
        initViews(context);
    }

    public TitleRightBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflating because initViews applies the fields they fill.
        handleAttributes(context, attrs);
        initViews(context);
    }

    public TitleRightBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handleAttributes(context, attrs);
        initViews(context);
    }


    private void handleAttributes(Context context, AttributeSet attrs) {
        try {
            // Reads the same styleable as TitleBar at the same indices, but fills only some of the
            // fields.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

            mTitleBold = typedArray.getBoolean(29, true);
            mTitleColor = typedArray.getResourceId(26, TITLECOLOR);
            mTitleTextSize = typedArray.getDimension(27, UIUtil.dip2px(getContext(), 18.0));
            mEnableShare = typedArray.getBoolean(2, false);

            mBackIconResId = typedArray.getResourceId(0, R.drawable.icon_back_white);
            mTitleTextResId = typedArray.getResourceId(28, R.string.app_name);

            mShowBottomLine = typedArray.getBoolean(5, false);
            typedArray.recycle();

        } catch (Exception e) {
            // If a read throws, the error is logged and any fields not yet assigned keep their
            // initial values; initViews still runs.
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    private void initViews(Context context) {
        // Inflates with this view as the parent, so the findViewById calls below reach the
        // layout's children.
        LayoutInflater.from(context).inflate(R.layout.title_bar_right_layout, this);

        mView = (RelativeLayout) findViewById(R.id.area_titlebar);
        mBackButton = (ImageButton) findViewById(R.id.title_back);
        mShouCangButton = (ImageButton) findViewById(R.id.title_shoucang);
        mAnswerSheetButton = (ImageButton) findViewById(R.id.title_answer_sheet);

        mTvTime = findViewById(R.id.tv_time);
        mTitle = (TextView) findViewById(R.id.title_tv);
        mBackButton.setImageResource(mBackIconResId);
        // The answer-sheet icon is fixed here, while the shoucang icon keeps whatever the layout
        // gives it until setShouCangIconResId is called.
        mAnswerSheetButton.setImageResource(R.drawable.icon_answer_sheet);


        mBottomLine = findViewById(R.id.bottom_line);

        // Hidden with GONE, so the line takes no space when it is off.
        if (!mShowBottomLine) {
            mBottomLine.setVisibility(View.GONE);
        }

        //设置点击事件
        mBackButton.setOnClickListener(mOnClickListener);
        mShouCangButton.setOnClickListener(mOnClickListener);
        mAnswerSheetButton.setOnClickListener(mOnClickListener);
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
        // Overrides the View method to paint only the inner bar, not this layout.
        mView.setBackgroundColor(color);
    }

    public void setBackgroundDraw(Drawable drawable) {
        mView.setBackground(drawable);
    }

    /**
     * @param listener 回退按钮点击事件
     * @call 设置回退按钮点击事件
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        this.mOnBackClickListener = listener;
    }

    /**
     * @param listener 收藏按钮点击事件
     * @call 设置收藏按钮点击事件
     */
    public void setOnShouCangClickListener(OnShouCangClickListener listener) {
        this.mOnShouCangClickListener = listener;
    }


    /**
     * @param listener 答题卡点击事件
     * @call 设置答题卡点击事件
     */
    public void setOnAnswerSheetClickListener(OnAnswerSheetClickListener listener) {
        this.mOnAnswerSheetClickListener = listener;
    }


    /**
     * @param shouCangIconResId 收藏按钮背景
     * @call 设置收藏按钮图片
     */
    public void setShouCangIconResId(int shouCangIconResId) {
        this.mShouCangIconResId = shouCangIconResId;
        // The field and the shown image are updated together.
        mShouCangButton.setImageResource(mShouCangIconResId);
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
        // Expects a resolved color value, not a resource id.
        mTitle.setTextColor(color);
    }

    /**
     * 设置时间
     */
    public void setTitleTime(String time) {
        // Sets the time label text.
        mTvTime.setText(time);
    }


    /**
     * @param visibility 标题是否可见
     * @call 标题是否可见
     */
    public void setTitleVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }


    /**
     * @param isOpen 是否打开答题卡
     */
    public void setIsOpenAnswerSheet(boolean isOpen) {
        // GONE also frees the button's space in the layout, unlike INVISIBLE; VISIBLE brings the
        // button back.
        if (isOpen) {
            mAnswerSheetButton.setVisibility(VISIBLE);
        } else {
            mAnswerSheetButton.setVisibility(GONE);
        }
    }


}
