/*
 * Presenter for the skills fragment that sends five independent HTTP requests through the RHttp
 * builder from NetUtil and, in each onSuccess, hands the parsed bean to a matching SkillsFragment
 * method. The grade list is the exception: its response goes through filterData, which folds
 * consecutive books of the same grade into one FilterGradeBean before initGradeData receives the
 * list. Business errors and cancels only run the base callback, so the fragment is not called for
 * them. Every request reads mView for its context, so a view must be attached when a request is
 * made.
 */
package rjw.net.cnpoetry.ui.read.skills;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.BannerBean;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.GradeBean;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.SkillBean;
import rjw.net.cnpoetry.bean.TopicImgBean;

public class SkillsPresenter extends BasePresenter<SkillsFragment> {


    /**
     * 处理年级数据
     */
    public void filterData(List<GradeBean.DataBean> list) {
        // Null or empty input returns before initGradeData, so the fragment is not called at all.
        if (list == null || list.size() < 1) {
            return;
        }
        ArrayList<FilterGradeBean> arrayList = new ArrayList<>();
        FilterGradeBean filterGradeBean = new FilterGradeBean();
        // Item 0 always opens the first group, which is why the loop starts at 1 and compares each
        // item with the one before it.
        addData(filterGradeBean, list, 0, arrayList);
        for (int i = 1; i < list.size(); i++) {
            // Only adjacent items are merged. Grade ids 3,3,4,3 give three groups: the first holds
            // two book ids, and the last 3 becomes a separate group. A merged book adds only its
            // id, and the group keeps the book_name of its first item.
            if (list.get(i).getGrade_id() == list.get(i - 1).getGrade_id()) {
                FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
                bookIDs.setId(list.get(i).getId());
                // A book name containing 上 gets type 1 and any other name gets type 2. addData
                // uses the same rule.
                bookIDs.setType(list.get(i).getBook_name().contains("上") ? 1 : 2);
                filterGradeBean.getIds().add(bookIDs);
            } else {
                // A fresh bean is needed here so that later merges go into the new group and not
                // into the one already stored in arrayList.
                filterGradeBean = new FilterGradeBean();
                addData(filterGradeBean, list, i, arrayList);
            }
        }
        mView.initGradeData(arrayList);
    }

    /**
     * Copies the name and grade of item i into the bean, adds its id as the first BookIDs entry,
     * and appends the bean to the result list. The caller keeps its own reference to the same bean
     * and adds further ids to it while items keep the same grade.
     */
    public void addData(FilterGradeBean filterGradeBean, List<GradeBean.DataBean> list, int i, List<FilterGradeBean> arrayList) {
        filterGradeBean.setBook_name(list.get(i).getBook_name());
        filterGradeBean.setGrade_id(list.get(i).getGrade_id());
        FilterGradeBean.BookIDs bookIDs = new FilterGradeBean.BookIDs();
        bookIDs.setId(list.get(i).getId());
        bookIDs.setType(list.get(i).getBook_name().contains("上") ? 1 : 2);
        filterGradeBean.getIds().add(bookIDs);
        arrayList.add(filterGradeBean);
    }

    /**
     * 获取轮播图数据
     */
    public void getBannerList() {
        Map<String, Object> params = new HashMap<>();
        // The whole banner response goes to getBannerListData without filtering.
        NetUtil.getRHttp().get()
                .apiUrl("api/Index/getBanner")
                .build()
                .request(new RHttpCallback<BannerBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(BannerBean bannerBean) {
                        super.onSuccess(bannerBean);
                        mView.getBannerListData(bannerBean);
                    }
                });
    }


    /**
     * 获取消息数量
     */
    public void messageNum() {
        // Without a login no request is sent and getMessageNum is not called.
        if (!UserUtils.getInstance().isLogin(mView.getMContext())) {

            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The token is read from the stored user, and only after the login check above has passed.
        params.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        NetUtil.getRHttp()
                .apiUrl("api/Message/getMsgAllTotal")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<MessageNumBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }


                    @Override
                    public void onSuccess(MessageNumBean messageNumBean) {
                        super.onSuccess(messageNumBean);
                        mView.getMessageNum(messageNumBean);
                    }
                });
    }


    /**
     * 年级列表
     */
    public void getGradeList() {
        Map<String, Object> params = new HashMap<>();
        NetUtil.getRHttp()
                .get()
                .apiUrl("api/Course/getBookList")
                .build()
                .request(new RHttpCallback<GradeBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }


                    @Override
                    public void onSuccess(GradeBean gradeBean) {
                        super.onSuccess(gradeBean);
                        // The raw book list never reaches the fragment directly; filterData groups
                        // it and then calls initGradeData.
                        filterData(gradeBean.getData());
                    }
                });
    }


    /**
     * 获取图标
     */
    public void getTopicImgList() {
        HashMap<String,Object> values=new HashMap<>();
        NetUtil.getRHttp().get()
                .apiUrl("api/Course/getTypeList")
                .addParameter(values)
                .build()
                .request(new RHttpCallback<TopicImgBean>(mView.getMContext(),false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(TopicImgBean topicImgBean) {
                        super.onSuccess(topicImgBean);
                        mView.getTopicImgListData(topicImgBean);
                    }
                });
    }



    /**
     * 方案列表
     */
    public void getSkillListData(int page, boolean isloadmore) {
        Map<String, Object> params = new HashMap<>();
        // Pages are requested ten items at a time. page is sent exactly as the caller passes it.
        params.put("page", page);
        params.put("size", 10);
        NetUtil.getRHttp()
                .post()
                .apiUrl("api/Skill/getSkill")
                .addParameter(params)
                .build()
                .request(new RHttpCallback<SkillBean>(mView.getMContext(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }


                    @Override
                    public void onSuccess(SkillBean skillBean) {
                        super.onSuccess(skillBean);
                        // isloadmore is captured from the call and passed back unchanged with the
                        // data, so each response is paired with the mode it was requested in.
                        mView.initListData(skillBean.getData(), isloadmore);
                    }
                });

    }


}
