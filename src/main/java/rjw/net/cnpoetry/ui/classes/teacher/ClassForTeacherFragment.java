/*
 * Shows the teacher's classes in a paged list with pull-to-refresh and load-more, and sends row
 * actions to other screens. onResume and refresh request page 1 and replace the rows, while
 * load-more advances page and appends. ClassForTeacherPresenter answers through initClassList or
 * loadFail with the same loadMore flag, and both stop the matching animation and hide the loading
 * view. A row click either posts EventBus events, opens ManageStudentsActivity with the class id,
 * or opens CreateClassActivity with the class's settings.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rjw.net.baselibrary.base.BaseMvpLazyFragment;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.ClassTeacherListAdapter;
import rjw.net.cnpoetry.bean.ClassListBean;
import rjw.net.cnpoetry.bean.event.EnterClassCircleEvent;
import rjw.net.cnpoetry.bean.event.ScrollFindPageEvent;
import rjw.net.cnpoetry.bean.event.ScrollMainPageEvent;
import rjw.net.cnpoetry.databinding.FragmentClassforteacherBinding;
import rjw.net.cnpoetry.ui.classes.create.CreateClassActivity;
import rjw.net.cnpoetry.ui.classes.create.ManageStudentsActivity;

/**
 * The teacher's class list is paged. page holds the last page requested and is rolled back when a
 * load-more brings nothing back.
 */
public class ClassForTeacherFragment extends BaseMvpLazyFragment<ClassForTeacherPresenter, FragmentClassforteacherBinding> implements ClassForTeacherIFace {


    public int page = 1;
    public ClassTeacherListAdapter classTeacherListAdapter;
    //进入班级的跳转值
    public Bundle bundle = new Bundle();
    /**
     * bundle and intent are reused for every click, so each click overwrites the same keys instead
     * of building fresh extras.
     */
    public Intent intent=new Intent();


    /**
     * 刷新查询班级列表
     */
    private void reloadClassList(RefreshLayout refreshLayout) {
        // Resetting page to 1 before the request means the next load-more asks for page 2, however
        // far the list had been paged.
        page = 1;
        mPresenter.getClassList(getActivity(), token, page, false);
    }

    /**
     * 加载更多查询班级列表
     */
    private void loadMoreClassList(RefreshLayout refreshLayout) {
        // page is advanced before the reply arrives; initClassList or loadFail steps it back if
        // that page comes back empty or fails.
        page += 1;
        mPresenter.getClassList(getActivity(), token, page, true);
    }

    /**
     * 展示班级列表
     */
    @Override
    public void initClassList(List<ClassListBean.DataDTO.ListDTO> list, boolean loadMore) {
        // An empty refresh clears the adapter. An empty load-more page leaves the adapter as it is
        // and steps page back. For example, if page 3
        // comes back empty, page returns to 2 and the next load-more asks for 3 again.
        if (list.size() > 0) {
            if (loadMore) {
                binding.smartRefreshLayout.finishLoadMore();
                classTeacherListAdapter.addData(list);
            } else {
                binding.smartRefreshLayout.finishRefresh();
                classTeacherListAdapter.setList(list);
            }
        } else {
            if (loadMore) {
                page -= 1;
                binding.smartRefreshLayout.finishLoadMore();
            } else {
                binding.smartRefreshLayout.finishRefresh();
                classTeacherListAdapter.setList(list);
            }
        }
        // The empty view is set up after every result, including a non-empty one, so an adapter
        // left with no rows can show emptyGroup with the empty-search image.
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
        empty_hint.setText("无内容");
        classTeacherListAdapter.setUseEmpty(true);
        classTeacherListAdapter.setEmptyView(emptyGroup);
        // Only onResume shows the loading view, so hiding it here ends the first load after each
        // resume.
        if (binding.loading.isShown()) {
            binding.loading.stop();
            binding.loading.setVisibility(View.GONE);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_classforteacher;
    }

    @Override
    public void initView() {
        // The token is read once here and reused by every class-list request this fragment makes.
        token = UserUtils.getInstance().getUser(getActivity()).getData().getUserinfo().getToken();
        // Load-more stays enabled even after a short page. A load-more past the last page comes
        // back empty, and page is stepped back.
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadClassList(refreshLayout));
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreClassList(refreshLayout));
        classTeacherListAdapter = new ClassTeacherListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(classTeacherListAdapter);
        //监听
        classTeacherListAdapter.setOnViewClickListener(new ClassTeacherListAdapter.OnViewClickListener() {
            @Override
            public void onEnterClassCircleClick(ClassListBean.DataDTO.ListDTO bean) {
                // The three events are posted in this order on the default EventBus to whichever
                // subscribers are registered. The last one carries the class id, grade id and
                // class name.
                EventBus.getDefault().post(new ScrollMainPageEvent(1,false));
                EventBus.getDefault().post(new ScrollFindPageEvent(2));
                EventBus.getDefault().post(new EnterClassCircleEvent(bean.getClass_id(),bean.getGrade_id(),bean.getName()));

            }

            @Override
            public void onViewClick(int classId) {
                bundle.putInt("class_id", classId);
                mStartActivity(ManageStudentsActivity.class, bundle);
            }

            @Override
            public void onViewClick_change(ClassListBean.DataDTO.ListDTO classListBean) {
                //班级设置
                intent.putExtra("type",1);
                intent.putExtra("class_id",classListBean.class_id);
                intent.putExtra("grade_id",classListBean.grade_id);
                intent.putExtra("name",classListBean.name);
                intent.putExtra("max_student_number",classListBean.max_student_number);
                // setClass runs on each click because the Intent is shared; the extras from the
                // previous click under the same keys are overwritten above.
                intent.setClass(getActivity(), CreateClassActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public ClassForTeacherPresenter getPresenter() {
        return new ClassForTeacherPresenter();
    }

    @Override
    public void loadFail(boolean loadMore) {
        // Both failure paths hide the loading view first, so a failed first load after a resume
        // does not leave it running.
        if (binding.loading.isShown()) {
            binding.loading.stop();
            binding.loading.setVisibility(View.GONE);
        }
        if (loadMore) {
            // This undoes the increment from loadMoreClassList. For example, a failed request for
            // page 4 sets page back to 3, so the next pull asks for 4 again.
            page -= 1;
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the loading view and fetches again from page 1 as a
        // refresh. The result replaces the adapter contents.
        if (!binding.loading.isShown()) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.start();
        }
        page = 1;
        mPresenter.getClassList(getActivity(), token, page, false);
    }


}
