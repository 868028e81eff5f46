/*
 * Fetches the book list and the chapter list for CourseFragment and reshapes both before handing
 * them over. getGradeList loads all books, and filterData merges consecutive books with the same
 * grade_id into FilterGradeBean groups and passes them to initGradeData. That call leads the
 * fragment to request getCourseListData, whose chapters without resources are dropped before
 * initCourseListData.
 */
package rjw.net.cnpoetry.ui.read.course;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.cnpoetry.bean.CourseBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.GradeBean;

public class CoursePresenter extends BasePresenter<CourseFragment> {

    /**
     * 获取规整的book_id,book_name,grade_id,type
     */
    public void getGradeList() {
        NetUtil.getRHttp().get()
                .apiUrl("api/Course/getBookList")
                .build()
                .request(new RHttpCallback<GradeBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(GradeBean response) {
                        // The whole data list goes to filterData, which returns without notifying
                        // the view when the list is null or empty.
                        super.onSuccess(response);
                        //数据过滤
                        filterData(response.getData());
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }
    /**
     * Starts a group from entry i: copies its book name and grade_id, adds its id as the group's
     * first BookIDs entry, and appends the group to the result list.
     */
    public void addData(FilterGradeBean filterGradeBean, List<GradeBean.DataBean> data, int i, List<FilterGradeBean> idFilterGards) {
        filterGradeBean.setBook_name(data.get(i).getBook_name());
        filterGradeBean.setGrade_id(data.get(i).getGrade_id());
        FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
        bookIDs.setId(data.get(i).getId());
        // A name containing 上 gives type 1, and anything else gives type 2.
        bookIDs.setType(data.get(i).getBook_name().contains("上") ? 1 : 2);
        filterGradeBean.getIds().add(bookIDs);
        idFilterGards.add(filterGradeBean);
    }

    public void filterData(List<GradeBean.DataBean> data) {
        if(data == null || data.size() < 1) return;
        ArrayList<FilterGradeBean> idFilterGards = new ArrayList<>();
        FilterGradeBean filterGradeBean = new FilterGradeBean();
        addData(filterGradeBean, data, 0, idFilterGards);
        // Only adjacent entries are merged: grade ids 3, 3, 4 yield two groups with the first
        // holding two ids, while 3, 4, 3 yield three groups. A group's name and grade_id come from
        // its first entry.
        for (int i = 1; i < data.size(); i++) {
            if (data.get(i).getGrade_id() == data.get(i - 1).getGrade_id()) {
                FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
                bookIDs.setId(data.get(i).getId());
                bookIDs.setType(data.get(i).getBook_name().contains("上") ? 1 : 2);
                filterGradeBean.getIds().add(bookIDs);
            } else  {
                filterGradeBean = new FilterGradeBean();
                addData(filterGradeBean, data, i, idFilterGards);
            }
        }
        mView.initGradeData(idFilterGards);
    }

    /**
     * 获取课程列表，只保留有资源的章节
     */
    public void getCourseListData(int book_id, int teacher_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", book_id);
        params.put("teacher_id", teacher_id);

        NetUtil.getRHttp().post()
                .apiUrl("api/Course/getCourseList")
                .addParameter(params)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        //数据过滤
                        CourseBean courseBean = GsonUtils.fromJson(response, CourseBean.class);

                        List<CourseBean.DataBean.ChapterBean> result = new ArrayList<>();
                        // Keeps the chapters whose resource list is non-empty, in order: resource
                        // counts 2, 0, 1 pass the first and third chapters on.
                        for(int i = 0; i < courseBean.getData().getChapter().size(); i ++) {
                            if(courseBean.getData().getChapter().get(i). getResource().size() > 0) result.add(courseBean.getData().getChapter().get(i));
                        }

                        mView.initCourseListData(result);
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
    }
}
