/*
 * A side popup for a video player that lets the user pick one of seven fixed playback rates, set
 * media volume and window brightness with two seek bars, and choose a video display mode. Speed
 * taps recolor the chosen label and pass the rate to a registered SpeedChangeListener. Mode
 * changes go to the host only when it is a PoetryDetailActivity. Calling showAtLocation loads both
 * seek bars from current system values and starts a 2.5-second auto-dismiss timer; dragging either
 * bar cancels the timer and releasing restarts it. The timer task runs on a Timer thread and posts
 * a message to a Handler, which calls dismiss.
 */
package rjw.net.cnpoetry.ui.read.popup;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.video.DipAndPx;

public class VideoSpeedPopup extends PopupWindow
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Context mContext;
    private LayoutInflater inflater;
    private TextView speedOne, speedTwo, speedThree,
         speedFour, speedFive, speedSix, speedSeven;

    private SpeedChangeListener speedChangeListener;
    private LinearLayout areaSpeed;

    private View contentView;
    private RadioGroup rg_videomode;

    /**
     * The only message code the handler acts on; any other code is ignored.
     */
    private static final int COMPLETED = 0;

    public AudioManager mAudioManager;

    private SeekBar voice_seekbar , light_seekbar;

    /**
     * Replaced by a fresh Timer on every startDismissTimer call, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private Timer mDismissTimer;

    /**
     * The task scheduled on mDismissTimer; it is cancelled together with the timer so a stale task
     * cannot post a dismiss message.
     */
    public DismissTimerTask mDismissTimerTask;


    /**
     * Takes an Activity because later code casts mContext back to Activity to read brightness and
     * fetches its window to change brightness.
     */
    public VideoSpeedPopup(Activity context) {
        super(context);
        this.mContext = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.popup_video_speed, null);
        this.setContentView(contentView);
        // The popup fills the parent's height and is a fixed 200 dp wide, converted to pixels for
        // this display.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(DipAndPx.dip2px(context, 200.0f));

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        speedOne = (TextView) contentView.findViewById(R.id.pop_speed_05);
        speedTwo = (TextView) contentView.findViewById(R.id.pop_speed_075);
        speedThree = (TextView) contentView.findViewById(R.id.pop_speed_1);
        speedFour = (TextView) contentView.findViewById(R.id.pop_speed_125);
        speedFive = (TextView) contentView.findViewById(R.id.pop_speed_1_5);
        speedSix = (TextView) contentView.findViewById(R.id.pop_speed_2);
        speedSeven = (TextView) contentView.findViewById(R.id.pop_speed_3);
        areaSpeed = (LinearLayout) contentView.findViewById(R.id.area_speed2);
        // On one specific brand and model, the 1.25x and 1.5x labels and the area_speed2 container
        // are hidden, so only the remaining rates can be tapped there.
        if(android.os.Build.BRAND.equals("Allwinner") ){
            if(android.os.Build.MODEL.equals("B11")){
                speedFour.setVisibility(View.GONE);
                speedFive.setVisibility(View.GONE);
                areaSpeed.setVisibility(View.GONE);
            }
        }
        voice_seekbar = contentView.findViewById(R.id.voice_seekbar);

        light_seekbar = contentView.findViewById(R.id.light_seekbar);

        rg_videomode = contentView.findViewById(R.id.rg_videomode);

        // Together with the non-null background on the next line, this lets touches outside the
        // popup dismiss it; older platform versions ignore outside touches when a PopupWindow has
        // no background.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        speedOne.setOnClickListener(this);
        speedTwo.setOnClickListener(this);
        speedThree.setOnClickListener(this);
        speedFour.setOnClickListener(this);
        speedFive.setOnClickListener(this);
        speedSix.setOnClickListener(this);
        speedSeven.setOnClickListener(this);
        rg_videomode.setOnCheckedChangeListener(this);
        //监听声音大小
        voice_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Seek bar progress is used directly as the music-stream volume index, which works
                // because showAtLocation sets the bar's max to the stream's max volume. The flag 0
                // shows no system volume panel. This also fires when showAtLocation sets the
                // progress in code, writing back the same volume.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //滑动中暂时关闭自动倒计时隐藏功能
                cancelDismissTimer();
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束开启自动倒计时隐藏功能
                startDismissTimer();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        //监听屏幕亮度
        light_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //- 0<=screenBrightness<=1时，亮度随着screenBrightness的值由小到大而逐渐变亮
                WindowManager.LayoutParams layoutParams = JZUtils.getWindow(mContext).getAttributes();
                // Integer division makes v 1 or more only when i is at least 255, so larger
                // progress clamps to full brightness. Examples: i = 300 gives 1.0; i = 2 gives
                // 2/255 ≈ 0.0078, which is below 0.01, so it is raised to 0.01; i = 128 gives
                // about 0.502.
                int v = i/255;//除于255是因为亮度最大只能到255，不能再大
                if (v >= 1) {
                    layoutParams.screenBrightness = 1;
                } else if (i / 255.0f < 0.01f) {
                    layoutParams.screenBrightness = (float) 0.01;
                } else {
                    layoutParams.screenBrightness = i / 255.0f;
                }
                // The changed attributes take effect only when written back to the window; this
                // affects only this window, not the system brightness setting.
                JZUtils.getWindow(mContext).setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //滑动中暂时关闭自动倒计时隐藏功能
                cancelDismissTimer();
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束开启自动倒计时隐藏功能
                startDismissTimer();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    /**
     * 获得当前屏幕亮度的值  0--255
     */
    public static int getScreenBrightness(Activity activity) {
        // Stays 0 if the brightness setting is not found, because the exception is swallowed. A
        // missing setting therefore shows an empty brightness bar.
        int value = 0;
        ContentResolver cr = activity.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }

    //取消倒计时隐藏该布局功能
    public void cancelDismissTimer() {
        // Each field is null-checked, so this is safe to call before the first startDismissTimer
        // and safe to call repeatedly.
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
        }
        if (mDismissTimerTask != null) {
            mDismissTimerTask.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Cancelling after the close keeps a pending timer task from posting another dismiss once
        // the popup has already been closed by hand or by an outside touch.
        super.dismiss();
        cancelDismissTimer();
    }

    /**
     * Implemented by the host to receive the chosen playback rate: 0.5, 0.75, 1, 1.25, 1.5, 2 or
     * 3.
     */
    public interface SpeedChangeListener {
        void speedChange(float temp);
    }

    public void setSpeedChangeListener(SpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    public SpeedChangeListener getSpeedChangeListener() {
        return speedChangeListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Button-to-mode mapping: adapt sends 1, fill sends 3 and stretch sends 2, so the numbers
        // do not follow the button order. With any other host activity, the mode change is ignored
        // but the tracking call below still runs.
        switch(id) {
            case R.id.rb_adapt://自适应
                if (mContext instanceof PoetryDetailActivity) {
                    ((PoetryDetailActivity) mContext).changeVideoMode(1);
                }
                break;
            case R.id.rb_fill://全屏
                if (mContext instanceof PoetryDetailActivity) {
                    ((PoetryDetailActivity) mContext).changeVideoMode(3);
                }
                break;
            case R.id.rb_stretch://拉伸
                if (mContext instanceof PoetryDetailActivity) {
                    ((PoetryDetailActivity) mContext).changeVideoMode(2);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Without a listener, a tap changes nothing, not even the label colors, but it is still
        // recorded by the tracking call at the end.
        if (null != speedChangeListener){
            // Each case colors the tapped label blue and the other six white, then reports that
            // label's rate. For example, tapping pop_speed_125 makes speedFour blue and calls
            // speedChange(1.25F). The colors are set only here, so no label is highlighted until
            // the first tap.
            switch (v.getId()){
                case R.id.pop_speed_05:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedChangeListener.speedChange(0.5F);
                    break;
                case R.id.pop_speed_075:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedChangeListener.speedChange(0.75F);
                    break;
                case R.id.pop_speed_1:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedChangeListener.speedChange(1F);
                    break;
                case R.id.pop_speed_125:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedChangeListener.speedChange(1.25F);
                    break;
                case R.id.pop_speed_1_5:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedChangeListener.speedChange(1.5F);
                    break;
                case R.id.pop_speed_2:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedChangeListener.speedChange(2F);
                    break;
                case R.id.pop_speed_3:
                    speedOne.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedTwo.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedThree.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFour.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedFive.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSix.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
                    speedSeven.setTextColor(mContext.getResources().getColor(R.color.blue_509EFF));
                    speedChangeListener.speedChange(3F);
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first and the timer started, so the popup closes after 2.5 s unless
        // a seek bar is dragged.
        super.showAtLocation(parent, gravity, x, y);
        //开始倒计时隐藏该布局
        startDismissTimer();
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The max must be set before the progress, because setProgress clamps to the current max
        // and could otherwise cut off the current volume.
        voice_seekbar.setMax(max);
        voice_seekbar.setProgress(current);
        // The cast holds because the constructor only accepts an Activity. The raw system
        // brightness becomes the bar position, using the same scale that onProgressChanged divides
        // by 255.
        light_seekbar.setProgress(getScreenBrightness((Activity) mContext));

    }

    //开始倒计时隐藏该布局
    public void startDismissTimer() {
        // Any previous timer is cancelled first, so at most one dismiss countdown is pending at a
        // time. Each restart from a seek-bar release gives a full 2500 ms again.
        cancelDismissTimer();
        mDismissTimer = new Timer();
        mDismissTimerTask = new DismissTimerTask();
        mDismissTimer.schedule(mDismissTimerTask, 2500);
    }

    /**
     * run executes on the Timer's background thread, where views must not be touched, so it only
     * sends a message for the handler to act on.
     */
    public class DismissTimerTask extends TimerTask {
        @Override
        public void run() {

            Message message = new Message();
            message.what = COMPLETED;
            handler.sendMessage(message);
        }
    }


    /**
     * Created during construction, so the handler is bound to the Looper of the thread that builds
     * the popup, and dismiss runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case COMPLETED:
                    // This goes through the overridden dismiss, which also cancels the timer that
                    // sent this message.
                    dismiss();
                    break;

                default:
                    break;
            }
        }
    };
}
