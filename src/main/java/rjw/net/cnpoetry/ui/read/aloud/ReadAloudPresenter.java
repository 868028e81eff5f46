/*
 * Makes the network requests for ReadAloudFragment and hands each parsed result back to it through
 * mView. The book list from getGradeList is regrouped by filterData into one FilterGradeBean per
 * run of consecutive entries sharing a grade_id. The fragment turns those groups into its grade
 * label and a course-list request. getRecentRead and messageNum return at once while no user is
 * logged in, and every onCancel and onBusinessError override only calls RHttpCallback's own
 * handling.
 */
package rjw.net.cnpoetry.ui.read.aloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.CourseTaoBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.GradeBean;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.RecentReadListBean;

public class ReadAloudPresenter extends BasePresenter<ReadAloudFragment> {

    /**
     * 根据Grade 的数据进行筛选
     */
    public void filterData(List<GradeBean.DataBean> gradeBeans) {
        // Null or empty input returns without calling the view, so the grade label and course list
        // stay as they were.
        if (gradeBeans == null || gradeBeans.size() < 1) {
            return;
        }
        ArrayList<FilterGradeBean> filterGradeBeans = new ArrayList<>();
        FilterGradeBean filterGradeBean = new FilterGradeBean();
        // The first entry always starts the first group; the loop below begins at index 1.
        addData(filterGradeBean, gradeBeans, 0, filterGradeBeans);
        //挨个挨个比较 grade_id ,相同grade_id 的归为一类，不同grade_id的，填加
        //filterGradeBean 动态进行添加数据，如果都相同，就直接添加到下面的ids里面，如果不同，那就filterGradeBean是新的了，然后加入
        //前后两条进行比较
        for (int i = 1; i < gradeBeans.size(); i++) {
            // Each entry is compared only with the one before it, so grouping depends on the
            // server's order. For example, (grade 1, id 10, name with 上), (grade 1, id 11), (grade
            // 2, id 12, with 上) give group 1 with ids 10 (type 1) and 11 (type 2), and group 2
            // with id 12 (type 1). A grade_id that reappears later, not next to its match, starts
            // a separate group.
            if (gradeBeans.get(i).getGrade_id() == gradeBeans.get(i-1).getGrade_id()) {
                FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
                bookIDs.setId(gradeBeans.get(i).getId());
                // Type 1 when the name contains 上, else 2; the fragment shows these as 上册 and 下册.
                bookIDs.setType(gradeBeans.get(i).getBook_name().contains("上") ? 1 : 2);
                filterGradeBean.getIds().add(bookIDs);
            }else {
                // The variable now points to the new group, so later same-grade entries are added
                // to it.
                filterGradeBean = new FilterGradeBean();
                addData(filterGradeBean, gradeBeans, i, filterGradeBeans);
            }
        }
        mView.initGradeData(filterGradeBeans);
    }

    public void addData(FilterGradeBean filterGradeBean, List<GradeBean.DataBean> gradeBeans, int i, List<FilterGradeBean> filterGradeBeans) {
        // The group takes its name and grade id from the entry at index i and is added to the list
        // at once. Ids added later to the same object therefore show up in the list entry.
        filterGradeBean.setBook_name(gradeBeans.get(i).getBook_name());
        filterGradeBean.setGrade_id(gradeBeans.get(i).getGrade_id());
        FilterGradeBean.BookIDs bookIDs2 = new FilterGradeBean.BookIDs();
        bookIDs2.setId(gradeBeans.get(i).getId());
        bookIDs2.setType(gradeBeans.get(i).getBook_name().contains("上") ? 1 : 2);
        filterGradeBean.getIds().add(bookIDs2);
        filterGradeBeans.add(filterGradeBean);
    }

    //获取课程的详情
    public void getCourseInfoData(int rid, String token){
        // Sends token and r_id; a response with data opens AudioActivity through intentAudio.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", token);
        map.put("r_id",rid);
        NetUtil.getRHttp()
                .post()
                .apiUrl("api/Course/getResourceInfo")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<PoetryBean>(mView.getMContext(), false) {


                    @Override
                    public void onSuccess(PoetryBean bean) {
                        super.onSuccess(bean);
                        // A null bean or null data ends the call silently, with no navigation.
                        if (null != bean && null!=bean.getData()) {
                            mView.intentAudio(bean);
                        }

                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }
                });
    }


    //获取课程的list
    public void getCourseListData(int course_id, String token, int teacher_id) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The request body holds course_id and teacher_id.
        map.put("course_id", course_id);
        map.put("teacher_id", teacher_id);
        NetUtil.getRHttp()
                .post()
                .apiUrl("api/Course/getCourseList")
                .addParameter(map)
                .build()
                .request(new RHttpCallback(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(String respData) {
                        super.onSuccess(respData);
                        // The response is parsed from the raw string; one without data leaves
                        // the list as it is.
                        CourseTaoBean courseTaoBean = GsonUtils.fromJson(respData, CourseTaoBean.class);
                        if (courseTaoBean.getData() == null) {
                            return;
                        }
                        List<CourseTaoBean.DataDTO.ResourceDTO> ResourceDTOList = courseTaoBean.getData().getResource();
                        mView.initCourseListData(ResourceDTOList);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }
                });
    }

        //获取年级的Grade 数据
    public void getGradeList() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Plain GET with no parameters; the whole book list comes back and goes to filterData.
        NetUtil.getRHttp()
                .get()
                .apiUrl("api/Course/getBookList")
                .build()
                .request(new RHttpCallback<GradeBean>(mView.getMContext(), false) {

                    @Override
                    public void onSuccess(GradeBean bean) {
                        super.onSuccess(bean);
                        filterData(bean.getData());
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }
                });
    }

    public void getRecentRead() {
        // When not logged in the request is skipped, so initRecentRead never runs and
        // hasRecentData stays false.
        if (!UserUtils.getInstance().isLogin(mView.getActivity())) {
        return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The token is read from the stored user object.
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        map.put("status", 0);
        NetUtil.getRHttp()
        .post()
        .apiUrl("index.php/api/Readaloud/readAloudList")
        .addParameter(map)
        .build()
        .request(new RHttpCallback<RecentReadListBean>(mView.getMContext(), false) {

        @Override
        public void onSuccess(RecentReadListBean bean) {
        super.onSuccess(bean);
            if(bean!=null){
                mView.initRecentRead(bean);
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

        @Override
        public void onBusinessError(int code, String message) {
            super.onBusinessError(code, message);
        }
        });
    }


    //消息数量的请求
    public void messageNum() {
        // When not logged in no request is made and the badge is left untouched.
        if (!UserUtils.getInstance().isLogin(mView.getActivity())) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        // No post() or get() is called on this chain, so the builder's default HTTP method
        // applies.
        NetUtil.getRHttp()
                .apiUrl("api/Message/getMsgAllTotal")
                .addParameter(map)
                .build()
                .request(new RHttpCallback<MessageNumBean>(mView.getMContext(), false) {

                    @Override
                    public void onSuccess(MessageNumBean bean) {
                        super.onSuccess(bean);
                        // Hands the bean to getMessageNum, which sets the badge and closes the
                        // loading dialog.
                        mView.getMessageNum(bean);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                    }
                });
    }

}
