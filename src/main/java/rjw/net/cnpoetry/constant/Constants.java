/*
 * Gathers the app's shared values in one place: base addresses, relative endpoint paths, integer
 * codes for intents, service pages, detail types, searches and messages, and string keys. Most
 * entries are plain literals. One entry is a shared list created when the interface is
 * initialized. Related endpoints often appear in pairs, such as add and remove or like and unlike,
 * that differ only in their final segment.
 */
package rjw.net.cnpoetry.constant;

import java.util.ArrayList;
import java.util.List;

import rjw.net.cnpoetry.bean.AnswerBean;

/**
 * Every field declared in an interface is implicitly public, static and final, so values are read
 * as Constants.NAME or directly by any implementing class. The int and String literal fields are
 * compile-time constants that Java copies into each class that reads them, so a changed value
 * reaches those readers only after they are recompiled.
 */
public interface Constants {

    /**
     * 基础接口
     */
    String WXSHARE="http://app.poetryapp.example/vociepoem/audition.html?";

    /**
     * Ends with a slash, while none of the relative paths below begin with one, so appending a
     * path to this base by plain concatenation gives exactly one separator.
     */
    String BASE_URL= "http://api.examplecorp.example/";

    /**
     * The only other base here; UPBIGDATA is the one path below that begins with neither api/ nor
     * index.php/api/.
     */
    String BASE_BIGDATA= "http://203.0.113.10:30002/";
    
    String BASE_URL_TEST= " http://app.poetryapp.example/";

    /**
     * The four intent codes, 1, 2 and 4 here and STUDENTTASK_INTENT = 3 further down, are pairwise
     * distinct, so a single switch can branch on all of them; any new code must avoid these
     * values.
     */
    int AUDIORECORD_INTENT=1;

    int HISRECORD_INTENT=2;

    int COLLECTIONRECORD_INTENT=4;

    String PARTNER_ID = "YOUR_PARTNER_ID";

    String PREPAY_ID = "";

    String WX_APPID = "YOUR_WX_APP_ID";

    String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    String USER_STORAGE = "user_storage";

    String REMEMBER_PWD = "rememberPwd";

    /**
     * 登录
     **/
    String LOGIN = "api/user/login";

    /**
     * 手机号登录
     **/
    String MOBILE_LOGIN = "api/user/mobilelogin";

    /**
     * 注册
     **/
    String REGISTER_STUDENT = "api/user/register";

    /**
     * 短信验证码
     **/
    String GET_SMS_CODE = "api/sms/send";

    /**
     * 短信验证码类型
     **/
    String CODE_REGISTER = "register";

    /**
     * Same text as the final segment of MOBILE_LOGIN, just as CODE_REGISTER matches the end of
     * REGISTER_STUDENT; the strings are independent, so editing a path does not change these
     * values.
     */
    String CODE_MOBILE_LOGIN = "mobilelogin";

    String CODE_CHANGE_MOBILE = "changemobile";

    /**
     * 验证短信验证码
     **/
    String CHECK_SMS = "api/Sms/check";

    /**
     * 重置密码
     **/
    String RESET_PWD = "api/user/resetpwd";

    /**
     * 修改用户信息
     **/
    String MODIFY_PROFILE = "api/user/profile";

    /**
     * 后台返回注册码-老师注册
     */
    String REGISTERED_TEACHER="index.php/api/Userteacher/setIdentity";


    /**
     * 后台返回注册码-学生注册
     */
    String REGISTERED_STUDENT="index.php/api/Userstudent/setIdentity";

    /**
     * 发布作业
     */
    String RELEASE_TASK="index.php/api/assign/saveAssign";

    /**
     * 检查版本更新
     */
    String CHECK_VERSION = "api/all/get_update_version";

    /**
     * 获取用户数据
     */
    String GET_USER_INFO = "api/user/getUser";

    /**
     * Repeats GET_USER_INFO's path behind an index.php/ prefix; the two are separate strings, so a
     * change to one does not reach the other.
     */
    String POST_USERDATA = "index.php/api/user/getUser";

    /**
     * 首页双图banner
     */
    String BANNER_LIST="api/Index/getBanner";


    /**
     * 首页诗词课程
     */
    String POST_COURSELIST="api/Course/getCourseList";

    /**
     * 课程详情
     */
    String POST_COURSEINFO="api/Course/getResourceInfo";

    /**
     * 课程鉴赏
     */
    String POST_APPRECIATION="index.php/api/Course/getResourceAnalysis";

    /**
     * 伴奏库
     */
    String POST_GETMUSIC="index.php/api/Musicvolume/getMusicList";


    /**
     * 老师介绍
     */
    String POST_TEACHERINFO="index.php/api/Course/getTeacherInfo";
    /**
     * 课程评论列表
     */
    String POST_COMMENTLIST="index.php/api/Course/getResourceDiscuss";

    /**
     * 课后作业列表
     */
    String POST_TODAYEXERCISE="index.php/api/user/getExercise";

    /**
     * 每次点进去就上传学习记录的课程学习记录
     */
    String POST_LEARN_COURSE="index.php/api/Course/LearningRecord";

    /**
     * 每次点进去就上传学习记录的技巧学习记录
     **/
    String POST_LEARN_SKILL="index.php/api/skill/LearningRecord";

    /**
     * 课程评论点赞
     */
    String POST_LIKEUSER="index.php/api/Course/DiscussLike";

    /**
     * 课程评论取消点赞
     */
    String POST_UNLIKEUSER="index.php/api/Course/DiscussLikeDel";

    /**
     * 技巧评论点赞
     */
    String POST_LIKEUSERSKILL="index.php/api/skill/DiscussLike";

    /**
     * 技巧评论取消点赞
     */
    String POST_UNLIKEUSERSKILL="index.php/api/skill/DiscussLikeDel";

    /**
     * 评论课程的二级评论详情列表
     */
    String POST_CORSESONCOMMENT="index.php/api/course/getResourceDiscussSon";

    /**
     * 评论技巧的二级评论详情列表
     */
    String POST_SKILLSONCOMMENT="index.php/api/skill/getSkillDiscussSon";

    /**
     * 课程点赞
     */
    String POST_LIKECOURSE="index.php/api/Course/UserLikeAdd";

    /**
     * 课程取消点赞
     */
    String POST_UNLIKECOURSE="index.php/api/Course/UserLikeCancel";

    /**
     * 技巧点赞
     */
    String POST_LIKESKILL="index.php/api/skill/UserLikeAdd";

    /**
     * 技巧取消点赞
     */
    String POST_UNLIKESKILL="index.php/api/skill/UserLikeCancel";


    /**
     * 课程评论
     */
    String POST_COURSECOMMENT="index.php/api/Course/UserDiscussAdd";

    /**
     * 课程评论删除
     */
    String POST_COURSECOMMENTDEL="index.php/api/Course/UserDiscussDel";

    /**
     * 技巧评论
     */
    String POST_SKILLCOMMENT="index.php/api/skill/UserDiscussAdd";

    /**
     * 技巧评论删除
     */
    String POST_SKILLCOMMENTDEL="index.php/api/skill/UserDiscussDel";

    /**
     * 课程收藏
     */
    String POST_COLLECTIONCOURSE="index.php/api/Course/UserCollectAdd";

    /**
     * 课程取消收藏
     */
    String POST_UNCOLLECTIONCOURSE="index.php/api/Course/UserCollectDel";

    /**
     * 技巧收藏
     */
    String POST_COLLECTIONSKILL="index.php/api/skill/skillCollect";

    /**
     * 技巧取消收藏
     */
    String POST_UNCOLLECTIONSKILL="index.php/api/skill/skillCollectDel";



    /**
     * 技巧列表
     */
    String POST_SKILLLIST="api/Skill/getSkill";


    /**
     * 课程分类列表
     */
    String POST_BOOKLIST="api/Course/getBookList";


    /**
     * 技巧评论列表
     */
    String POST_COMMENTLISTSKILL="index.php/api/skill/getResourceDiscuss";

    /**
     * 技巧详情
     */
    String POST_SKILLINFO="api/skill/getSkillInfo";

    /**
     * 收藏视频
     */
    String POST_COLLECT_VIDEO="index.php/api/Collect/collectSave";

    /**
     * 取消收藏视频
     */
    String POST_UNCOLLECT_VIDEO="index.php/api/Collect/collectRemove";

    /**
     * 班圈点赞
     */
    String POST_LIKEUSERWORK = "index.php/api/Share/shareDiscussLike";

    /**
     * 班圈取消点赞
     */
    String POST_UNLIKEUSERWORK = "index.php/api/Share/ShareDiscussLikeRemove";

    /**
     * 收藏班圈
     */
    String POST_COLLECT_WORK = "index.php/api/Share/shareGetCollect";

    /**
     * 取消收藏班圈
     */
    String POST_UNCOLLECT_WORK = "index.php/api/Share/shareCancelCollect";

    /**
     * 收藏列表
     */
    String POST_COLLECTVIDEO_LIST="index.php/api/collect/collectList";

    /**
     * 朗读列表
     */
    String POST_WEEKREAD="index.php/api/Readaloud/readAloudList";


    /**
     * 课程收藏列表
     */
    String USER_COLLECTION_LIST = "api/Course/UserCollectList";

    /**
     * 技巧收藏列表
     */
    String SKILL_COLLECTION_LIST = "api/skill/skillCollectList";

    /**
     * 取消收藏
     */
    String CANCEL_COLLECTION = "api/Course/UserCollectDel";

    /**
     * 取消收藏
     */
    String CANCEL_SKILL_COLLECTION = "api/skill/skillCollectDel";


    /**
     * 课程主题称号
     */
    String TOPIC_COURSE = "api/Course/getResourceTypeList";

    /**
     * 课程主题图标
     */
    String TOPIC_IMG = "api/Course/getTypeList";

    /**
     * 老师的评论状态 ---- type:1 学习版  type:2 技巧版
     */
    String STUDENTS_TEACHER = "index.php/api/Userclass/getClassStatus";

    /**
     * 课程底部列表类型
     */
    int COMMENT_TYPE_MAIN = 1;

    /**
     * 评论课程二级以及下级的评论
     */
    int COMMENT_TYPE_USER = 2;

    /**
     * The service-type codes are 1, 2 and 4; SERVICEURL, PRIVACYURL and KEFUURL further down are
     * separate strings, and nothing in this interface ties a code to its address.
     */
    int SERVICETYPE_SERVICE=1;


    int SERVICETYPE_PRIVACY=2;
    int SERVICETYPE_KEFU=4;

    /**
     * Already carries a query string, so any further parameter would be joined with an ampersand
     * rather than a question mark.
     */
    String FEEDBACKURL ="https://portal.examplecorp.example/portal/index/tousu?type=gushici" ;

    /**课程详情内容**/
    String COURSE_DETAIL_DATA="courseDetailData";

    /**
     * DETAIL_TYPE_TEACHER_XUE, DETAIL_TYPE_TEACHER and DETAIL_TYPE_READ all equal 1, and
     * DETAIL_TYPE_TEACHER2, DETAIL_TYPE_TEACHER2_LI and DETAIL_TYPE_SKILL all equal 2. A receiver
     * that holds only the int cannot tell names that share a value apart, and Java rejects two of
     * them as case labels in one switch.
     */
    int DETAIL_TYPE_TEACHER_XUE=1;

    int DETAIL_TYPE_TEACHER=1;

    int DETAIL_TYPE_TEACHER2=2;

    int DETAIL_TYPE_TEACHER2_LI=2;

    int DETAIL_TYPE_SKILL=2;

    int DETAIL_TYPE_READ=1;

    /**
     * The only detail type equal to 3; WORDSTYPE_ABOUT just below uses the same number but belongs
     * to a different name group.
     */
    int DETAIL_TYPE_READ_PRODUCT=3;

    int WORDSTYPE_ABOUT=3;

    String PRIVACYURL =   "http://app.poetryapp.example/clause/agreement.html" ;

    String SERVICEURL =  "http://app.poetryapp.example/clause/service.html" ;

    String KEFUURL =  "http://support.examplecorp.example/chat.html" ;

    /**
     * [讨论] 我关注的人
     */
    String FOLLOWLIST = "index.php/api/fans/fansFocusList";

    /**
     * [讨论] 关注我的人
     */
    String FANSLIST = "index.php/api/fans/fansList";

    /**
     * [讨论] 粉丝数据统计
     */
    String USERFOLFANSCOUNT = "index.php/api/fans/fansTotal";

    /**
     * [讨论] 关注用户
     */
    String SUBSCRIBESB = "index.php/api/Fans/fansFocus";

    /**
     * [讨论] 取消关注用户
     */
    String UNSUBSCRIBESB = "index.php/api/Fans/fansUnfollow";

    /**
     * 学生加入班级
     */
    String STUDENTAJOINCLASS = "index.php/api/Userclass/studentAddClass";

    /**
     * 学生获取年级列表
     */
    String GRADELIST = "index.php/api/Grade/getGradeList";

    /**
     * 学生退出班级，老师删除班级里面的学生
     */
    String EXITCLASS = "index.php/api/Userclass/studentOutClass";

    /**
     * 学生的班级列表更新
     */
    int REQUESTCODE = 1001;


    /**
     * 老师获取班级列表
     */
    String GETCLASSLISTFORTEACHER = "index.php/api/Userclass/getClassList";

    /**
     * 老师删除班级的学生
     */
    String DELSTUDENTS_TEACHER = "index.php/api/Userclass/delStudent";

    /**
     * 老师删除班级任务
     */
    String DELTASK_TEACHER = "index.php/api/Assign/removeAssign";

    /**
     * 老师获取班级任务
     */
    String GETTASKLIST_TEACHER = "index.php/api/Assign/getAssignListTeacher";

    /**
     * 老师创建班级
     */
    int TEACHERCREATENCODE = 1010;

    /**
     * 注册使用邀请码来进行注册
     */
    int STUDENTJIOINCODE = 1009;


    /**
     * 发布任务成功
     */

    int RELEASETASK_SUCCESSED = 1011;


    /**
     * 作品评论列表
     */
    String WORKSCOMMENTLIST = "index.php/api/Share/shareGetDiscussAll";

    /**
     * 热门作品
     */
    String POPULARWORKS = "index.php/api/Share/getHotShare";

    /**
     * 大家都在关注
     */
    String FOLLOWWORKS = "index.php/api/Share/getFansShare";

    /**
     * 提交朗读成绩
     */
    String POST_SUBMITREADSCORE= "index.php/api/Readaloud/readAloudAdd";


    /**
     * 班级作品
     */
    String CLASSWORKS = "index.php/api/Share/getClassRing";

    /**
     * 删除作品
     */
    String DELETEWORKS = "index.php/api/Share/shareRemove";

    /**
     * 热门作品删除
     */
    String POPULAREMOVE = "index.php/api/Share/removeHot";

    /**
     * 诗词作品详情点赞
     */
    String WORKSLIKE = "index.php/api/Share/shareLike";

    /**
     * 诗词作品详情点赞移除
     */
    String WORKSUNLIKE = "index.php/api/Share/shareCancelLike";



    /**
     * 作品取消收藏
     * // shareCancelCollect
     */
    String WORKSUNCOLL = "index.php/api/Share/shareCancelCollect";


    /**
     * Counterpart of WORKSUNCOLL, whose path is exactly the same string as POST_UNCOLLECT_WORK;
     * POST_COLLECT_WORK points at shareGetCollect, not at this shareCollect path.
     */
    String WORKSCOLL ="index.php/api/Share/shareCollect" ;

    /**
     * 分享外链添加
     */
    String OUTERSHARE ="index.php/api/share/outerShare" ;

    /**
     * Shares the index.php/api/Share/ prefix with WORKSCOMMENTLIST, which ends in
     * shareGetDiscussAll; the two differ only in the final action segment.
     */
    String WORKSCOMMENT="index.php/api/Share/shareDiscuss";
    /**
     * 批量移除收藏
     */
    String POST_REMOVEMANYCOLLECTION = "index.php/api/Collect/collectManyRemove";

    /**
     * 作品详情信息
     */
    String READPRODUCT = "index.php/api/share/getShareInfo";

    /**
     * 定时上传视频记录
     */
    String POST_ADDLEARNINGTIME = "index.php/api/user/LearningTimeLog";


    /**
     * 作品详情
     */
    String  READRESULTDETAIL="index.php/api/Readaloud/readAloudInfo";

    /**
     * 头像墙
     */
    String RANKINGFIFTY="index.php/api/share/getTodayShare";

    /**
     * 记录朗读作品的浏览次数
     */
    String RECORDPLAYCOUNT = "index.php/api/Share/setPlayTotal";


    /**
     * 大家都在搜---搜索词条
     */
    String HOTSEARCH = "index.php/api/Search/getHotSearch";
    /**
     * 热门朗读资源
     */
    String HOTSEARCH_READ = "index.php/api/Readaloud/getHotResource";

    /**
     * 搜索
     */
    String GETSEARCH = "index.php/api/Search/getSearch";

    /**
     * 搜索历史
     */
    String GETSEARCHHIS = "index.php/api/Search/getSearchLog";

    /**
     * 删除搜索历史
     */
    String DELSEARCH = "index.php/api/Search/removeSearchLog";



    /**
     * 作品公开/保护
     */
    String SETSHARETYPE = "index.php/api/share/setPower";

    /**
     * 朗读搜索
     */
    int READSEARCH =1;
    /**
     * 首页搜索
     */
    int HOMESEARCH =2;

    /**
     * Sibling of PRIVACY_WORK just below; both use the index.php/api/Share/ prefix, and their
     * action names differ only in Public versus Protected.
     */
    String PUBLICWORKS = "index.php/api/Share/getUserPublicProduction";
    /**
     * 专属作品
     */
    String PRIVACY_WORK = "index.php/api/Share/getUserProtectedProduction";

    /***创建班级**/
    String CREATECLASS="index.php/api/Userclass/setClass";

    /**
     * Uses the same Userclass controller as CREATECLASS above and DEFAULTCLASSNAME below, and as
     * GETCLASSLISTFORTEACHER, STUDENTAJOINCLASS and EXITCLASS.
     */
    String UPDATECLASS="index.php/api/Userclass/updateClass";


    String DEFAULTCLASSNAME="index.php/api/Userclass/getDefaultClassNameList";


    /**
     * 大数据上传
     */
    String UPBIGDATA="background/heatSaveOrUpdate";

    /**
     * DAYTASKLIST, FINISHTASK, GETWEEKCHECKINBASEINFO and GETTASKSCORE all sit under
     * index.php/api/Scoretask/, while GETWEEKTASK goes to the Assign controller that the
     * class-task paths use.
     */
    String DAYTASKLIST="index.php/api/Scoretask/getTaskList";

    String GETWEEKTASK="index.php/api/Assign/getAssignWeekListStudent";

    String FINISHTASK="index.php/api/Scoretask/FinishTask";

    String USERINTEGRALBASEINFO="index.php/api/user/getUserScoreLevel";

    String GETWEEKCHECKINBASEINFO="index.php/api/Scoretask/getUserWeerSign";

    String INTEGRALETAIL="index.php/api/score/getScoreLogList";

    String LEVELEXPLANATION="index.php/api/Score/getScoreTypeList";

    String GETTASKSCORE="index.php/api/Scoretask/getScore";

    /**
     * Ends in getUserInfo, unlike GET_USER_INFO and POST_USERDATA, which both end in getUser; the
     * names are not interchangeable.
     */
    String OTHERUSERINFO="index.php/api/user/getUserInfo";

    String LOGOUT="index.php/api/user/userOff";

    String GETVIP="index.php/api/vip/getVip";

    String VIPTYPE="index.php/api/vip/getVipTypeList";


    String VIPPAYORDER="index.php/api/order/payOrder";

    String ICCARDACTIVE="index.php/api/user/iccradActive";


    String ICCARDREGISTER="index.php/api/user/IccradRegister";


    /**
     * 获取学生作业列表
     */
    String GETALLTASK="index.php/api/Assign/getAssignListStudent";

    /**
     * 获取未完成任务列表
     */
    String UNDOALLTASK="index.php/api/Assign/getUnfinishedAssignList";

    /**
     * 老师任务列表
     */
    String TEACHERTASKLIST="index.php/api/Assign/getTeacherAssignAll";

    /**
     * 老师任务删除
     */
    String TEACHERTASKDELETE="index.php/api/Assign/removeAssign";


    /**
     * 学生任务具体详情
     */
    String TASKDETAIL="index.php/api/assign/getAssignInfo";


    /**
     * 任务提交
     */
    String RECENTREADSUBMIT="index.php/api/Readaloud/addAloudLog";

    /**
     * 最近朗读
     */
    String RECENTREAD="index.php/api/Readaloud/readAloudList";

    /**
     * 生成外链
     */
    String GETOUTERSHARE="index.php/api/share/getOuterShare";

    /**
     * 消息数-------未读---已读
     */
    String MESSAGE_NUM = "api/Message/getMsgAllTotal";

    /**
     * 任务题目---开始答题
     */
    String EXERCISESLIST="index.php/api/Exercise/getQuestionList";



    /**
     * 获取练习结果--根据提交的结果
     */
    String EXERCISESRESULT="index.php/api/Exercise/getExerciseInfo";


    /**
     * 提交练习
     */
    String EXERCISESSUBMIT="index.php/api/Exercise/doWork";


    /**
     * Paired with EXERCISESCOLLECTDEL below; both sit under index.php/api/Exercise/ alongside the
     * question-list, result and submit paths.
     */
    String EXERCISESCOLLECT="index.php/api/Exercise/addQuestionCollect";

    /**
     * 取消收藏
     */
    String EXERCISESCOLLECTDEL="index.php/api/Exercise/delQuestionCollect";


    /**
     * 学习统计
     */
    String POST_WEEKEXERCISE= "index.php/api/user/getStatisticalLearning";

    /**
     * 消息是否已读
     */
    String MESSAGE_UNREAD = "api/Message/getMsgTotal";

    /**
     * 设置已读
     */
    String SET_READ_STATE = "api/Message/setRead";

    /**
     * 消息列表
     */
    String MESSAGE_LIST_DATA = "api/Message/getMsgList";

    /**
     * 分享的内容...
     */
    String SHARE_CONTENT = "\n\n以诗会友，曲水流觞";




    String DOWNLOAD_NAME = "examplecorp_phone_cnpoetry";


    /**
     * As an interface field this reference is static and final, but the ArrayList itself is
     * mutable. Every class that touches it shares one list for the life of the process, and
     * entries added in one place stay visible everywhere until they are removed. ArrayList is not
     * synchronized, so access from several threads needs outside locking.
     */
    List<AnswerBean.SubmitContentDTO> mSubmitContentDTOS= new ArrayList<>();


    /**
     * 学生任务
     */
    int STUDENTTASK_INTENT =3;


    /**
     * 老师知识库内培训id
     */

    String shared_course="course_teacher";


    /**
     * Of these three key strings, only key_readCount repeats the key_ prefix in its value as well
     * as in its name.
     */
    String key_poetryGrade = "poetryGrade";
    String key_readCount = "key_readCount";
    String key_checkinTime = "checkinTime";


    /**消息类型**/
    int MESSAGE_TYPE1=1;

    int MESSAGE_TYPE2=2;

    /**
     * MESSAGE_TYPE1 to MESSAGE_TYPE3 take the values 1, 2 and 3 with no gaps.
     */
    int MESSAGE_TYPE3=3;

    /**
     * 个人中心1-代表查看自己2-查看他人
     */
    int PERSONALCENTER_MYSELEF=1;

}
