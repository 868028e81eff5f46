/*
 * Fetches the book list and the course list for CoursesFragment and passes the parsed results back
 * to it. Book list rows are merged into FilterGradeBean groups by runs of equal grade_id. Each
 * group keeps the name and grade of its first row and the ids of all its rows, with each id tagged
 * 1 when the book name contains "上" and 2 otherwise. Errors and cancellations are left to the
 * RHttpCallback base behaviour.
 */
package rjw.net.cnpoetry.ui.read.course.courses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.cnpoetry.bean.CourseTaoBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.GradeBean;

public class CoursesPresenter extends BasePresenter<CoursesFragment> {

    public void getGradeList() {
        // A GET without parameters; on success the row list goes to filterData, which drives the
        // fragment's initGradeData.
        NetUtil.getRHttp().get().apiUrl("api/Course/getBookList").build().
                request(new RHttpCallback<GradeBean>(mView.getMContext(),false) {
                    @Override
                    public void onSuccess(GradeBean data) {
                        super.onSuccess(data);
                        filterData(data.getData());
                    }

                    @Override
                    public void onBusinessError(int errorNo, String errorMessage) {
                        super.onBusinessError(errorNo, errorMessage);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }
    public void filterData(List<GradeBean. DataBean> bookList) {
        // A null or empty list returns before the view is called, so initGradeData never runs and
        // the course list is never requested.
        if (bookList == null || bookList.size() < 1) return;
        ArrayList<FilterGradeBean> gradeBeans = new ArrayList<>();
        FilterGradeBean filterGradeBean = new FilterGradeBean();
        addData(filterGradeBean, bookList, 0, gradeBeans);
        // Example: rows (grade 3, id 10, name with 上), (grade 3, id 11), (grade 4, id 12) give two
        // groups: grade 3 with ids 10 as type 1 and 11 as type 2, and grade 4 with id 12.
        for (int i = 1; i < bookList.size(); i++) {
            // Only the previous row is compared, so rows of one grade must be adjacent; a grade
            // that reappears later starts a new group.
            if (bookList.get(i).getGrade_id() == bookList.get(i - 1).getGrade_id()) {
                FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
                bookIDs.setId(bookList.get(i).getId());
                bookIDs.setType(bookList.get(i).getBook_name().contains("上") ? 1 : 2);
                // filterGradeBean still refers to the group last added to gradeBeans, so this id
                // joins that group.
                filterGradeBean.getIds().add(bookIDs);
            } else {
                filterGradeBean = new FilterGradeBean();
                addData(filterGradeBean, bookList, i, gradeBeans);
            }
        }
        mView.initGradeData(gradeBeans);

    }

    /**
     * Starts a group from the row at position and appends it to gradeBeans straight away; the
     * caller keeps the same reference so later rows can add their ids to it.
     */
    public void addData(FilterGradeBean filterGradeBean, List<GradeBean. DataBean> bookList, int position, List<FilterGradeBean> gradeBeans) {
        filterGradeBean.setBook_name(bookList.get(position).getBook_name());//名字
        filterGradeBean.setGrade_id(bookList.get(position).getGrade_id());//年级
        FilterGradeBean.BookIDs filterGradeBeanBooK = new FilterGradeBean.BookIDs();//内部类
        filterGradeBeanBooK.setId(bookList.get(position).getId());
        filterGradeBeanBooK.setType(bookList.get(position).getBook_name().contains("上") ? 1 : 2);
        filterGradeBean.getIds().add(filterGradeBeanBooK);
        gradeBeans.add(filterGradeBean);
    }

    public void getCourseListData(int courses_id, String token, int teacher_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", courses_id);
        params.put("teacher_id", teacher_id);
        // A POST that carries only course_id and teacher_id; the untyped callback yields the raw
        // body string, which is parsed with Gson below.
        NetUtil.getRHttp().post().apiUrl("api/Course/getCourseList").addParameter(params).build().request(new RHttpCallback(mView.getMContext(),false) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CourseTaoBean courseTaoBean = GsonUtils.fromJson(data, CourseTaoBean.class);
                // The resource list of the parsed response is handed unchanged to the fragment,
                // which builds the adapter from it.
                List<CourseTaoBean.DataDTO.ResourceDTO> resource = courseTaoBean.getData().getResource();
                mView.initCourseListData(resource);
            }

            @Override
            public void onBusinessError(int errorNo, String errorMessage) {
                super.onBusinessError(errorNo, errorMessage);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }
}
