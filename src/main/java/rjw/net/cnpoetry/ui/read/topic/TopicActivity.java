/*
 * Displays one topic. initView reads type_id, title and cover from the intent extras and builds
 * the adapter; getData shows loading and asks TopicPresenter for the topic;
 * getTopicContextOnSuccess fills in the name, the description and the resource list. Tapping a
 * resource opens the poetry detail screen for a logged-in user and the login screen for anyone
 * else. The time between onCreate and onDestroy is reported as a viewCourse analytics event in
 * whole seconds.
 */
package rjw.net.cnpoetry.ui.read.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.read.skills.TopicAdapter;
import rjw.net.cnpoetry.bean.TopicContextBean;
import rjw.net.cnpoetry.databinding.ActivityTopicBinding;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;

public class TopicActivity extends BaseMvpActivity<TopicPresenter, ActivityTopicBinding> {

    public int typeId;

    /**
     * Set in onCreate and cleared in onDestroy while it still refers to that instance.
     */
    public static TopicActivity instance = null;
    public TopicAdapter topicAdapter;

    public long start_time;

    public long end_time;

    public String Sensors_name;

    public String title;

    public String cover;

    @Override
    public void getData() {
        showLoading();
        mPresenter.getTopicImgList(typeId);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing type_id falls back to 1. Title and cover may be null; with a null cover, Glide
        // fails the load and shows the error image.
        typeId = bundle.getInt("type_id", 1);
        cover = bundle.getString("cover");
        title = bundle.getString("title");
        setTitle(title);
        // Kept separately as the name reported in the analytics event sent from onDestroy.
        Sensors_name=title;
        topicAdapter = new TopicAdapter(getMContext());
        Glide.with(this).load(cover)
                .error(R.mipmap.ic_topic_backgard)
                .into(binding.topbg);
    }

    @Override
    public void setListener() {
        binding.titleBar.setLeftClickListener(this::onBackButtonClick);
        // Relies on topicAdapter having already been created in initView.
        topicAdapter.setOnItemClickListener(new TopicAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int resource_id) {
                if (UserUtils.getInstance().isLogin(TopicActivity.this)) {
                    Intent intent = new Intent();
                    intent.putExtra("r_id", resource_id);
                    intent.putExtra("detail_type", 1);
                    intent.putExtra("teacher_type", 1);
                    intent.putExtra("isLook", false);
                    // Every extra except r_id is a fixed value. The inline note marks fromType 1
                    // as a launch from a topic.
                    intent.putExtra("fromType", 1);//1  专题
                    intent.setClass(getMContext(), PoetryDetailActivity.class);
                    startActivity(intent);
                } else {
                    mStartActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public TopicPresenter getPresenter() {
        return new TopicPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        finish();
        // The click is reported after finish(), which only schedules the close, so the view is
        // still usable here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Starts the SDK timer for the viewCourse event that onDestroy tracks.
        SensorsDataAPI.sharedInstance().trackTimerStart("viewCourse");//记录开始时间
        // Integer division truncates, so 5999 ms counts as 5 s.
        start_time=System.currentTimeMillis()/1000;//开始时间（秒）

    }

    @Override
    public void onDestroy() {

        end_time=System.currentTimeMillis()/1000;//结束时间（秒）

        JSONObject properties=new JSONObject();
        try {
            // If a put fails, the exception is only printed and the event is still sent with the
            // properties that were already added.
            properties.put("name",Sensors_name);
            properties.put("start_time",start_time);
            properties.put("end_time",end_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("viewCourse",properties);
        // Cleared only while it still refers to this activity, so a newer instance created before
        // this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void getTopicContextOnSuccess(TopicContextBean bean) {
        hideLoading();
        // A null bean arrives when the presenter reports an error or a cancel; the loading is
        // hidden in either case.
        if (bean != null) {
            binding.topictitle.setText(bean.getData().getName());
            // An empty description shows a fixed placeholder text instead.
            if (bean.getData().getDesc().equals("")) {
                binding.topicName.setText("暂无专题介绍");
            } else {
                binding.topicName.setText(bean.getData().getDesc());
            }
            List<TopicContextBean.DataDTO.ResourceDTO> resource = bean.getData().getResource();
            // With no resources the adapter is never attached, so the list stays empty.
            if (resource.size() > 0) {
                topicAdapter.setResource(resource);
                binding.recycle.setLayoutManager(new LinearLayoutManager(this));
                binding.recycle.setAdapter(topicAdapter);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }
}
