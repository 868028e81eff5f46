/*
 * Shows a bottom-sheet list of audio rows, one per URL in the poetry data, and manages the media
 * players behind those rows across the fragment's lifecycle. The two-argument constructor builds
 * every row with its own MediaPlayer. onViewCreated hands the list to TemplateListAdapter and
 * records the row whose image was last tapped. onStop pauses that row and saves its position, and
 * onDismiss pauses it and rewinds it to the start. onDestroy stops each row's timer and releases
 * each row's player. Tapping a row body forwards to the caller's listener.
 */
package rjw.net.cnpoetry.weight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.TemplateListAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.TemplateBean;

public class TemplateAudioDialog extends BottomSheetDialogFragment {


    public RecyclerView recyclerView;
    public TemplateListAdapter mTemplateListAdapter;
    public  List<TemplateBean> mTemplateList;
    private Dialog dialog;
    public Window window;
    /**
     * Play status given to each row as it is built.
     */
    private int initPlayStatus = 2;
    public TemplateAudioOnClickListener templateAudioOnClickListener;
    //某个选中
    private TemplateBean mTemplateBean_dapter;

    public TemplateAudioDialog() {
        mTemplateList = new ArrayList<>();
    }

    public TemplateAudioDialog(TemplateAudioOnClickListener templateAudioOnClickListener, PoetryBean.DataDTO dataDTO) {
        this.templateAudioOnClickListener = templateAudioOnClickListener;
        mTemplateList = new ArrayList<>();
        // Builds one row per URL: three URLs give three rows and three separate MediaPlayer
        // objects. Each URL is trimmed of surrounding spaces, and the resource and teacher names
        // repeat on every row. An empty URL list gives an empty sheet.
        for (int i = 0; i < dataDTO.getNorm_url().size(); i++) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            TemplateBean templateBean = new TemplateBean(dataDTO.getResource_name(), dataDTO.getTeacher_name(), dataDTO.getNorm_url().get(i).trim(), false, initPlayStatus, mediaPlayer, 0, 0);
            mTemplateList.add(templateBean);
        }
    }

    public interface TemplateAudioOnClickListener {
        public void templateAudioClick();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_DimEnabled);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //在这里设置dialog的样式
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        //修改弹框的部分属性
        window = dialog.getWindow();
        window.getAttributes();
        //动画效果
        window.setWindowAnimations(R.style.Anim_Dialog_Bottom);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //布局放这里
        View view = inflater.inflate(R.layout.dialog_template, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unlike onStop, this rewinds to 0 and zeroes the stored progress and time, so the row's
        // saved position is discarded. The status is set to the same 1003 that onStop uses.
        if (mTemplateBean_dapter != null) {
            MediaPlayer mediaPlayer = mTemplateBean_dapter.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
                mTemplateBean_dapter.setProgress(0);
                mTemplateBean_dapter.setCurrentTime(0);
                mediaPlayer.pause();
                mTemplateBean_dapter.setPlaying(false);
                mTemplateBean_dapter.setPlayStatus(1003);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 初始化基本栏配置
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTemplateBean_dapter != null) {
            MediaPlayer mediaPlayer = mTemplateBean_dapter.getMediaPlayer();
            if (mediaPlayer != null) {
                // The position is stored before pausing, so the row keeps the point where it was
                // stopped.
                mTemplateBean_dapter.setCurrentTime(mediaPlayer.getCurrentPosition());
                mediaPlayer.pause();
                mTemplateBean_dapter.setPlaying(false);
                mTemplateBean_dapter.setPlayStatus(1003);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (TemplateBean templateBean : mTemplateList) {
            // The row's progress timer reads the player every 500 ms, so it is stopped first.
            if (templateBean.getTimer() != null) {
                templateBean.getTimer().cancel();
            }
            MediaPlayer mediaPlayer = templateBean.getMediaPlayer();
            if (mediaPlayer != null) {
                // Posted, so a progress update the timer queued before it stopped still finds
                // the player unreleased.
                new Handler(Looper.getMainLooper()).post(mediaPlayer::release);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rc_template);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTemplateListAdapter = new TemplateListAdapter(getContext());
        recyclerView.setAdapter(mTemplateListAdapter);
        // The adapter receives the list built in the constructor, so its rows and the rows
        // released in onDestroy are the same objects.
        mTemplateListAdapter.setList(mTemplateList);
        mTemplateListAdapter.setOnTemplateClickListener(new TemplateListAdapter.onTemplateClickListener() {
            @Override
            public void onTemplateImgClick(TemplateBean templateBean, int position) {
                // Records the tapped row so the lifecycle hooks above know which player to pause.
                mTemplateBean_dapter = templateBean;
            }

            @Override
            public void onTemplateItemClick(TemplateBean templateBean) {
                // Needs the listener from the two-argument constructor; the no-argument
                // constructor leaves it unset.
                templateAudioOnClickListener.templateAudioClick();
            }
        });
    }


}
