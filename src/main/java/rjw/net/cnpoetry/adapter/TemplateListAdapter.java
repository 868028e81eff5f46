/*
 * Shows reading-template rows, each with its own MediaPlayer held in the TemplateBean, and lets
 * only one clip play at a time. convert binds the name, writer, play icon, seek bar and time
 * labels. It also stores the row's icon and progress TextView back into the bean so that taps on
 * other rows can change them. A tap on the play icon pauses every other playing row, then moves
 * this row to pause, resume or a fresh start according to its status, and finally tells the
 * listener. play prepares the player asynchronously and runs a 500 ms Timer that posts progress
 * updates to the main thread.
 */
package rjw.net.cnpoetry.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TemplateBean;
import rjw.net.cnpoetry.utils.TextViewUtils;

public class TemplateListAdapter extends BaseQuickAdapter<TemplateBean, BaseViewHolder> {

    private onTemplateClickListener onTemplateClickListener;
    private String TAG = "TemplateListAdapter";
    private Context mContext;
    /**
     * These play status codes are stored in each bean; a bean with any other status gets a fresh
     * play on its next tap.
     */
    public final int STATUS_PLAYING = 1001;// 播放中
    public final int STATUS_PAUSE = 1002;// 暂停播放
    public final int STATUS_COMPLETE = 1003;// 播放完成

    /**
     * Set to true when a tap has had to pause another row that was playing.
     */
    private Boolean isHavePlay = false;

    public TemplateListAdapter(Context context) {
        super(R.layout.item_template);
        mContext = context;
    }

    public void setOnTemplateClickListener(TemplateListAdapter.onTemplateClickListener onTemplateClickListener) {
        this.onTemplateClickListener = onTemplateClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, TemplateBean listDTO) {
        helper.setText(R.id.tv_poem_name, "《" + listDTO.getResource_name() + "》");
        helper.setText(R.id.tv_writer_name, listDTO.getResource_writer());
        // The icon follows the bean's playing flag, so a row bound again while its clip plays
        // still shows the stop icon.
        int id = listDTO.isPlaying()?R.drawable.bg_read_stop:R.drawable.bg_read_play;
        // Stored on the bean so that handlePlayClick can reset this row's icon when another row is
        // tapped.
        listDTO.setImgMedia(helper.findView(R.id.img_media_control));

        listDTO.getImgMedia().setImageDrawable(getContext().getResources().getDrawable(id));
        SeekBar seekBar = helper.findView(R.id.seekbar_template);
        MediaPlayer mediaPlayer = listDTO.getMediaPlayer();
        MySeekBar mSeekBar = new MySeekBar(mediaPlayer);
        // Player positions are in milliseconds: the seek bar uses them directly, while the label
        // uses whole seconds, so 65400 ms becomes 65.
        int pro = mediaPlayer.getCurrentPosition() / 1000;
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setProgress(mediaPlayer.getCurrentPosition());//进度
        seekBar.setOnSeekBarChangeListener(mSeekBar);
        listDTO.setPlayBtn(helper.findView(R.id.tv_pro));
        TextView total = (TextView) helper.findView(R.id.tv_total);
        // The clip is opened a second time only to read its length; the milliseconds are narrowed
        // to int and divided by 1000.
        total.setText(TextViewUtils.getDuration(Integer.parseInt(String.valueOf(getAudioFileVoiceTime(listDTO.getNorm_url()))) / 1000));
        listDTO.getPlayBtn().setText(TextViewUtils.getDuration(pro));
        getData();
        listDTO.getImgMedia().setOnClickListener(v -> handlePlayClick(listDTO, mediaPlayer, seekBar, helper, v));
        helper.itemView.setOnClickListener(v -> handleItemClick(listDTO, v));
    }

    @SensorsDataInstrumented
    private void handleItemClick(TemplateBean listDTO, View v) {
        if (onTemplateClickListener != null)
            onTemplateClickListener.onTemplateItemClick(listDTO);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void handlePlayClick(TemplateBean listDTO, MediaPlayer mediaPlayer, SeekBar seekBar, BaseViewHolder helper, View v) {
        // A length of zero seconds, from a missing path, a failed load or a clip under one second,
        // formats to "00:00"; it is treated as no resource and only a toast is shown.
        String duration = TextViewUtils.getDuration(Integer.parseInt(String.valueOf(getAudioFileVoiceTime(listDTO.getNorm_url()))) / 1000);
        if (!duration.equals("00:00")) {
            isHavePlay = false;
            // With no listener set, nothing plays or pauses; only the click is tracked.
            if (onTemplateClickListener != null) {
                // Every other playing row is paused so only one clip is heard; its position is
                // saved so a later resume starts there.
                for (int i = 0; i < getData().size(); i++) {
                    if (i != getItemPosition(listDTO)) {
                        TemplateBean templateBean = getData().get(i);
                        if (templateBean.getPlayStatus() == STATUS_PLAYING) {
                            isHavePlay = true;
                            MediaPlayer mediaPlayer1 = templateBean.getMediaPlayer();
                            templateBean.setCurrentTime(mediaPlayer1.getCurrentPosition());// 记录播放进度
                            mediaPlayer1.pause();
                            templateBean.setPlayStatus(STATUS_PAUSE);// 设置状态
                            if (templateBean.getTimer() != null)
                                templateBean.getTimer().purge();
                            templateBean.getImgMedia().setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_read_play));//点击时改变播放按钮状态
                        }
                    }
                }
                // PLAYING pauses, PAUSE resumes, COMPLETE rewinds and resumes, and any other
                // status resets the player and loads the clip from the start.
                switch (listDTO.getPlayStatus()) {
                    case STATUS_PLAYING:
                        listDTO.getImgMedia().setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_read_play));//点击时改变播放按钮状态
                        pauseMedia(listDTO);
                        break;
                    case STATUS_PAUSE:
                        listDTO.getImgMedia().setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_read_stop));//点击时改变播放按钮状态
                        continuePlay(listDTO);
                        break;
                    case STATUS_COMPLETE:
                        listDTO.getImgMedia().setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_read_play));//点击时改变播放按钮状态
                        mediaPlayer.seekTo(0);
                        continuePlay(listDTO);
                        break;
                    default:
                        mediaPlayer.reset();//reset方法后 一定要得重新设置setDataSource()
                        play(listDTO, listDTO.getImgMedia(), seekBar, listDTO.getPlayBtn());
                        break;
                }
                // Called after the state change, with the position read when the icon was tapped.
                onTemplateClickListener.onTemplateImgClick(listDTO, helper.getAdapterPosition());
            }
        } else ToastUtils.showLong("暂无资源!");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 播放范音
     *
     * @param mediaControl
     */
    private void play(TemplateBean templateBean, ImageView mediaControl, SeekBar seekbar, TextView tvPro) {
        MediaPlayer mediaPlayerTop = templateBean.getMediaPlayer();
        try {
            mediaPlayerTop.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (!TextUtils.isEmpty(templateBean.getNorm_url())) {
                mediaPlayerTop.setDataSource(templateBean.getNorm_url());
            }
            mediaPlayerTop.prepareAsync();
            mediaPlayerTop.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Seeks to the position saved by pauseMedia or by the pause loop, so a
                    // restarted row carries on from where it stopped.
                    mediaPlayerTop.start();
                    mediaPlayerTop.seekTo(templateBean.getCurrentTime());//恢复之前的进度
                    int a = mp.getDuration();
                    templateBean.setPlayStatus(STATUS_PLAYING);// 设置状态
                    mediaControl.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_read_stop));//点击时改变播放按钮状态
                    /**
                     * 音乐播放进度条和播放时间
                     */
                    seekbar.setMax(a);
                    tvPro.setText("00:00");
                }
            });
            mediaPlayerTop.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaControl.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bg_read_stop));//点击时改变播放按钮状态
                    // On completion the clip rewinds and starts again, so the row keeps looping
                    // until it is paused.
                    mediaPlayerTop.seekTo(0);//播放结束后恢复到0
                    continuePlay(templateBean);//再次自动播放
                }
            });
            /**
             * 多线程处理进度条进度还有文本进度
             */
            if (templateBean.getTimer() != null)
                templateBean.getTimer().cancel();
            templateBean.setTimer(new Timer());
            templateBean.getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so each tick builds a main-looper
                    // Handler and posts a message; the views are touched only in handleMessage.
                    Handler handler = new Handler(mContext.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            seekbar.setProgress(mediaPlayerTop.getCurrentPosition());
                            int pro = mediaPlayerTop.getCurrentPosition() / 1000;
                            tvPro.setText(TextViewUtils.getDuration(pro));
                        }
                    };
                    handler.sendMessage(Message.obtain());
                }
            }, 0, 500);
        } catch (Exception e) {
            Toast.makeText(getContext(), "播放范音出错", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            System.out.println(e);
        }
    }

    //计算音频文件的时长
    public long getAudioFileVoiceTime(String filePath) {
        // Returns milliseconds, or 0 for a null or empty path or when setDataSource or prepare
        // throws.
        long time = 0;
        if (filePath == null || filePath.isEmpty()) {
            return time;
        }

        // A throwaway player is used so the row's own player keeps its state; the finally block
        // stops, resets and releases it whether or not loading worked.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.prepare();
            time = player.getDuration();
        } catch (IOException | RuntimeException e) {
        } finally {
            try {
                // When prepare failed, stop can throw IllegalStateException; that exception is
                // swallowed so reset and release still run.
                player.stop();
            } catch (IllegalStateException e) {
            }
            player.reset();
            player.release();
        }
        return time;
    }

    public interface onTemplateClickListener {
        void onTemplateImgClick(TemplateBean index, int position);

        void onTemplateItemClick(TemplateBean index);
    }

    /**
     * Seek listener bound to one row's player; only the end of a drag changes the playback
     * position.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {
        private MediaPlayer mMediaPlayer;

        public MySeekBar(MediaPlayer mediaPlayer) {
            this.mMediaPlayer = mediaPlayer;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @SensorsDataInstrumented
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //根据拖动的进度改变音乐播放进度
            int progress = seekBar.getProgress();
            // Progress is in milliseconds because the bar's maximum is the player's duration.
            mMediaPlayer.seekTo(progress);
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);

        }
    }

    /**
     * 继续播放
     */
    private void continuePlay(TemplateBean templateBean) {
        // Returns without changing the status when the bean has no player.
        MediaPlayer mediaPlayer = templateBean.getMediaPlayer();
        if (mediaPlayer == null)
            return;
        templateBean.setPlayStatus(STATUS_PLAYING);// 设置状态
        mediaPlayer.start();
    }

    /**
     * 暂停播放
     */
    private void pauseMedia(TemplateBean templateBean) {
        MediaPlayer mediaPlayerTop = templateBean.getMediaPlayer();
        // The position is saved before pausing so that play can later seek back to it.
        templateBean.setCurrentTime(mediaPlayerTop.getCurrentPosition());// 记录播放进度
        mediaPlayerTop.pause();
        templateBean.setPlayStatus(STATUS_PAUSE);// 设置状态
        if (templateBean.getTimer() != null)
            templateBean.getTimer().purge();
    }
}
