/*
 * Lets the user preview background tracks and pick one, then returns the choice to the calling
 * screen as a result intent. The presenter loads the list into MusicAdapter, and row clicks arrive
 * through MusicClick. The play icon there drives one shared MediaPlayer. The use button either
 * downloads the track to a local temp path with Aria or, once that file exists, finishes with its
 * path, name, duration, id and URL. Aria reports download events through the registered listener
 * into taskComplete, taskFail and running. The header button and the back button both finish with
 * empty values.
 */
package rjw.net.cnpoetry.ui.read.audio.bgmusic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.audio.util.AudioUtilHelper;
import com.r.http.cn.weight.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MusicAdapter;
import rjw.net.cnpoetry.bean.BgmBean;
import rjw.net.cnpoetry.databinding.ActivityBgMusicBinding;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.weight.TitleBar;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class BgMusicActivity extends BaseMvpActivity<BgMusicPresenter, ActivityBgMusicBinding> implements BgMusicIFace, MusicAdapter.BgmClickInter {
    public MusicAdapter musicAdapter;
    /**
     * One Intent that whichever exit path runs fills in; every path calls setResult and finish
     * straight after, so extras never carry over to a later selection.
     */
    public Intent resultIntent = new Intent();

    /**
     * One player serves every row, so only one track sounds at a time. It is created in initView,
     * and onDestroy releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * URL of the track currently loaded into the player; null or empty means none. MusicClick
     * compares it with the clicked track to choose between toggling and switching.
     */
    public String playAudioNow;
    /**
     * Becomes true only in the prepared callback. It stops a resume click from calling start()
     * while prepareAsync is still pending.
     */
    private boolean mediaPrepared;
    /**
     * Play/pause icon of the row last clicked; it is reset to the play icon when another track
     * takes over.
     */
    public ImageView lastImageview;

    public File bgmfile;

    /**
     * Recomputed on every click from the track title with all spaces removed. For example, the
     * title "Spring Rain" gives a file ending in "SpringRain.mp3", so two tracks with the same
     * title share one file.
     */
    public String bgm_path = "";


    /**
     * Shown while a download runs; taskComplete and taskFail dismiss it.
     */
    public LoadingDialog loadingDialog;

    private RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.titleBar(binding.view);
        statusBar.init();
        // Registration lets Aria deliver this activity's download events through the listener
        // proxy. It is paired with unRegister in onDestroy.
        Aria.download(this).register();
    }


    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy and then set to null, so no later code
        // reuses a released instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public BgMusicPresenter getPresenter() {
        return new BgMusicPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bg_music;
    }

    @Override
    public void initView() {
        // The null checks keep existing instances if initView runs more than once.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        //设置标题栏
        binding.titlebar.setBackgroundDraw(getResources().getDrawable(R.drawable.bg_cor15_white_top));
        binding.titlebar.setTitle("选择音乐");

        binding.titlebar.setTitleTextSize(18);
        binding.titlebar.setTitleColor(Color.BLACK);

        binding.titlebar.setBackIconResId(R.drawable.ic_x_black);
        // Back closes the picker with empty strings and zeros, the same values the header button
        // returns.
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                resultIntent.putExtra("bgmpath", "");
                resultIntent.putExtra("bgmname", "");
                resultIntent.putExtra("bgmtime", 0);
                resultIntent.putExtra("bgmID", 0);
                setResult(AudioActivity.RESULTCODE, resultIntent);
                finish();
            }
        });

        binding.recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.recy_divider_e8)));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        musicAdapter = new MusicAdapter(this);
        binding.recyclerview.setAdapter(musicAdapter);

        // The header row sits above the list and holds the button that selects no music.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_selectebgm_head, null);
        musicAdapter.setHeaderView(inflate);
        // 头部按钮：不使用背景音乐，返回空结果
        inflate.findViewById(R.id.tv_userit).setOnClickListener(this::finishWithEmptyResult);
    }

    @Override
    public void getData() {
        // The presenter replies through initMusicData.
        mPresenter.getMusicList(token);
    }

    @Override
    public void initMusicData(BgmBean baseBean) {
        // The list is appended to the adapter's current rows rather than replacing them.
        musicAdapter.addData(baseBean.getData().getList());

    }

    @Override
    public void setListener() {

    }

    @Override
    public void MusicClick(View view, BgmBean.DataBean.ListBean.MusicBean music) {
        // Without the storage permission, a click only requests it; the user has to click again
        // after granting.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            rxPermissions
                    .requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> handlePermissionResult(permission));
        } else {
            String url = music.getUrl();

            // Path and file are worked out before the switch because the use branch needs them to
            // check for a finished download.
            bgm_path = AudioUtilHelper.getRecordMusicLocalTempFilePath(getMContext(), music.getTitle() + ".mp3");

            bgm_path = bgm_path.replaceAll(" ", "");
            bgmfile = new File(bgm_path);


            // Only the play icon and the use button are handled; a click on any other view id does
            // nothing.
            switch (view.getId()) {
                case R.id.img_contorl:
                    // Nothing is loaded yet, so the clicked track is prepared and played from
                    // scratch.
                    if (TextUtils.isEmpty(playAudioNow)) {
                        try {
                            playMedia(view, music);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mediaPlayer.reset();
                        }
                    } else {
                        // Same track: a click toggles between pause and resume. If preparation is
                        // still pending, neither branch runs, and the prepared callback starts
                        // playback itself.
                        if (playAudioNow.equals(music.getUrl())) {
                            if (mediaPlayer.isPlaying()) {
                                ((ImageView) view).setImageDrawable(getResources().getDrawable(R.drawable.ic_bgm_play));
                                mediaPlayer.pause();
                            } else if (mediaPrepared) {
                                ((ImageView) view).setImageDrawable(getResources().getDrawable(R.drawable.ic_bgm_pause));
                                mediaPlayer.start();
                            }
                        } else {//换音乐了
                            // Different track: reset returns the player to the idle state, which
                            // MediaPlayer requires before setDataSource can be called again. The
                            // previous row's icon goes back to play.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            mediaPlayer.reset();
                            // lastImageview is set here, because a non-empty playAudioNow means an
                            // earlier play click reached the assignment below.
                            lastImageview.setImageDrawable(getResources().getDrawable(R.drawable.ic_bgm_play));

                            try {
                                playMedia(view, music);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mediaPlayer.reset();
                                // Clearing the URL makes the next click start fresh instead of
                                // toggling a track that failed to load.
                                playAudioNow = null;
                            }
                        }
                    }
                    lastImageview = (ImageView) view;
                    break;
                case R.id.tv_userit:
                    //使用按钮 进入音频制作界面
                    if (!bgmfile.exists()) {
                        //下载
                        bgmfile.getParentFile().mkdirs();  //创建目录
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        // Progress, completion and failure come back through the proxy into
                        // running, taskComplete and taskFail.
                        Aria.download(this)
                                .load(music.getUrl())     //读取下载地址
                                .setFilePath(bgm_path) //设置文件保存的完整路径
                                .create();   //创建并启动下载

                        ToastUtils.showShort("背景音乐下载中，请稍候");

                    } else {
                        //进入音频界面
                        resultIntent.putExtra("bgmurl", url);
                        resultIntent.putExtra("bgmpath", bgm_path);
                        resultIntent.putExtra("bgmname", music.getTitle());
                        // The duration is multiplied by 1000, so 95 becomes 95000.
                        resultIntent.putExtra("bgmtime", music.getDuration() * 1000);
                        resultIntent.putExtra("bgmID", music.getId());
                        setResult(AudioActivity.RESULTCODE, resultIntent);
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Preparation runs asynchronously and playback starts once it completes. If it throws, playAudioNow
     * keeps its old value even though the icon already shows pause.
     */
    public void playMedia(View view, BgmBean.DataBean.ListBean.MusicBean musicModel) throws IOException {
        ((ImageView) view).setImageDrawable(getResources().getDrawable(R.drawable.ic_bgm_pause));
        // The listeners are set again on every call so the error handler captures this row's icon.
        mediaPlayer.setDataSource(musicModel.getUrl());
        mediaPrepared = false;
        mediaPlayer.setOnPreparedListener(mp -> {
            mediaPrepared = true;
            mp.start();
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.reset();
            playAudioNow = null;
            ((ImageView) view).setImageDrawable(getResources().getDrawable(R.drawable.ic_bgm_play));
            return true;
        });
        mediaPlayer.prepareAsync();

        playAudioNow = musicModel.getUrl();
    }

    /**
     * Action is taken only when the permission is refused with don't-ask-again. Then a dialog
     * offers the app settings page; a grant or a plain refusal needs no handling here.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        //用户拒绝权限并且选择了不再提醒，跳转至应用详情里提示
        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
            new com.xuexiang.xui.widget.dialog.strategy.impl.AlertDialogStrategy().showConfirmDialog(this,
                    "需要读写文件权限",
                    "确定",
                    (dialog, which) -> openAppSettings(dialog, which),
                    "取消",
                    (dialog, which) -> SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            );
        }
    }


    @SensorsDataInstrumented
    private void openAppSettings(DialogInterface dialog, int which) {
        // Opens this package's details page in system settings; if no activity can handle the
        // intent, the exception is caught and printed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void finishWithEmptyResult(View view) {
        resultIntent.putExtra("bgmpath", "");
        resultIntent.putExtra("bgmname", "");
        resultIntent.putExtra("bgmtime", 0);
        resultIntent.putExtra("bgmID", 0);
        setResult(AudioActivity.RESULTCODE, resultIntent);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only closes the dialog and shows the saved path; the result is returned when the user taps
     * use again.
     */
    public void taskComplete(DownloadTask task) {
        ToastUtils.showShort("下载完成" + task.getFilePath());
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * The download failed: the loading dialog closes and the user is told.
     */
    public void taskFail(DownloadTask task) {
        ToastUtils.showShort("下载失败");
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Running events reach here through the proxy but change nothing on screen.
     */
    public void running(DownloadTask task) {

    }
}
