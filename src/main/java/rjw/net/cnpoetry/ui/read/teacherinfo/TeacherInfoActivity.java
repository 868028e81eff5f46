/*
 * Shows a teacher profile. initView reads teacher_id from the intent and sets a provisional title.
 * getData shows loading and asks TeacherPresenter for the profile, using the user's token. When
 * the response arrives, initData fills the avatar, name and text views. The presenter calls
 * initData only on success; initData also hides the loading and replaces the provisional title
 * with the returned name.
 */
package rjw.net.cnpoetry.ui.read.teacherinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.TeacherInfo;
import rjw.net.cnpoetry.databinding.ActivityTeacherInfoBinding;
import rjw.net.cnpoetry.weight.TitleBar;

public class TeacherInfoActivity extends BaseMvpActivity<TeacherPresenter, ActivityTeacherInfoBinding> {
    public int teacher_id;
    public Intent intent;
    public String token;

    @Override
    public void setListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar and registers binding.view as the title bar with the immersion
        // library, which places it below the status bar.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.tv_theme_445595);
        immersionBar.titleBar(binding.view);
        immersionBar.init();
    }

    @Override
    public TeacherPresenter getPresenter() {
        return new TeacherPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    public void initView() {
        intent = getIntent();
        // A missing extra gives -1, which takes the else branch like any id other than 1.
        teacher_id = intent.getIntExtra("teacher_id", -1);
        // This provisional title is overwritten by initData with the name from the server. Only
        // teacher_id 1 shows the jiaoshou view and gets a different fixed title.
        String title="赵明";
        if(teacher_id==1){
            binding.jiaoshou.setVisibility(View.VISIBLE);
            title="陈文教授";
        }else {
            binding.jiaoshou.setVisibility(View.GONE);
        }
        binding.titlebar.setTitle(title);
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    public void getData() {
        showLoading();
        // Requires a logged-in user, because the token is read through the stored user without a
        // check.
        token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();

        mPresenter.getTeacherInfoData(token, teacher_id);
    }

    public void initData(TeacherInfo teacherInfo) {
        hideLoading();
        binding.titlebar.setTitleTextSize(19);
        binding.titlebar.setTitleColor(Color.WHITE);
        binding.titlebar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        binding.titlebar.setTitle(teacherInfo.getData().getName());
        // The avatar skips both the memory and the disk cache, so every display fetches it again.
        // A failed load shows the head drawable, and the image is cropped to a circle.
        Glide.with(this).load(teacherInfo.getData().getAvatar())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.avatar);
        binding.name.setText(teacherInfo.getData().getName());
        binding.tvHornor.setText(teacherInfo.getData().getAchievement());
        binding.tvExperience.setText(teacherInfo.getData().getInfo());
        binding.tvFeatures.setText(teacherInfo.getData().getDesc());
    }
}
