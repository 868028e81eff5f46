/*
 * Shows one course or appreciation resource: a video player gated by trial flag, saved grade and
 * VIP status, teacher info, like and collection toggles, and either appreciation tabs or a paged
 * comment list. onCreate registers for EventBus and records the start time, initView reads the
 * intent extras and sizes the player by teacher type, and every onResume reloads the course info
 * with a fresh token. initData then decides playback and calls changeUi, which asks the presenter
 * for comments or appreciation data depending on teacher_type and detail_type. Comments posted
 * through dialogs arrive as CommentEvent and are sent by the presenter; CommentSuccess merges the
 * server reply into the list. onDestroy reports the learning record and the time spent, minus
 * paused time.
 */
package rjw.net.cnpoetry.ui.read.course.poetry;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rjw.net.baselibrary.BaseApplication;
import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.BR;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.MFragmentPagerAdapter;
import rjw.net.cnpoetry.adapter.read.course.CommentGroupAdapter;
import rjw.net.cnpoetry.bean.AppreciationBean;
import rjw.net.cnpoetry.bean.CommentBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.event.CommentEvent;
import rjw.net.cnpoetry.constant.Constants;
import rjw.net.cnpoetry.databinding.ActivityPoetryDetailBinding;
import rjw.net.cnpoetry.ui.mine.vip.VipActivity;
import rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity;
import rjw.net.cnpoetry.ui.read.appreciation.fragment.AppreciationFragment;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.comment.DetailCommentActivity;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment;
import rjw.net.cnpoetry.ui.read.popup.VideoSpeedPopup;
import rjw.net.cnpoetry.ui.read.teacherinfo.TeacherInfoActivity;
import rjw.net.cnpoetry.ui.userinfo.LoginActivity;
import rjw.net.cnpoetry.ui.video.AGVideo;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.DisplayUtil;
import rjw.net.cnpoetry.utils.InitDataUtils;
import rjw.net.cnpoetry.utils.NetworkUtils;
import rjw.net.cnpoetry.utils.TextViewUtils;
import rjw.net.cnpoetry.utils.UserStorage;
import rjw.net.cnpoetry.weight.CornerTransform;
import rjw.net.cnpoetry.weight.ScaleTransitionPagerTitleView;
import rjw.net.cnpoetry.weight.ToastMid;

public class PoetryDetailActivity extends BaseMvpActivity<PoetryDetailPresenter, ActivityPoetryDetailBinding> implements AGVideo.JzVideoListener, CommentGroupAdapter.UserActionClick, VideoSpeedPopup.SpeedChangeListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static PoetryDetailActivity instance;
    private int fromType;
    /**
     * Resource id from the "r_id" extra, -1 when absent. Used for requests, popups and the
     * exercise, appreciation and comment screens.
     */
    private int rid;
    public String token;
    /**
     * Current comment page. Reset to 1 on each onResume and stepped by the load-more listener and
     * initCommentData.
     */
    public int page = 1;
    public PoetryBean poetryBean;
    private CommentGroupAdapter commentGroupAdapter;
    /**
     * -1 when the extra is missing, which matches neither the course nor the appreciation branches
     * below.
     */
    private int detail_type; //1课程，2.赏析
    private int comment_type; //评论类型
    private int teacher_type; //老师类型
    public CommentEvent commentEvent;
    private final List<String> mDataList = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * initFragments takes one title per info item by index, so the info list must have at most
     * four entries.
     */
    static final private String[] CHANNELS = new String[]{"诗歌解读", "朗读要点", "古诗今译", "图集"};

    /**
     * Static, so one helper on the "chinesePoetry" preference file is built lazily in initView and
     * reused by later instances.
     */
    private static SharedPreferencesHelper shared;
    /**
     * startTime is stamped in onCreate. pauseTime is stamped in onPause and cleared in onResume
     * after its span is added to AllPauseTime. time holds the stored check-in time.
     */
    public long startTime, pauseTime, AllPauseTime, time;
    public int readCount = 0;
    public Bundle bundle;
    public CommentPopup commentPopup;
    public boolean from_read;
    private VideoSpeedPopup videoSpeedPopup;
    private int position; //从课程跳转过来的位置
    /**
     * The source last given to the player in initData, null until a branch there starts playback.
     * speedChange writes the chosen speed into it.
     */
    private JZDataSource mJzDataSource;
    private boolean isLook; //判断是否试看
    private int task_id;
    private int class_id;
    private int task_score;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_detail;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getData() {

    }


    @Override
    public void initView() {
        // Created only once per process because the field is static.
        if (shared == null) {
            shared = new SharedPreferencesHelper(BaseApplication.applicationContext, "chinesePoetry");
        }
        time = (long) getSpValue(shared, "checkinTime", 0L);
        if (time == -1 || !DateTimeUtil.isSameData(System.currentTimeMillis(), time)) {
            readCount++;
        } else {
            readCount = (int) getSpValue(shared, "key_readCount", 0);
            readCount = readCount + 0;

        }
        putSpVlaue(shared, "key_readCount", readCount);
        // Exposes this activity to the layout's data-binding variable.
        binding.setVariable(BR.poetrydetailActivity, this);
        // Player buttons (like, collection, speed and others) call back into the JzVideoListener
        // methods of this activity.
        binding.video.setJzVideoListener(this);
        Intent intent = getIntent();
        // Missing int extras fall back to -1 or 0, so a screen opened without them takes none of
        // the teacher-type cases.
        rid = intent.getIntExtra("r_id", -1);
        detail_type = intent.getIntExtra("detail_type", -1);
        teacher_type = intent.getIntExtra("teacher_type", -1);
        comment_type = intent.getIntExtra("comment_type", -1);
        Log.i("aaaaa", teacher_type + "***");
        from_read = intent.getBooleanExtra("from_read", false);
        fromType = intent.getIntExtra("fromType", 0);
        position = intent.getIntExtra("position", 0);
        isLook = intent.getBooleanExtra("isLook", false);
        task_id = intent.getIntExtra("task_id", 0);
        class_id = intent.getIntExtra("class_id", 0);

        task_score = intent.getIntExtra("task_score", 0);

        // Type 1 keeps portrait in both normal and fullscreen and shows a portrait icon. Type 2
        // goes to sensor landscape in fullscreen. These are static Jzvd fields, so other values
        // keep whatever orientation an earlier screen set.
        switch (teacher_type) {
            case 1:
                setTitle("名师讲堂-张明");
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                binding.video.fullscreenButton.setImageResource(R.drawable.ic_portrait);
                binding.image.setImageResource(R.drawable.icon_xuemeng);
                break;
            case 2:
                setTitle("名师讲堂-刘华");
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                binding.video.fullscreenButton.setImageResource(R.drawable.jz_enlarge);
                binding.image.setImageResource(R.drawable.icon_llihongtao);
                break;
        }

        // 400 dp for teacher type 1, whose fullscreen stays portrait; 200 dp for every other type.
        // The value is converted to pixels before it is applied.
        int height = teacher_type == 1 ? 400 : 200;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.video.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(this, height);
        binding.video.setLayoutParams(layoutParams);

        // The adapter starts with an empty list. The activity is both its context and its
        // UserActionClick listener, receiving like, reply and detail taps.
        commentGroupAdapter = new CommentGroupAdapter(new ArrayList<>(), this, this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(commentGroupAdapter);

        // autoRefresh starts the refresh state, which initCommentData ends with finishRefresh on a
        // non-load result. Pull-to-refresh is then disabled, so only load-more gestures remain.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // page is advanced before the request. initCommentData steps it back when the load returns
        // null or no rows, so page keeps pointing at the last page that had rows.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getCommentListData(rid, token, page, true, detail_type);
            }
        });

        // Bypasses both Glide caches, so the avatar is fetched again each time. The head drawable
        // is shown on error.
        Glide.with(this).load(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head).into(binding.imgUseravatar);
        // Reuses the shared bundle and overwrites type, id and discuss_id on each tap. discuss_id
        // 0 marks a top-level comment on rid.
        binding.areaEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendCommentDialogFragment sendCommentDialogFragment = new SendCommentDialogFragment();
                sendCommentDialogFragment.show(getSupportFragmentManager(), SendCommentDialogFragment.class.getName());
                bundle.putInt("type", Constants.COMMENT_TYPE_MAIN); //1课程评论 2回复评论
                bundle.putInt("id", rid); // 赏析id 或 课程id
                bundle.putInt("discuss_id", 0); // 评论id
                sendCommentDialogFragment.setArguments(bundle);
            }
        });

        binding.openVip.setOnClickListener(v -> mStartActivity(VipActivity.class));
        // For a course detail opened with comment_type 2, the comment popup opens at once on
        // entry, using the same steps as showCommentPopup.
        if (detail_type == 1) {
            if (comment_type == 2) {
                if (commentPopup == null) {
                    commentPopup = new CommentPopup();
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("id", rid); //赏析id
                commentPopup.setArguments(bundle);
                // A popup already in the fragment manager only reshows its dialog. Calling show on
                // an added DialogFragment again would throw.
                if (commentPopup.isAdded()) {
                    commentPopup.getDialog().show();
                } else {
                    commentPopup.show(getSupportFragmentManager(), commentPopup.getClass().getName());
                }
                commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
                    @Override
                    public void onDismiss(int type) {

                    }
                });
            }
            binding.actionComment.setOnClickListener(this::showCommentPopup);
        }
    }

    // 评论弹窗
    private void showCommentPopup(View view) {
        if (commentPopup == null) {
            commentPopup = new CommentPopup();
        }
        bundle.putInt("id", rid); //赏析id
        commentPopup.setArguments(bundle);
        if (commentPopup.isAdded()) {
            commentPopup.getDialog().show();
        } else {
            commentPopup.show(getSupportFragmentManager(), commentPopup.getClass().getName());
        }
        commentPopup.setOnDismiss(new CommentPopup.OnDismiss() {
            @Override
            public void onDismiss(int type) {

            }
        });
    }

    /**
     * Rebuilds both lists from scratch, one AppreciationFragment per info item with its id and
     * content. Titles come from CHANNELS in the same order.
     */
    private void initFragments(List<AppreciationBean.DataBean.InfoBean> info) {
        mFragments.clear();
        mDataList.clear();
        Fragment fragment;
        for (int i = 0; i < info.size(); i++) {
            fragment = new AppreciationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.get(i).getInfo_id());
            bundle.putString("content", info.get(i).getContent());
            fragment.setArguments(bundle);
            mDataList.add(CHANNELS[i]);
            mFragments.add(fragment);
        }
        MFragmentPagerAdapter vpAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(vpAdapter);
        // The offscreen limit equals the page count, so every tab's fragment stays alive once
        // created.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        // Must run after the lists are filled, because the navigator adapter reads mDataList for
        // its count and titles.
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setScrollPivotX(0.65f);// 滚动的百分比位置:0是最左边，1是最右边
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Size of the title list, which initFragments keeps equal to the fragment count.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#445595"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#445595"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.topIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.topIndicator, binding.viewPager);
    }


    /**
     * Stores the bean first, because changeUi and the like, collection, audio and teacher actions
     * all read it. The teacher avatar is loaded without caches, like the user avatar.
     */
    public void initData(PoetryBean poetryBean) {
        hideLoading();
        this.poetryBean = poetryBean;
        changeUi();
        Glide.with(this).load(poetryBean.getData().getTeacher_avatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).
                error(R.drawable.head).into(binding.imgAvatar);

        binding.teacherName.setText(poetryBean.getData().getTeacher_name());
        // Trimmed so stray spaces around the URL do not reach the player.
        String test_url = poetryBean.getData().getVideo_url().trim();
        int isVip = UserStorage.getInstance().getUserStorage(this).getData().getIsVip();
        // -1 when no grade was ever stored, so only a stored grade of 1 opens the free-trial rule.
        int poetryGrade = (int) getSpValue(shared, "poetryGrade", -1);
        //isLook 试看  isVip  0 不是会员 ，1是会员
        if (isLook) {
            if (poetryGrade == 1) {
                if (position < 4) {
                    binding.video.setVisibility(View.VISIBLE);
                    binding.layoutImage.setVisibility(View.GONE);
                    binding.video.setUp(mJzDataSource = new JZDataSource(test_url, poetryBean.getData().getResource_name()), Jzvd.SCREEN_NORMAL);
                    binding.video.startVideo();
                } else if (isVip == 1) {
                    binding.video.setVisibility(View.VISIBLE);
                    binding.layoutImage.setVisibility(View.GONE);
                    binding.video.setUp(mJzDataSource = new JZDataSource(test_url, poetryBean.getData().getResource_name()), Jzvd.SCREEN_NORMAL);
                    binding.video.startVideo();
                } else if (isVip == 0) {
                    binding.video.setVisibility(View.GONE);
                    binding.layoutImage.setVisibility(View.VISIBLE);
                    ToastUtils.showLong("此为会员专享课程哦~");
                }
            } else {
                if (isVip == 1) {
                    binding.video.setVisibility(View.VISIBLE);
                    binding.layoutImage.setVisibility(View.GONE);
                    binding.video.setUp(mJzDataSource = new JZDataSource(test_url, poetryBean.getData().getResource_name()), Jzvd.SCREEN_NORMAL);
                    binding.video.startVideo();
                } else if (isVip == 0) {
                    binding.video.setVisibility(View.GONE);
                    binding.layoutImage.setVisibility(View.VISIBLE);
                    ToastUtils.showLong("此为会员专享课程哦~");
                }
            }
        } else {
            if (isVip == 1) {
                binding.video.setVisibility(View.VISIBLE);
                binding.layoutImage.setVisibility(View.GONE);
                binding.video.setUp(mJzDataSource = new JZDataSource(test_url, poetryBean.getData().getResource_name()), Jzvd.SCREEN_NORMAL);
                binding.video.startVideo();
            } else if (isVip == 0) {
                binding.video.setVisibility(View.GONE);
                binding.layoutImage.setVisibility(View.VISIBLE);
                ToastUtils.showLong("此为会员专享课程哦~");
            }
        }

        // Keeps the player's own like and collection icons in line with the bean.
        binding.video.changeUILikeCollection(poetryBean);

        // 0 shows the "not done" icon and any other value the filled one, for like, collection and
        // comment alike.
        binding.imgLike.setImageDrawable(poetryBean.getData().getUser_like() == 0 ? getResources().getDrawable(R.drawable.ic_unlike) : getResources().getDrawable(R.drawable.ic_like));
        binding.imgCollection.setImageDrawable(poetryBean.getData().getUser_collect() == 0 ? getResources().getDrawable(R.drawable.ic_uncollection) : getResources().getDrawable(R.drawable.ic_collection));
        binding.imgComment.setImageDrawable(poetryBean.getData().getUser_discuss() == 0 ? getResources().getDrawable(R.drawable.ic_uncomment) : getResources().getDrawable(R.drawable.ic_comment));
        binding.tvLike.setText(InitDataUtils.initTVlike(poetryBean.getData().getLike_total()));
        binding.tvCollection.setText(InitDataUtils.initTVcolection(poetryBean));

        CornerTransform transformation = new CornerTransform(this, UIUtil.dip2px(this, 10));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        binding.tvResourceName.setText(poetryBean.getData().getResource_name());
        // The resource content goes through the text filter before it is shown.
        binding.tvResourceContent.setText(TextViewUtils.filterText(poetryBean.getData().getResource_content()));

    }

    /**
     * Appreciation result: the info list becomes the tabbed pages.
     */
    public void initData(AppreciationBean.DataBean data) {
        initFragments(data.getInfo());
    }


    /**
     * The practice button shows only for a course with teacher type 2. With teacher type 2 this
     * also starts the next load: the first comment page for the bean's id when detail_type is 2,
     * otherwise the appreciation for rid. Other teacher types show the read area and load nothing
     * more. It must follow initData, since it reads poetryBean.
     */
    public void changeUi() {
        binding.imgPrac.setVisibility(detail_type == 1 && teacher_type == 2 ? View.VISIBLE : View.GONE);
        binding.actionComment.setVisibility(detail_type == 2 ? View.INVISIBLE : View.VISIBLE);
        binding.imgRecord.setVisibility(detail_type == 2 ? View.GONE : View.VISIBLE);
        if (teacher_type == 2) {
            binding.areaRead.setVisibility(View.GONE);
            binding.areaComment.setVisibility(detail_type == 2 ? View.VISIBLE : View.GONE);
            binding.areaTextappreciation.setVisibility(detail_type == 2 ? View.GONE : View.VISIBLE);
            if (detail_type == 2)
                mPresenter.getCommentListData(poetryBean.getData().getId(), token, page, false, detail_type);
                //赏析（课程）
            else {
                //课程
                mPresenter.getAppreciation(rid, token);
            }
        } else {
            binding.areaRead.setVisibility(View.VISIBLE);
            binding.areaComment.setVisibility(View.GONE);
            binding.areaTextappreciation.setVisibility(View.GONE);
        }
    }


    /**
     * 课程评论列表
     */
    public void initCommentData(List<CommentBean.DataBean.ListBean> listBeans, boolean isLoad) {
        if (isLoad) {
            // The load-more spinner is stopped before the empty check, so it ends even when the
            // list has no more rows.
            binding.refreshLayout.finishLoadMore();
            // A null or empty load-more result is treated as the end of the list. page is rolled
            // back and nothing is added to the adapter.
            if (listBeans == null || listBeans.isEmpty()) {
                page--;
                return;
            }
        } else {
            binding.refreshLayout.finishRefresh();
        }
        // The page number goes to the adapter with the rows. CommentSuccess instead passes 1 with
        // a fully rebuilt list.
        commentGroupAdapter.setData((ArrayList<CommentBean.DataBean.ListBean>) listBeans, page);
        // The empty view follows the adapter's row count after the update, so a first page with no
        // rows shows it.
        if (commentGroupAdapter.listBeans.size() == 0) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * 添加评论成功
     */
    public void CommentSuccess(CommentBean.DataBean dataBean) {
        //赏析评论
        if (detail_type == 2) {
            // Reads the commentEvent stored by onGetMessage, so it is only valid after a comment
            // was sent from there. A top-level comment is built from the server's desc, time, id
            // and nickname plus the local user's avatar and id. It is put in front of the current
            // rows, e.g. 3 rows become 4, and the list scrolls to the top.
            if (commentEvent.getType() == Constants.COMMENT_TYPE_MAIN)
            {
                CommentBean.DataBean.ListBean listBean = new CommentBean.DataBean.ListBean();
                listBean.setUser_avatar(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar());
                listBean.setDesc(dataBean.getDesc());
                listBean.setCtime(dataBean.getCtime());
                listBean.setUser_name(dataBean.getUser_nickname() + "");
                listBean.setId(dataBean.getId());
                listBean.setU_id(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getUser_id());
                listBean.setSon(new ArrayList<>());
                ArrayList<CommentBean.DataBean.ListBean> newData = new ArrayList<CommentBean.DataBean.ListBean>();
                newData.add(listBean);
                newData.addAll(commentGroupAdapter.listBeans);
                commentGroupAdapter.setData(newData, 1);
                if (commentGroupAdapter.listBeans.size() == 0) {
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutEmpty.setVisibility(View.GONE);
                }
                binding.recyclerview.scrollToPosition(0);
            } else {
                // For a reply, the parent row is found by discuss_id and the reply is put first in
                // its son list. Only that row is refreshed. If no row matches, nothing changes.
                for (int i = 0; i < commentGroupAdapter.listBeans.size(); i++) {
                    if (commentEvent.getDiscuss_id() == commentGroupAdapter.listBeans.get(i).getId()) {
                        CommentBean.DataBean.ListBean.SonBean sonBean = new CommentBean.DataBean.ListBean.SonBean();
                        sonBean.setUser_avatar(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getAvatar());
                        sonBean.setDesc(dataBean.getDesc());
                        sonBean.setCtime(dataBean.getCtime());
                        sonBean.setUser_name(dataBean.getUser_nickname() + "");
                        sonBean.setId(dataBean.getId());
                        sonBean.setU_id(UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getUser_id());
                        commentGroupAdapter.listBeans.get(i).getSon().add(0, sonBean);
                        commentGroupAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * With no course info the screen closes after a short toast.
     */
    public void loadInfoFail() {
        hideLoading();
        ToastUtils.showShort("暂无资源");
        finish();

    }

    /**
     * Only stops the load-more spinner. page is not rolled back here.
     */
    public void loadCommentFail() {
        binding.refreshLayout.finishLoadMore();
    }

    public void intentBack() {
        finish();
    }

    @Override
    public void backClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, such as leaving fullscreen. Only when it declines does
        // the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void intentTeacherInfo() {
        Intent intent = new Intent(this, TeacherInfoActivity.class);
        intent.putExtra("teacher_id", Integer.valueOf(poetryBean.getData().getTeacher_id()));
        startActivity(intent);
    }

    @Override
    public void intentDetailChildComment(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("parentId", id);
        bundle.putInt("id", rid);
        bundle.putInt("detail_type", detail_type);
        mStartActivity(DetailCommentActivity.class, bundle);
    }

    public void intentExercise() {
        // Uses the same access rule as initData: trial plus grade 1 plus position below 4 is free,
        // otherwise only isVip 1 opens the exercise and isVip 0 gets the toast.
        int isVip = UserStorage.getInstance().getUserStorage(this).getData().getIsVip();
        int poetryGrade = (int) getSpValue(shared, "poetryGrade", -1);
        if (isLook) {
            if (poetryGrade == 1) {
                if (position < 4) {
                    Intent intent = new Intent(this, ExerciseActivity.class);
                    intent.putExtra("r_id", rid);
                    startActivity(intent);
                } else if (isVip == 1) {
                    Intent intent = new Intent(this, ExerciseActivity.class);
                    intent.putExtra("r_id", rid);
                    startActivity(intent);
                } else if (isVip == 0) {
                    ToastUtils.showLong("此为会员专享课程哦~");
                }
            } else {
                if (isVip == 1) {
                    Intent intent = new Intent(this, ExerciseActivity.class);
                    intent.putExtra("r_id", rid);
                    startActivity(intent);
                } else if (isVip == 0) {
                    ToastUtils.showLong("此为会员专享课程哦~");
                }
            }
        } else {
            if (isVip == 1) {
                Intent intent = new Intent(this, ExerciseActivity.class);
                intent.putExtra("r_id", rid);
                startActivity(intent);
            } else if (isVip == 0) {
                ToastUtils.showLong("此为会员专享课程哦~");
            }
        }
    }


    public void intentAppreciation() {
        Intent intent = new Intent(this, TextAppreciationActivity.class);
        intent.putExtra("r_id", rid);
        startActivity(intent);
    }

    public void intentAudio() {
        // Hands on the loaded bean and the task fields from the launching intent unchanged.
        Intent intent = new Intent(this, AudioActivity.class);
        intent.putExtra("poetryBean", poetryBean);
        intent.putExtra("fromType", fromType);
        intent.putExtra("class_id", class_id);
        intent.putExtra("task_id", task_id);
        intent.putExtra("task_score", task_score);
        startActivity(intent);
    }


    @Override
    public void selectPartsClick() {

    }

    @Override
    public void nextClick() {

    }

    /**
     * Type 1 uses the library's adapter mode, 2 fills and crops, 3 fills the parent. Any other type
     * leaves the display mode unchanged.
     */
    public void changeVideoMode(int type) {
        switch (type) {
            case 1:
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                break;
            case 2:
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                break;
            case 3:
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
                break;
        }
    }

    @Override
    public void CompleteListener() {
    }

    @Override
    public void throwingScreenClick() {

    }

    @Override
    public void collectionClickListener() {
        collectionClick();
    }

    public void collectionClick() {
        // Does nothing while offline. The collection area stays unclickable after a tap until
        // initCollectionData re-enables it.
        if (!NetworkUtils.isConnected(this)) return;
        boolean actionCollection;

        binding.areaCollection.setClickable(false);
        // Updates the screen before the request. Example: collected with total 10 becomes
        // uncollected with total 9, and false is sent; the reverse adds 1 and sends true.
        if (poetryBean.getData().getUser_collect() == 1) {
            actionCollection = false;
            binding.imgCollection.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncollection));
            poetryBean.getData().setUser_collect(0);
            poetryBean.getData().setCollect_total(poetryBean.getData().getCollect_total() - 1);
        } else {
            actionCollection = true;
            binding.imgCollection.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection));
            poetryBean.getData().setUser_collect(1);
            poetryBean.getData().setCollect_total(poetryBean.getData().getCollect_total() + 1);
        }
        binding.tvCollection.setText(InitDataUtils.initTVcolection(poetryBean));
        mPresenter.actionCollection_course(poetryBean.getData().getId(), token, actionCollection,detail_type);
        binding.video.changeUILikeCollection(poetryBean);
    }

    public void initCollectionData() {
        binding.areaCollection.setClickable(true);
    }

    @Override
    public void likeClickListener() {
        likeClick();
    }

    public void likeClick() {
        // Same approach as collectionClick but without a click lock. Example: unliked with 4 likes
        // becomes liked with 5, a toast shows, and true is sent.
        if (!NetworkUtils.isConnected(this)) return;
        boolean actionLike;

        if (poetryBean.getData().getUser_like() == 1) {
            actionLike = false;
            binding.imgLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_unlike));
            poetryBean.getData().setUser_like(0);
            poetryBean.getData().setLike_total(poetryBean.getData().getLike_total() - 1);
        } else {
            actionLike = true;
            binding.imgLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
            poetryBean.getData().setUser_like(1);
            poetryBean.getData().setLike_total(poetryBean.getData().getLike_total() + 1);
            ToastMid toastMid = new ToastMid(this, R.layout.layout_toast, "点赞成功");
            toastMid.show(1000);
        }
        binding.tvLike.setText(InitDataUtils.initTVlike(poetryBean.getData().getLike_total()));
        mPresenter.actionLike_course(poetryBean.getData().getId(), token, actionLike, detail_type);
        binding.video.changeUILikeCollection(poetryBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommentEvent commentEvent) {
        if (commentEvent == null || commentEvent.isDelete()) {
            mPresenter.action_delComment(token, commentEvent.getDiscuss_id(), detail_type);
            if (detail_type == 2) { //赏析评论
                if (commentEvent.getType() == Constants.COMMENT_TYPE_MAIN) //删除评论
                {
                    for (int i = 0; i < commentGroupAdapter.listBeans.size(); i++) {
                        if (commentEvent.getDiscuss_id() == commentGroupAdapter.listBeans.get(i).getId()) {
                            commentGroupAdapter.listBeans.remove(i);
                            commentGroupAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else //删除回复的评论
                {
                    for (int i = 0; i < commentGroupAdapter.listBeans.size(); i++) {
                        for (int j = 0; j < commentGroupAdapter.listBeans.get(i).getSon().size(); j++) {
                            if (commentEvent.getDiscuss_id() == commentGroupAdapter.listBeans.get(i).getSon().get(j).getId()) {
                                commentGroupAdapter.listBeans.get(i).getSon().remove(commentGroupAdapter.listBeans.get(i).getSon().get(j));
                                commentGroupAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
            return;
        }
        if (detail_type == 2) {
            // Stored so CommentSuccess knows whether the reply was top-level and which parent to
            // add it to.
            this.commentEvent = commentEvent;
            // A top-level comment is sent with parent id 0; a reply carries the discuss_id of the
            // comment it answers.
            mPresenter.action_comment(commentEvent.getContent(), detail_type, commentEvent.getId(), token, commentEvent.getType() == Constants.COMMENT_TYPE_MAIN ? 0 : commentEvent.getDiscuss_id());
        }


    }

    @Override
    public void userLikeOnClicker(int id, boolean isLike) {
        //赏析点赞
        mPresenter.actionLike_user(id, isLike, token, detail_type);
    }

    @Override
    public void userCommentOnClicker(int discuss_id) {
        // Same dialog as the top-level comment but with the user-reply type and the target
        // comment's id in the shared bundle.
        SendCommentDialogFragment sendCommentDialogFragment = new SendCommentDialogFragment();
        sendCommentDialogFragment.show(getSupportFragmentManager(), SendCommentDialogFragment.class.getName());
        bundle.putInt("type", Constants.COMMENT_TYPE_USER); //1课程评论 2回复评论
        bundle.putInt("id", rid); // 赏析id
        bundle.putInt("discuss_id", discuss_id); // 评论id
        sendCommentDialogFragment.setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The isRegistered check avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The shared argument bundle for the comment popup and the send dialogs. The click
        // handlers fill it when they run.
        bundle = new Bundle();

        // Black status bar, with binding.view set as the title bar that ImmersionBar pads below
        // it.
        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.black);
        statusBar.titleBar(binding.view);
        statusBar.init();
        // Start of the timing used for the learning record and the learning time in onDestroy.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The popup is unregistered from EventBus and dismissed so it does not outlive this
        // screen.
        if (commentPopup != null) {
            if (EventBus.getDefault().isRegistered(commentPopup)) {
                EventBus.getDefault().unregister(commentPopup);
            }
            commentPopup.dismiss();
            commentPopup = null;
        }
        // Releases every Jzvd player before the timing is reported.
        Jzvd.releaseAllVideos();
        long endTime = System.currentTimeMillis() - startTime;
        // Integer seconds must exceed 1. For example 1999 ms gives 1 and sends nothing, and 2000
        // ms gives 2 and sends the record.
        if (endTime / 1000 > 1) {
            mPresenter.LearningRecord(rid, token, detail_type);
        }
        //添加学习时长
        if (poetryBean != null) {
            // A course reports rid and an appreciation reports the bean's id. Paused time is then
            // taken off: 120000 ms elapsed with 30000 ms paused sends "90".
            int rid_ = (detail_type == 1 ? rid : poetryBean.getData().getId());
            if (AllPauseTime != 0) {
                endTime = endTime - AllPauseTime;
            }
            mPresenter.AddLearningTime(token, 2, rid_, String.valueOf(endTime / 1000), detail_type);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-in users reload the course info and restart comments at page 1 on every resume,
        // with a freshly read token. Otherwise the login screen opens.
        if (UserUtils.getInstance().isLogin(getMContext())) {
            showLoading();
            token = UserUtils.getInstance().getUser(getMContext()).getData().getUserinfo().getToken();
            page = 1;
            mPresenter.getCourseInfoData(rid, token, detail_type, from_read);
        } else {
            mStartActivity(LoginActivity.class);
        }

        Jzvd.goOnPlayOnResume();
        // Adds the span since the last onPause. Resuming 5000 ms after a pause adds 5000 to
        // AllPauseTime. Zeroing pauseTime stops that span from being counted twice.
        if (pauseTime != 0) {
            AllPauseTime += (System.currentTimeMillis() - pauseTime);
            pauseTime = 0;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stamps the pause start that onResume uses to grow AllPauseTime.
        pauseTime = System.currentTimeMillis();
        Jzvd.goOnPlayOnPause();
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    @Override
    public PoetryDetailPresenter getPresenter() {
        return new PoetryDetailPresenter();
    }

    @Override
    public void speedChange(float speed) {
        // An empty default URL means there is nothing to speed up, so the method only shows a
        // toast.
        if (mJzDataSource.urlsMap.get("URL_KEY_DEFAULT").equals("")) {
            Toast.makeText(this, "暂无播放地址，无法倍速", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new speed goes to the running media interface and is also stored in the data
        // source's first object slot as a one-element array. Then the player UI is updated.
        Object[] mSpeed_Object = {speed};
        binding.video.mediaInterface.setSpeed(speed);
        mJzDataSource.objects[0] = mSpeed_Object;
        Toast.makeText(this, "正在以" + speed + "X倍速播放", Toast.LENGTH_SHORT).show();
        binding.video.speedChange(speed);

    }

    @Override
    public void speedClick() {
        // Created once and kept. It is shown against the window's decor view at the right edge.
        if (videoSpeedPopup == null) {
            videoSpeedPopup = new VideoSpeedPopup(this);
            videoSpeedPopup.setSpeedChangeListener(this);
        }
        videoSpeedPopup.showAtLocation(PoetryDetailActivity.this.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);

    }
}
