/*
 * Lists course chapters, each with a nested list of its resources built by a new
 * CourseChildAdapter on every bind. A tap on a resource either toggles its checked state and
 * reports a running count, or forwards the resource to a click listener. The child adapter works
 * on the chapter's own resource list, so toggles change the beans that getData returns and that
 * refreshCountClick receives.
 */
package rjw.net.cnpoetry.adapter.read.course;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.List;

import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.bean.CourseBean;
import rjw.net.cnpoetry.weight.ShadowDrawable;
import rjw.net.cnpoetry.weight.decoration.RecycleViewDivider;

public class CourseGroupAdapter extends BaseQuickAdapter<CourseBean.DataBean.ChapterBean, BaseViewHolder> {
    public boolean hasCheck;
    private ChildOnClickListener childOnClickListener;
    private RefreshClickListener refreshClickListener;
    /**
     * Net number of check toggles since construction: each check adds 1 and each uncheck subtracts
     * 1, starting from 0.
     */
    public int count=0;
    public CourseGroupAdapter(boolean hasCheck){
        super(R.layout.item_course_group);
        this.hasCheck=hasCheck;
    }

    /**
     * Leaves hasCheck false, so taps always go to the child click listener.
     */
    public CourseGroupAdapter(){
        super(R.layout.item_course_group);
    }

    public void setChildOnClickListener(ChildOnClickListener childOnClickListener) {
        this.childOnClickListener = childOnClickListener;
    }

    public void setRefreshCountClickListener(RefreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseBean.DataBean.ChapterBean item) {
        helper.setText(R.id.tv_title,item.getChapter_name());
        CourseChildAdapter courseChildAdapter=new CourseChildAdapter(R.layout.item_course_child,item.getResource(),hasCheck);
        RecyclerView recyclerView=(RecyclerView)helper.findView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(courseChildAdapter);
        // The divider is added only once, since a recycled RecyclerView keeps its decorations and
        // each bind would otherwise stack another one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.recy_divider)));
        }
        ShadowDrawable.setShadowDrawable(recyclerView, getContext().getResources().getColor(R.color.coursegroup_transbg),
                UIUtil.dip2px(getContext(),15),getContext().getResources().getColor(R.color.tv_theme_30_445595), UIUtil.dip2px(getContext(),2),0, UIUtil.dip2px(getContext(),2), false, true, false,true);
        courseChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean.DataBean.ChapterBean.ResourceBean resourceBean = (CourseBean.DataBean.ChapterBean.ResourceBean) adapter.getData().get(position);
            // Check mode needs both hasCheck and a refresh listener; if that listener is missing,
            // the tap falls through to the child listener. For example, with count 2, tapping an
            // unchecked item marks it and reports 3.
            if (hasCheck && refreshClickListener!=null) {
                count=count + (resourceBean.isChecked?-1:1);
                resourceBean.setChecked(!resourceBean.isChecked);
                adapter.notifyItemChanged(position);
                refreshClickListener.refreshCountClick(count,getData());
            }else{
                if(childOnClickListener!=null) {
                    // Passes the resource id, the chapter's position in this adapter and the
                    // resource's position within the chapter.
                    childOnClickListener.secondOnClick(resourceBean.getId(),helper.getAdapterPosition(),position);
                }
            }
        });
    }

    public interface ChildOnClickListener{
        void secondOnClick(int id,int i,int j);
    }

    public interface  RefreshClickListener{
        void refreshCountClick(int count, List<CourseBean.DataBean.ChapterBean> list);
    }
}
