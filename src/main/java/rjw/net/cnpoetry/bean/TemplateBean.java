/*
 * Ties a template's text fields (resource_name, resource_writer, norm_url) to the playback state
 * kept per item: a MediaPlayer, a Timer, the button and image views, the elapsed time and the
 * progress. The bean only stores these references and never starts, stops or releases the player
 * or timer, so that work happens outside this class. The three constructors differ only in whether
 * isPlaying and progress are set. None of them sets the timer or the two views, which stay null
 * until their setters run.
 */
package rjw.net.cnpoetry.bean;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

public class TemplateBean {
    private String resource_name;
    private String resource_writer;
    private String norm_url;
    //是否正在播放
    private boolean isPlaying;
    //记录播放到那个模板
    private int playStatus;
    //音频播放器
    private MediaPlayer mMediaPlayer;
    //计数器
    private Timer mTimer;
    //存放播放按钮
    private TextView playBtn;
    //存放动画图片
    private ImageView imgMedia;
    //存放播放时间
    private int currentTime;
    //存放播放进度
    private int progress;

    /**
     * progress and currentTime are separate ints. Neither is derived from the other or from the
     * MediaPlayer here.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns null until setTimer is called, since no constructor takes a Timer.
     */
    public Timer getTimer() {
        return mTimer;
    }

    public void setTimer(Timer mTimer) {
        this.mTimer = mTimer;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mMediaPlayer) {
        this.mMediaPlayer = mMediaPlayer;
    }

    public ImageView getImgMedia() {
        return imgMedia;
    }

    public void setImgMedia(ImageView imgMedia) {
        this.imgMedia = imgMedia;
    }

    /**
     * playBtn and imgMedia start null because no constructor takes them; set both before reading
     * them.
     */
    public TextView getPlayBtn() {
        return playBtn;
    }

    public void setPlayBtn(TextView playBtn) {
        this.playBtn = playBtn;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getNorm_url() {
        return norm_url;
    }

    public void setNorm_url(String norm_url) {
        this.norm_url = norm_url;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getResource_writer() {
        return resource_writer;
    }

    public void setResource_writer(String resource_writer) {
        this.resource_writer = resource_writer;
    }

    /**
     * Leaves isPlaying false and progress 0, so a template made this way reads as not playing.
     */
    public TemplateBean(String resource_name, String resource_writer, String norm_url, int playStatus, MediaPlayer mMediaPlayer, int currentTime) {
        this.resource_name = resource_name;
        this.resource_writer = resource_writer;
        this.norm_url = norm_url;
        this.playStatus = playStatus;
        this.mMediaPlayer = mMediaPlayer;
        this.currentTime = currentTime;
    }

    public TemplateBean(String resource_name, String resource_writer, String norm_url, boolean isPlaying, int playStatus, MediaPlayer mMediaPlayer, int currentTime) {
        this.resource_name = resource_name;
        this.resource_writer = resource_writer;
        this.norm_url = norm_url;
        this.isPlaying = isPlaying;
        this.playStatus = playStatus;
        this.mMediaPlayer = mMediaPlayer;
        this.currentTime = currentTime;
    }

    /**
     * The only constructor that sets progress; the other two leave it at 0.
     */
    public TemplateBean(String resource_name, String resource_writer, String norm_url, boolean isPlaying, int playStatus, MediaPlayer mMediaPlayer, int currentTime, int progress) {
        this.resource_name = resource_name;
        this.resource_writer = resource_writer;
        this.norm_url = norm_url;
        this.isPlaying = isPlaying;
        this.playStatus = playStatus;
        this.mMediaPlayer = mMediaPlayer;
        this.currentTime = currentTime;
        this.progress = progress;
    }
}
