/*
 * Shows one category of students from a task result in a fixed list. initView reads the category
 * number and the student groups from the fragment arguments, and getData then picks the matching
 * list for the adapter. Because getData reads those fields, initView must run first.
 */
package rjw.net.cnpoetry.ui.classes.teacher;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import rjw.net.baselibrary.base.BaseMvpFragment;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.TaskResultListAdapter;
import rjw.net.cnpoetry.bean.TaskDetailBean;
import rjw.net.cnpoetry.databinding.FragmentTaskrecordBinding;

public class TaskRecordFragment extends BaseMvpFragment<TaskRecordPresenter, FragmentTaskrecordBinding> {

    /**
     * Category from the arguments: 1 excellence, 2 benign, 3 ordinary, 4 undone; any other value
     * leaves the list empty.
     */
    public int type;
    public Bundle bundle;

    public TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO studentsListDTO;
    public TaskResultListAdapter taskResultListAdapter;

    @Override
    public void getData() {
        taskResultListAdapter = new TaskResultListAdapter();
        binding.recyclerView.setAdapter(taskResultListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switch (type) {
            case 1:
                taskResultListAdapter.setList(studentsListDTO.excellence);
                break;
            case 2:
                taskResultListAdapter.setList(studentsListDTO.benign);
                break;
            case 3:
                taskResultListAdapter.setList(studentsListDTO.ordinary);
                break;
            case 4:
                taskResultListAdapter.setList(studentsListDTO.undone);
                break;
        }

    }

    @Override
    public TaskRecordPresenter getPresenter() {
        return new TaskRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taskrecord;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        bundle = getArguments();
        type = bundle.getInt("type");
        // Serialized student groups stored under the key "list" by whoever creates the fragment.
        studentsListDTO = (TaskDetailBean.DataDTO.ListDTO.StudentListDTO.StudentsListDTO) bundle.getSerializable("list");

    }

    @Override
    public void setListener() {
        // Refresh and load more are switched off because the whole list arrives in the arguments.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);

    }
}
