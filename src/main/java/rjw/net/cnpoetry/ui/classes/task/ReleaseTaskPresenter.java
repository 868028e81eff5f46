/*
 * Fetches the teacher's textbook list and the chapters of one course, then reshapes both for
 * ReleaseTaskActivity. getGradeList sends a GET and passes the response to filterData. filterData
 * merges neighbouring books that share a grade id into one FilterGradeBean, holding each book's id
 * and a volume type, and hands the merged list to the view. getCourseListData posts the course id
 * and forwards only the chapters that have at least one resource. Both results reach the screen
 * through mView once their requests complete.
 */
package rjw.net.cnpoetry.ui.classes.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.CourseBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.GradeBean;

public class ReleaseTaskPresenter extends BasePresenter<ReleaseTaskActivity> {

    /**
     * Requests the book list. A successful response goes straight to filterData, and cancel and
     * business errors are left to the base callback's handling.
     */
    public void getGradeList(String token) {
        // the token map is built but not sent with the request
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp().get().apiUrl("api/Course/getBookList").build().request(new RHttpCallback<GradeBean>(mView.getMContext(), false) {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onBusinessError(int code, String error) {
                super.onBusinessError(code, error);
            }

            @Override
            public void onSuccess(GradeBean gradeBean) {
                super.onSuccess(gradeBean);
                filterData(gradeBean.getData());
            }
        });
    }

    /**
     * 过滤套书，去两份
     *
     * @param gradeBeans
     */
    public void filterData(List<GradeBean.DataBean> gradeBeans) {
        // Only neighbouring entries are merged. Grade ids 3, 3, 4 give two groups, the first
        // holding two BookIDs, while 3, 4, 3 gives three groups. Null or empty input returns
        // without calling the view at all.
        if (gradeBeans == null || gradeBeans.size() < 1) return;
        ArrayList<FilterGradeBean> filterGradeBeans = new ArrayList<>();
        // addData puts gradeBean into the result list before any later books are appended to it,
        // so books added afterwards still show up in that list entry.
        FilterGradeBean gradeBean = new FilterGradeBean();
        addData(gradeBean, gradeBeans, 0, filterGradeBeans);
        for (int i = 1; i < gradeBeans.size(); i++) {
            if (gradeBeans.get(i).getGrade_id() == gradeBeans.get(i - 1).getGrade_id()) {
                FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
                bookIDs.setId(gradeBeans.get(i).getId());
                bookIDs.setType(gradeBeans.get(i).getBook_name().contains("上") ? 1 : 2);
                gradeBean.getIds().add(bookIDs);
            } else {
                gradeBean = new FilterGradeBean();
                addData(gradeBean, gradeBeans, i, filterGradeBeans);
            }
        }
        mView.initGradeData(filterGradeBeans);
    }

    /**
     * Copies the name and grade id of the entry at index into today and adds that entry's id as
     * the first BookIDs. The type is 1 if the name contains 上, otherwise 2. It then appends today
     * to tomorrow.
     */
    public void addData(FilterGradeBean today, List<GradeBean.DataBean> gradeBeans, int index, List<FilterGradeBean> tomorrow) {
        today.setBook_name(gradeBeans.get(index).getBook_name());
        today.setGrade_id(gradeBeans.get(index).getGrade_id());
        FilterGradeBean.BookIDs bookIDs1 = new FilterGradeBean.BookIDs();
        bookIDs1.setId(gradeBeans.get(index).getId());
        bookIDs1.setType(gradeBeans.get(index).getBook_name().contains("上") ? 1 : 2);
        today.getIds().add(bookIDs1);
        tomorrow.add(today);
    }

    public void getCourseListData(final int book_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", book_id);
        NetUtil.getRHttp().post().apiUrl("api/Course/getCourseList").addParameter(params).build().request(new RHttpCallback<CourseBean>(mView.getMContext(), false) {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onBusinessError(int code, String error) {
                super.onBusinessError(code, error);
            }

            @Override
            public void onSuccess(CourseBean bean) {
                super.onSuccess(bean);
                // Chapters with an empty resource list are dropped before the list reaches the
                // view.
                List<CourseBean.DataBean.ChapterBean> chapter = new ArrayList<>();
                for (int i = 0; i < bean.getData().getChapter().size(); i++) {
                    if (bean.getData().getChapter().get(i).getResource().size() > 0) {
                        chapter.add(bean.getData().getChapter().get(i));
                    }
                }
                mView.initCourseListData(chapter);
            }
        });
    }
}
