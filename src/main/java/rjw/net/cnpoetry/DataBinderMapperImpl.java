/*
 * Maps this module's Android layout resources to their data-binding classes, and translates
 * between view tags, layout ids and binding-variable names. A static table turns each of 96
 * registered R.layout ids into a local number from 1 to 96. getDataBinder uses that number to pick
 * one of two switch methods, checks that the root view's tag names the same layout, and constructs
 * the matching binding. getLayoutId goes the other way, from a tag string to an R.layout id
 * through a HashMap, and convertBrIdToString reads a fixed table of variable names.
 * collectDependencies returns four more mappers from other packages.
 */
package rjw.net.cnpoetry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rjw.net.cnpoetry.databinding.ActivityAboutUsBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityAccountBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityAccountSecurityBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityAudioBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityAudioReslultBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityBgMusicBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityCollectionBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityCreateClassBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityCreateClassCountBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityCreateClassNameBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityCreateGradelistBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityDetailCommentBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityExerciseBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityExerciseResultBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityFeedBackBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityGradeSelectionBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityHistoryBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityIcCardactiveBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityIntegralBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityJoinClassBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityLevelExplanationBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityLoginBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityLogoutBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityMainBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityManageStudentsBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityMessageBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityPayBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityPersonalCenterBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityPoetryDetailBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityProfessorBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityRankingListBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityReleaseTaskBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityReleaseTaskSettingBindingImpl;
import rjw.net.cnpoetry.databinding.ActivitySearchBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityServiceBindingImpl;
import rjw.net.cnpoetry.databinding.ActivitySettingBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityShareBindingImpl;
import rjw.net.cnpoetry.databinding.ActivitySplashBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityStudentAllTaskBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityStudentExitClassBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityStudentTaskListBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityStudentUndoBindingImpl;
import rjw.net.cnpoetry.databinding.ActivitySubscribeBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTaskDeatilBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTaskManagementBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTaskRuleBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTeacherInfoBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTeacherclassesBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTextAppreciationBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityTopicBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityVipBindingImpl;
import rjw.net.cnpoetry.databinding.ActivityWordsBindingImpl;
import rjw.net.cnpoetry.databinding.CourseFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.CoursesFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.DialogCommentBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentAppreciationBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentClassesBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentClassesworksBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentClassforteacherBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentCollectioncourseBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentCollectionskillBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentCommentBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentDaytaskBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentExerciseBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentFindBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentFirstForgotPwdBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentFollowlistBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentForgotPwdBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentIntegralDetailBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentPopularworksBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentPravacyBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentPublicworkBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentReadaloudBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentSecondForgotPwdBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentTaskforteacherBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentTaskrecordBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentTodayRankingBindingImpl;
import rjw.net.cnpoetry.databinding.FragmentWeekRankingBindingImpl;
import rjw.net.cnpoetry.databinding.GreatMessageFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.HistoryExerciseItemRecyclerBindingImpl;
import rjw.net.cnpoetry.databinding.HistoryReadItemRecyclerBindingImpl;
import rjw.net.cnpoetry.databinding.ItemExerciseSelectorBindingImpl;
import rjw.net.cnpoetry.databinding.LayoutExerciseGapFillingBindingImpl;
import rjw.net.cnpoetry.databinding.LayoutExerciseSelectorBindingImpl;
import rjw.net.cnpoetry.databinding.LayoutExerciseTrueOrFalseBindingImpl;
import rjw.net.cnpoetry.databinding.LayoutSmartrefreshBindingImpl;
import rjw.net.cnpoetry.databinding.LoginFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.MineFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.ReadFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.RegisterFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.ReplyMessageFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.SkillFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.SkillsFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.SystemMessageFragmentBindingImpl;
import rjw.net.cnpoetry.databinding.ViewMessageWhiteBindingImpl;
import rjw.net.cnpoetry.databinding.ViewSectionBindingImpl;

/**
 * Holds no instance state: every table is static and filled once in a static initialiser when its
 * class is first loaded, so all instances share them and creating one costs nothing. The tables
 * must stay in step. A layout present in INTERNAL_LAYOUT_ID_LOOKUP needs a LAYOUT_ constant, a
 * case in the switch method for its block, and a tag string in InnerLayoutIdLookup identical to
 * the one its case checks. Without a case, getDataBinder returns null for that layout; with a
 * mismatched tag string, binding a correctly tagged view throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 96 without gaps, in alphabetical order of layout name. They
   * must stay above zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * treats 0 or less as an unknown layout. A number's value also decides which switch method
   * handles it: numbers 1 to 50 go to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 3;

  private static final int LAYOUT_ACTIVITYAUDIO = 4;

  private static final int LAYOUT_ACTIVITYAUDIORESLULT = 5;

  private static final int LAYOUT_ACTIVITYBGMUSIC = 6;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 7;

  private static final int LAYOUT_ACTIVITYCREATECLASS = 8;

  private static final int LAYOUT_ACTIVITYCREATECLASSCOUNT = 9;

  private static final int LAYOUT_ACTIVITYCREATECLASSNAME = 10;

  private static final int LAYOUT_ACTIVITYCREATEGRADELIST = 11;

  private static final int LAYOUT_ACTIVITYDETAILCOMMENT = 12;

  private static final int LAYOUT_ACTIVITYEXERCISE = 13;

  private static final int LAYOUT_ACTIVITYEXERCISERESULT = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYGRADESELECTION = 16;

  private static final int LAYOUT_ACTIVITYHISTORY = 17;

  private static final int LAYOUT_ACTIVITYICCARDACTIVE = 18;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 19;

  private static final int LAYOUT_ACTIVITYJOINCLASS = 20;

  private static final int LAYOUT_ACTIVITYLEVELEXPLANATION = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYLOGOUT = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMANAGESTUDENTS = 25;

  private static final int LAYOUT_ACTIVITYMESSAGE = 26;

  private static final int LAYOUT_ACTIVITYPAY = 27;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 28;

  private static final int LAYOUT_ACTIVITYPOETRYDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPROFESSOR = 30;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 31;

  private static final int LAYOUT_ACTIVITYRELEASETASK = 32;

  private static final int LAYOUT_ACTIVITYRELEASETASKSETTING = 33;

  private static final int LAYOUT_ACTIVITYSEARCH = 34;

  private static final int LAYOUT_ACTIVITYSERVICE = 35;

  private static final int LAYOUT_ACTIVITYSETTING = 36;

  private static final int LAYOUT_ACTIVITYSHARE = 37;

  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ACTIVITYSTUDENTALLTASK = 39;

  private static final int LAYOUT_ACTIVITYSTUDENTEXITCLASS = 40;

  private static final int LAYOUT_ACTIVITYSTUDENTTASKLIST = 41;

  private static final int LAYOUT_ACTIVITYSTUDENTUNDO = 42;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 43;

  private static final int LAYOUT_ACTIVITYTASKDEATIL = 44;

  private static final int LAYOUT_ACTIVITYTASKMANAGEMENT = 45;

  private static final int LAYOUT_ACTIVITYTASKRULE = 46;

  private static final int LAYOUT_ACTIVITYTEACHERINFO = 47;

  private static final int LAYOUT_ACTIVITYTEACHERCLASSES = 48;

  private static final int LAYOUT_ACTIVITYTEXTAPPRECIATION = 49;

  /**
   * Number 50 is the last one in the first block: (50 - 1) / 50 = 0, so it is served by
   * internalGetViewDataBinding0, where its case is the final one.
   */
  private static final int LAYOUT_ACTIVITYTOPIC = 50;

  /**
   * Number 51 starts the second block: (51 - 1) / 50 = 1. This constant, and every later one up to
   * 96, must have its case in internalGetViewDataBinding1 rather than in the first switch method,
   * or getDataBinder will not reach it.
   */
  private static final int LAYOUT_ACTIVITYVIP = 51;

  private static final int LAYOUT_ACTIVITYWORDS = 52;

  /**
   * The numbering carries on without a break into layouts whose names do not start with activity_.
   * The name prefix plays no part in lookup or dispatch; only the number matters.
   */
  private static final int LAYOUT_COURSEFRAGMENT = 53;

  private static final int LAYOUT_COURSESFRAGMENT = 54;

  private static final int LAYOUT_DIALOGCOMMENT = 55;

  private static final int LAYOUT_FRAGMENTAPPRECIATION = 56;

  private static final int LAYOUT_FRAGMENTCLASSES = 57;

  private static final int LAYOUT_FRAGMENTCLASSESWORKS = 58;

  private static final int LAYOUT_FRAGMENTCLASSFORTEACHER = 59;

  private static final int LAYOUT_FRAGMENTCOLLECTIONCOURSE = 60;

  private static final int LAYOUT_FRAGMENTCOLLECTIONSKILL = 61;

  private static final int LAYOUT_FRAGMENTCOMMENT = 62;

  private static final int LAYOUT_FRAGMENTDAYTASK = 63;

  private static final int LAYOUT_FRAGMENTEXERCISE = 64;

  private static final int LAYOUT_FRAGMENTFIND = 65;

  private static final int LAYOUT_FRAGMENTFIRSTFORGOTPWD = 66;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 67;

  private static final int LAYOUT_FRAGMENTFORGOTPWD = 68;

  private static final int LAYOUT_FRAGMENTINTEGRALDETAIL = 69;

  private static final int LAYOUT_FRAGMENTPOPULARWORKS = 70;

  private static final int LAYOUT_FRAGMENTPRAVACY = 71;

  private static final int LAYOUT_FRAGMENTPUBLICWORK = 72;

  private static final int LAYOUT_FRAGMENTREADALOUD = 73;

  private static final int LAYOUT_FRAGMENTSECONDFORGOTPWD = 74;

  private static final int LAYOUT_FRAGMENTTASKFORTEACHER = 75;

  private static final int LAYOUT_FRAGMENTTASKRECORD = 76;

  private static final int LAYOUT_FRAGMENTTODAYRANKING = 77;

  private static final int LAYOUT_FRAGMENTWEEKRANKING = 78;

  private static final int LAYOUT_GREATMESSAGEFRAGMENT = 79;

  private static final int LAYOUT_HISTORYEXERCISEITEMRECYCLER = 80;

  private static final int LAYOUT_HISTORYREADITEMRECYCLER = 81;

  private static final int LAYOUT_ITEMEXERCISESELECTOR = 82;

  private static final int LAYOUT_LAYOUTEXERCISEGAPFILLING = 83;

  private static final int LAYOUT_LAYOUTEXERCISESELECTOR = 84;

  private static final int LAYOUT_LAYOUTEXERCISETRUEORFALSE = 85;

  private static final int LAYOUT_LAYOUTSMARTREFRESH = 86;

  private static final int LAYOUT_LOGINFRAGMENT = 87;

  private static final int LAYOUT_MINEFRAGMENT = 88;

  private static final int LAYOUT_READFRAGMENT = 89;

  private static final int LAYOUT_REGISTERFRAGMENT = 90;

  private static final int LAYOUT_REPLYMESSAGEFRAGMENT = 91;

  private static final int LAYOUT_SKILLFRAGMENT = 92;

  private static final int LAYOUT_SKILLSFRAGMENT = 93;

  private static final int LAYOUT_SYSTEMMESSAGEFRAGMENT = 94;

  private static final int LAYOUT_VIEWMESSAGEWHITE = 95;

  /**
   * 96 is the highest local number, and it matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A 97th layout would get (97 - 1) /
   * 50 = 1 and belong in the second method. Number 101 would give 2, which getDataBinder's switch
   * has no case for, so such a layout would get null back without any error.
   */
  private static final int LAYOUT_VIEWSECTION = 96;

  /**
   * Translates an R.layout resource id (the key) into the local number the switch methods use (the
   * value). SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
   * the put calls below does not matter. The 96 is only a starting capacity; the array grows if
   * more entries are added. Putting the same resource id twice keeps only the later local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // reads it. Each resource id here also appears as a value in InnerLayoutIdLookup. That way
    // tag-based and id-based lookups cover the same set of layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_reslult, LAYOUT_ACTIVITYAUDIORESLULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bg_music, LAYOUT_ACTIVITYBGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_class, LAYOUT_ACTIVITYCREATECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_class_count, LAYOUT_ACTIVITYCREATECLASSCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_class_name, LAYOUT_ACTIVITYCREATECLASSNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_gradelist, LAYOUT_ACTIVITYCREATEGRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_comment, LAYOUT_ACTIVITYDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise, LAYOUT_ACTIVITYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_result, LAYOUT_ACTIVITYEXERCISERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_selection, LAYOUT_ACTIVITYGRADESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ic_cardactive, LAYOUT_ACTIVITYICCARDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_class, LAYOUT_ACTIVITYJOINCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_explanation, LAYOUT_ACTIVITYLEVELEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_students, LAYOUT_ACTIVITYMANAGESTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poetry_detail, LAYOUT_ACTIVITYPOETRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_professor, LAYOUT_ACTIVITYPROFESSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_task, LAYOUT_ACTIVITYRELEASETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_task_setting, LAYOUT_ACTIVITYRELEASETASKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_all_task, LAYOUT_ACTIVITYSTUDENTALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_exit_class, LAYOUT_ACTIVITYSTUDENTEXITCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_task_list, LAYOUT_ACTIVITYSTUDENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_undo, LAYOUT_ACTIVITYSTUDENTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_deatil, LAYOUT_ACTIVITYTASKDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_management, LAYOUT_ACTIVITYTASKMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_rule, LAYOUT_ACTIVITYTASKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_info, LAYOUT_ACTIVITYTEACHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacherclasses, LAYOUT_ACTIVITYTEACHERCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_appreciation, LAYOUT_ACTIVITYTEXTAPPRECIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words, LAYOUT_ACTIVITYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment, LAYOUT_COURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courses_fragment, LAYOUT_COURSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appreciation, LAYOUT_FRAGMENTAPPRECIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes, LAYOUT_FRAGMENTCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classesworks, LAYOUT_FRAGMENTCLASSESWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classforteacher, LAYOUT_FRAGMENTCLASSFORTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collectioncourse, LAYOUT_FRAGMENTCOLLECTIONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collectionskill, LAYOUT_FRAGMENTCOLLECTIONSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daytask, LAYOUT_FRAGMENTDAYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_forgot_pwd, LAYOUT_FRAGMENTFIRSTFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followlist, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pwd, LAYOUT_FRAGMENTFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral_detail, LAYOUT_FRAGMENTINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popularworks, LAYOUT_FRAGMENTPOPULARWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pravacy, LAYOUT_FRAGMENTPRAVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publicwork, LAYOUT_FRAGMENTPUBLICWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_readaloud, LAYOUT_FRAGMENTREADALOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_forgot_pwd, LAYOUT_FRAGMENTSECONDFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taskforteacher, LAYOUT_FRAGMENTTASKFORTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taskrecord, LAYOUT_FRAGMENTTASKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_ranking, LAYOUT_FRAGMENTTODAYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_ranking, LAYOUT_FRAGMENTWEEKRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.great_message_fragment, LAYOUT_GREATMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_exercise_item_recycler, LAYOUT_HISTORYEXERCISEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_read_item_recycler, LAYOUT_HISTORYREADITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_selector, LAYOUT_ITEMEXERCISESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercise_gap_filling, LAYOUT_LAYOUTEXERCISEGAPFILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercise_selector, LAYOUT_LAYOUTEXERCISESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercise_true_or_false, LAYOUT_LAYOUTEXERCISETRUEORFALSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smartrefresh, LAYOUT_LAYOUTSMARTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_fragment, LAYOUT_READFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reply_message_fragment, LAYOUT_REPLYMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_fragment, LAYOUT_SKILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skills_fragment, LAYOUT_SKILLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_fragment, LAYOUT_SYSTEMMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_white, LAYOUT_VIEWMESSAGEWHITE);
    // Last entry. With it the table holds 96 pairs, one per LAYOUT_ constant, so every local
    // number can be reached from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section, LAYOUT_VIEWSECTION);
  }

  /**
   * Builds the binding object for one inflated root view. It turns layoutId, an R.layout id, into
   * a local number, reads and checks the view's tag, and hands off to the switch method for that
   * number's block of 50. The result is null when the layout is not one of the 96 registered here.
   * A registered layout with a missing tag throws RuntimeException, and one with a wrong tag
   * throws IllegalArgumentException; neither returns null. component is not inspected here and
   * goes unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table reads as 0 here, the default SparseIntArray.get
    // returns for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag check. An unknown id skips straight to the final
    // return null without calling anything on the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch methods compare against this same
      // object rather than calling getTag again.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding. This fails
      // with an unchecked RuntimeException that propagates to the caller, instead of returning
      // null the way an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the bindings are split into blocks of 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: activity_vip has local number 51, so (51 - 1) / 50 = 1 and case 1 is
      // taken. activity_about_us has 1, giving (1 - 1) / 50 = 0 and case 0. Because the numbers
      // are limited to 1..96, the index is only ever 0 or 1, and integer division truncates 95 /
      // 50 to 1 for number 96.
      switch(methodIndex) {
        case 0: {
          // Covers local numbers 1 to 50. Every number in that range has a case, so with the
          // current constants this returns a binding or throws.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Covers local numbers 51 to 96, under the same return-or-throw rule as case 0.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids. It would also be reached by a registered number whose
    // block index has no case in the switch above.
    return null;
  }

  /**
   * Constructs the binding for local numbers 1 to 50. internalId must already come from
   * INTERNAL_LAYOUT_ID_LOOKUP and tag must be non-null; getDataBinder ensures both, and this
   * method does not re-check them. Each case accepts only the one tag string belonging to its
   * layout, then passes component and view unchanged to that binding's constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
                                             View view, int internalId, Object tag) {
    // Cases are keyed by the LAYOUT_ constants, which are compile-time constants. Each value must
    // be unique, since two constants with the same value in one switch would not compile.
    switch(internalId) {
      // Each case body either returns a new binding or throws. No case falls through into the
      // next, even though none has a break.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, compares false instead of raising an error. The match is exact and
        // case-sensitive. A tag for a different layout, for example layout/activity_account_0,
        // fails here and reaches the throw below.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // A tag naming another layout means the view and the requested layoutId disagree. This is
        // reported as an IllegalArgumentException whose message ends with the received tag, turned
        // into text by string concatenation.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIO: {
        if ("layout/activity_audio_0".equals(tag)) {
          return new ActivityAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIORESLULT: {
        if ("layout/activity_audio_reslult_0".equals(tag)) {
          return new ActivityAudioReslultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_reslult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBGMUSIC: {
        if ("layout/activity_bg_music_0".equals(tag)) {
          return new ActivityBgMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bg_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECLASS: {
        if ("layout/activity_create_class_0".equals(tag)) {
          return new ActivityCreateClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECLASSCOUNT: {
        if ("layout/activity_create_class_count_0".equals(tag)) {
          return new ActivityCreateClassCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_class_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECLASSNAME: {
        if ("layout/activity_create_class_name_0".equals(tag)) {
          return new ActivityCreateClassNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_class_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGRADELIST: {
        if ("layout/activity_create_gradelist_0".equals(tag)) {
          return new ActivityCreateGradelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_gradelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILCOMMENT: {
        if ("layout/activity_detail_comment_0".equals(tag)) {
          return new ActivityDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISE: {
        if ("layout/activity_exercise_0".equals(tag)) {
          return new ActivityExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISERESULT: {
        if ("layout/activity_exercise_result_0".equals(tag)) {
          return new ActivityExerciseResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADESELECTION: {
        if ("layout/activity_grade_selection_0".equals(tag)) {
          return new ActivityGradeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICCARDACTIVE: {
        if ("layout/activity_ic_cardactive_0".equals(tag)) {
          return new ActivityIcCardactiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ic_cardactive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRAL: {
        if ("layout/activity_integral_0".equals(tag)) {
          return new ActivityIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINCLASS: {
        if ("layout/activity_join_class_0".equals(tag)) {
          return new ActivityJoinClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEVELEXPLANATION: {
        if ("layout/activity_level_explanation_0".equals(tag)) {
          return new ActivityLevelExplanationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_level_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new ActivityLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      // Same shape as every case. With tag layout/activity_main_0 this returns a new
      // ActivityMainBindingImpl built from component and view; with any other non-null tag it
      // throws for activity_main.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGESTUDENTS: {
        if ("layout/activity_manage_students_0".equals(tag)) {
          return new ActivityManageStudentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_students is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCENTER: {
        if ("layout/activity_personal_center_0".equals(tag)) {
          return new ActivityPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOETRYDETAIL: {
        if ("layout/activity_poetry_detail_0".equals(tag)) {
          return new ActivityPoetryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poetry_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFESSOR: {
        if ("layout/activity_professor_0".equals(tag)) {
          return new ActivityProfessorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_professor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASETASK: {
        if ("layout/activity_release_task_0".equals(tag)) {
          return new ActivityReleaseTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASETASKSETTING: {
        if ("layout/activity_release_task_setting_0".equals(tag)) {
          return new ActivityReleaseTaskSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_task_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICE: {
        if ("layout/activity_service_0".equals(tag)) {
          return new ActivityServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTALLTASK: {
        if ("layout/activity_student_all_task_0".equals(tag)) {
          return new ActivityStudentAllTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_all_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTEXITCLASS: {
        if ("layout/activity_student_exit_class_0".equals(tag)) {
          return new ActivityStudentExitClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_exit_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTTASKLIST: {
        if ("layout/activity_student_task_list_0".equals(tag)) {
          return new ActivityStudentTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTUNDO: {
        if ("layout/activity_student_undo_0".equals(tag)) {
          return new ActivityStudentUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_undo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBE: {
        if ("layout/activity_subscribe_0".equals(tag)) {
          return new ActivitySubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
      }
      // The tag must spell the layout name exactly as it stands, task_deatil included. Any other
      // spelling fails the equals check and throws.
      case  LAYOUT_ACTIVITYTASKDEATIL: {
        if ("layout/activity_task_deatil_0".equals(tag)) {
          return new ActivityTaskDeatilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_deatil is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKMANAGEMENT: {
        if ("layout/activity_task_management_0".equals(tag)) {
          return new ActivityTaskManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKRULE: {
        if ("layout/activity_task_rule_0".equals(tag)) {
          return new ActivityTaskRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERINFO: {
        if ("layout/activity_teacher_info_0".equals(tag)) {
          return new ActivityTeacherInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERCLASSES: {
        if ("layout/activity_teacherclasses_0".equals(tag)) {
          return new ActivityTeacherclassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacherclasses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTAPPRECIATION: {
        if ("layout/activity_text_appreciation_0".equals(tag)) {
          return new ActivityTextAppreciationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_appreciation is invalid. Received: " + tag);
      }
      // Last case of the first block, local number 50. Anything from 51 upwards is not handled
      // here and falls out of the switch.
      case  LAYOUT_ACTIVITYTOPIC: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
    }
    // Reached only if internalId has no case here, for instance a second-block number passed in
    // directly. getDataBinder's block index keeps such numbers from arriving.
    return null;
  }

  /**
   * Counterpart for local numbers 51 to 96, with the same preconditions on internalId and tag and
   * the same return-or-throw behaviour per case as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
                                             View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block, local number 51. If this case were moved into the first
      // method, number 51 would become unreachable, because getDataBinder sends it here.
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDS: {
        if ("layout/activity_words_0".equals(tag)) {
          return new ActivityWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_words is invalid. Received: " + tag);
      }
      // Tags follow the layout file name whatever its prefix. course_fragment expects
      // layout/course_fragment_0, just as the activity layouts expect their own names.
      case  LAYOUT_COURSEFRAGMENT: {
        if ("layout/course_fragment_0".equals(tag)) {
          return new CourseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSESFRAGMENT: {
        if ("layout/courses_fragment_0".equals(tag)) {
          return new CoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENT: {
        if ("layout/dialog_comment_0".equals(tag)) {
          return new DialogCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPRECIATION: {
        if ("layout/fragment_appreciation_0".equals(tag)) {
          return new FragmentAppreciationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appreciation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSES: {
        if ("layout/fragment_classes_0".equals(tag)) {
          return new FragmentClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSESWORKS: {
        if ("layout/fragment_classesworks_0".equals(tag)) {
          return new FragmentClassesworksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classesworks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSFORTEACHER: {
        if ("layout/fragment_classforteacher_0".equals(tag)) {
          return new FragmentClassforteacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classforteacher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONCOURSE: {
        if ("layout/fragment_collectioncourse_0".equals(tag)) {
          return new FragmentCollectioncourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collectioncourse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONSKILL: {
        if ("layout/fragment_collectionskill_0".equals(tag)) {
          return new FragmentCollectionskillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collectionskill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYTASK: {
        if ("layout/fragment_daytask_0".equals(tag)) {
          return new FragmentDaytaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daytask is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXERCISE: {
        if ("layout/fragment_exercise_0".equals(tag)) {
          return new FragmentExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTFORGOTPWD: {
        if ("layout/fragment_first_forgot_pwd_0".equals(tag)) {
          return new FragmentFirstForgotPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_forgot_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWLIST: {
        if ("layout/fragment_followlist_0".equals(tag)) {
          return new FragmentFollowlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPWD: {
        if ("layout/fragment_forgot_pwd_0".equals(tag)) {
          return new FragmentForgotPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEGRALDETAIL: {
        if ("layout/fragment_integral_detail_0".equals(tag)) {
          return new FragmentIntegralDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPULARWORKS: {
        if ("layout/fragment_popularworks_0".equals(tag)) {
          return new FragmentPopularworksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popularworks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAVACY: {
        if ("layout/fragment_pravacy_0".equals(tag)) {
          return new FragmentPravacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pravacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLICWORK: {
        if ("layout/fragment_publicwork_0".equals(tag)) {
          return new FragmentPublicworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publicwork is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADALOUD: {
        if ("layout/fragment_readaloud_0".equals(tag)) {
          return new FragmentReadaloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_readaloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECONDFORGOTPWD: {
        if ("layout/fragment_second_forgot_pwd_0".equals(tag)) {
          return new FragmentSecondForgotPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_forgot_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKFORTEACHER: {
        if ("layout/fragment_taskforteacher_0".equals(tag)) {
          return new FragmentTaskforteacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_taskforteacher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKRECORD: {
        if ("layout/fragment_taskrecord_0".equals(tag)) {
          return new FragmentTaskrecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_taskrecord is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAYRANKING: {
        if ("layout/fragment_today_ranking_0".equals(tag)) {
          return new FragmentTodayRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKRANKING: {
        if ("layout/fragment_week_ranking_0".equals(tag)) {
          return new FragmentWeekRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_GREATMESSAGEFRAGMENT: {
        if ("layout/great_message_fragment_0".equals(tag)) {
          return new GreatMessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for great_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYEXERCISEITEMRECYCLER: {
        if ("layout/history_exercise_item_recycler_0".equals(tag)) {
          return new HistoryExerciseItemRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_exercise_item_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYREADITEMRECYCLER: {
        if ("layout/history_read_item_recycler_0".equals(tag)) {
          return new HistoryReadItemRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_read_item_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXERCISESELECTOR: {
        if ("layout/item_exercise_selector_0".equals(tag)) {
          return new ItemExerciseSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXERCISEGAPFILLING: {
        if ("layout/layout_exercise_gap_filling_0".equals(tag)) {
          return new LayoutExerciseGapFillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exercise_gap_filling is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXERCISESELECTOR: {
        if ("layout/layout_exercise_selector_0".equals(tag)) {
          return new LayoutExerciseSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exercise_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXERCISETRUEORFALSE: {
        if ("layout/layout_exercise_true_or_false_0".equals(tag)) {
          return new LayoutExerciseTrueOrFalseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exercise_true_or_false is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTREFRESH: {
        if ("layout/layout_smartrefresh_0".equals(tag)) {
          return new LayoutSmartrefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smartrefresh is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENT: {
        if ("layout/mine_fragment_0".equals(tag)) {
          return new MineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_READFRAGMENT: {
        if ("layout/read_fragment_0".equals(tag)) {
          return new ReadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRAGMENT: {
        if ("layout/register_fragment_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPLYMESSAGEFRAGMENT: {
        if ("layout/reply_message_fragment_0".equals(tag)) {
          return new ReplyMessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reply_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKILLFRAGMENT: {
        if ("layout/skill_fragment_0".equals(tag)) {
          return new SkillFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKILLSFRAGMENT: {
        if ("layout/skills_fragment_0".equals(tag)) {
          return new SkillsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skills_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMMESSAGEFRAGMENT: {
        if ("layout/system_message_fragment_0".equals(tag)) {
          return new SystemMessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEWHITE: {
        if ("layout/view_message_white_0".equals(tag)) {
          return new ViewMessageWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_white is invalid. Received: " + tag);
      }
      // Last case, local number 96, closing the range that getDataBinder's block arithmetic can
      // route to this method.
      case  LAYOUT_VIEWSECTION: {
        if ("layout/view_section_0".equals(tag)) {
          return new ViewSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_section is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch, which the lookup table in
    // getDataBinder does not produce with the current entries.
    return null;
  }

  /**
   * Variant for a binding whose layout is inflated as several root views. It never returns a
   * binding. Null or empty arrays, unknown layout ids, and known ids whose first view has a tag
   * all end in null. Its only other outcome is the exception for a registered layout whose first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without it, an empty array would raise
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 again means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later entries in the array are never touched. A null
      // element at index 0 would fail on the getTag call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view method, a tag that is present is not compared with anything. A
        // wrong tag on the first view therefore does not raise IllegalArgumentException here.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, including a registered layout whose first view
    // carries a tag.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, the inverse of the tag check in
   * getDataBinder; its result is the kind of id getDataBinder takes as layoutId. Example:
   * layout/activity_main_0 yields R.layout.activity_main, while layout/activity_main_1 or any
   * other unlisted string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same value an unknown tag gets. Callers can
    // therefore read 0 as "no layout" in both cases.
    if (tag == null) {
      return 0;
    }
    // The lookup keeps the boxed Integer, so a missing key shows up as null rather than being
    // unboxed at once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; unboxing a missing entry directly would throw
    // NullPointerException. 0 serves as "not found" because Android resource ids are non-zero.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup. Ids 0 to 35 are
   * registered. Any other id yields null, because SparseArray.get returns null for a missing key.
   * Example: 23 yields "login", 0 yields "_all", and 36 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no default substitution; the null from a miss goes straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of four mapper instances on each call. Nothing is cached, so repeated
   * calls create new mapper objects. The list is a plain mutable ArrayList that the caller may
   * change without affecting this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the number of add calls, so the list is not resized while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each mapper is named by its fully qualified class name because all of them share the simple
    // name DataBinderMapperImpl with this class. An import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.audio.util.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new rjw.net.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the table of binding-variable names read by convertBrIdToString. As a nested
   * class, it is initialised on the first access to its sKeys field, not when DataBinderMapperImpl
   * itself loads.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray from int id to variable name, sized for its 36 entries, ids 0 through 35.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Insertion order is irrelevant here. Id 0 is put after ids 1 and 2, and SparseArray still
      // keeps its keys sorted for binary search. Names are stored exactly as written,
      // capitalisation included.
      sKeys.put(1, "Register");
      sKeys.put(2, "TextAppreciationActivity");
      // Id 0 is the data binding library's _all entry, the field id that stands for every property
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(3, "account");
      sKeys.put(4, "accountSecurity");
      sKeys.put(5, "accountSecurityPresenter");
      sKeys.put(6, "audioActivity");
      sKeys.put(7, "collection");
      sKeys.put(8, "collectionCourse");
      sKeys.put(9, "collectionCourseFragment");
      sKeys.put(10, "collectionSkill");
      sKeys.put(11, "collectionSkillFragment");
      sKeys.put(12, "course");
      sKeys.put(13, "courseFragment");
      sKeys.put(14, "courses");
      sKeys.put(15, "coursesFragment");
      sKeys.put(16, "exerciseActivity");
      sKeys.put(17, "exerciseResultActivity");
      sKeys.put(18, "firstForgotPwd");
      sKeys.put(19, "forgotPwd");
      sKeys.put(20, "gradeFragment");
      sKeys.put(21, "great");
      sKeys.put(22, "history");
      sKeys.put(23, "login");
      sKeys.put(24, "main");
      sKeys.put(25, "messageActivity");
      sKeys.put(26, "messagePresenter");
      sKeys.put(27, "mine");
      sKeys.put(28, "poetrydetailActivity");
      sKeys.put(29, "read");
      sKeys.put(30, "reply");
      sKeys.put(31, "skillFragment");
      sKeys.put(32, "skillPresenter");
      sKeys.put(33, "system");
      sKeys.put(34, "task");
      // Highest registered id. convertBrIdToString can name only ids put in this block; an id with
      // no entry comes back as null.
      sKeys.put(35, "topivactivity");
    }

    /**
     * Private constructor: the class only carries static data and cannot be instantiated from
     * outside.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static holder for the tag-to-layout table read by getLayoutId, loaded on its first use rather
   * than with the outer class. Its keys are the exact tag strings the switch methods accept, so
   * for every layout the string here and the string in its case must be identical. If they drift
   * apart, getLayoutId and getDataBinder give different answers for the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 96. java.util.HashMap rounds that up to 128, and at the
     * default load factor of 0.75 its resize threshold is 96. The 96 entries reach that threshold
     * but do not exceed it, so filling the map causes no rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

    static {
      // Each put pairs a tag with the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP registers
      // for that layout. A duplicate key would overwrite the earlier value, so each tag string
      // must be distinct.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_audio_0", R.layout.activity_audio);
      sKeys.put("layout/activity_audio_reslult_0", R.layout.activity_audio_reslult);
      sKeys.put("layout/activity_bg_music_0", R.layout.activity_bg_music);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_create_class_0", R.layout.activity_create_class);
      sKeys.put("layout/activity_create_class_count_0", R.layout.activity_create_class_count);
      sKeys.put("layout/activity_create_class_name_0", R.layout.activity_create_class_name);
      sKeys.put("layout/activity_create_gradelist_0", R.layout.activity_create_gradelist);
      sKeys.put("layout/activity_detail_comment_0", R.layout.activity_detail_comment);
      sKeys.put("layout/activity_exercise_0", R.layout.activity_exercise);
      sKeys.put("layout/activity_exercise_result_0", R.layout.activity_exercise_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_grade_selection_0", R.layout.activity_grade_selection);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_ic_cardactive_0", R.layout.activity_ic_cardactive);
      sKeys.put("layout/activity_integral_0", R.layout.activity_integral);
      sKeys.put("layout/activity_join_class_0", R.layout.activity_join_class);
      sKeys.put("layout/activity_level_explanation_0", R.layout.activity_level_explanation);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_students_0", R.layout.activity_manage_students);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      sKeys.put("layout/activity_poetry_detail_0", R.layout.activity_poetry_detail);
      sKeys.put("layout/activity_professor_0", R.layout.activity_professor);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_release_task_0", R.layout.activity_release_task);
      sKeys.put("layout/activity_release_task_setting_0", R.layout.activity_release_task_setting);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_student_all_task_0", R.layout.activity_student_all_task);
      sKeys.put("layout/activity_student_exit_class_0", R.layout.activity_student_exit_class);
      sKeys.put("layout/activity_student_task_list_0", R.layout.activity_student_task_list);
      sKeys.put("layout/activity_student_undo_0", R.layout.activity_student_undo);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_task_deatil_0", R.layout.activity_task_deatil);
      sKeys.put("layout/activity_task_management_0", R.layout.activity_task_management);
      sKeys.put("layout/activity_task_rule_0", R.layout.activity_task_rule);
      sKeys.put("layout/activity_teacher_info_0", R.layout.activity_teacher_info);
      sKeys.put("layout/activity_teacherclasses_0", R.layout.activity_teacherclasses);
      sKeys.put("layout/activity_text_appreciation_0", R.layout.activity_text_appreciation);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_words_0", R.layout.activity_words);
      sKeys.put("layout/course_fragment_0", R.layout.course_fragment);
      sKeys.put("layout/courses_fragment_0", R.layout.courses_fragment);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/fragment_appreciation_0", R.layout.fragment_appreciation);
      sKeys.put("layout/fragment_classes_0", R.layout.fragment_classes);
      sKeys.put("layout/fragment_classesworks_0", R.layout.fragment_classesworks);
      sKeys.put("layout/fragment_classforteacher_0", R.layout.fragment_classforteacher);
      sKeys.put("layout/fragment_collectioncourse_0", R.layout.fragment_collectioncourse);
      sKeys.put("layout/fragment_collectionskill_0", R.layout.fragment_collectionskill);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_daytask_0", R.layout.fragment_daytask);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_first_forgot_pwd_0", R.layout.fragment_first_forgot_pwd);
      sKeys.put("layout/fragment_followlist_0", R.layout.fragment_followlist);
      sKeys.put("layout/fragment_forgot_pwd_0", R.layout.fragment_forgot_pwd);
      sKeys.put("layout/fragment_integral_detail_0", R.layout.fragment_integral_detail);
      sKeys.put("layout/fragment_popularworks_0", R.layout.fragment_popularworks);
      sKeys.put("layout/fragment_pravacy_0", R.layout.fragment_pravacy);
      sKeys.put("layout/fragment_publicwork_0", R.layout.fragment_publicwork);
      sKeys.put("layout/fragment_readaloud_0", R.layout.fragment_readaloud);
      sKeys.put("layout/fragment_second_forgot_pwd_0", R.layout.fragment_second_forgot_pwd);
      sKeys.put("layout/fragment_taskforteacher_0", R.layout.fragment_taskforteacher);
      sKeys.put("layout/fragment_taskrecord_0", R.layout.fragment_taskrecord);
      sKeys.put("layout/fragment_today_ranking_0", R.layout.fragment_today_ranking);
      sKeys.put("layout/fragment_week_ranking_0", R.layout.fragment_week_ranking);
      sKeys.put("layout/great_message_fragment_0", R.layout.great_message_fragment);
      sKeys.put("layout/history_exercise_item_recycler_0", R.layout.history_exercise_item_recycler);
      sKeys.put("layout/history_read_item_recycler_0", R.layout.history_read_item_recycler);
      sKeys.put("layout/item_exercise_selector_0", R.layout.item_exercise_selector);
      sKeys.put("layout/layout_exercise_gap_filling_0", R.layout.layout_exercise_gap_filling);
      sKeys.put("layout/layout_exercise_selector_0", R.layout.layout_exercise_selector);
      sKeys.put("layout/layout_exercise_true_or_false_0", R.layout.layout_exercise_true_or_false);
      sKeys.put("layout/layout_smartrefresh_0", R.layout.layout_smartrefresh);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/read_fragment_0", R.layout.read_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/reply_message_fragment_0", R.layout.reply_message_fragment);
      sKeys.put("layout/skill_fragment_0", R.layout.skill_fragment);
      sKeys.put("layout/skills_fragment_0", R.layout.skills_fragment);
      sKeys.put("layout/system_message_fragment_0", R.layout.system_message_fragment);
      sKeys.put("layout/view_message_white_0", R.layout.view_message_white);
      // Last of the 96 entries, one for each layout registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_section_0", R.layout.view_section);
    }

    /**
     * Private constructor, as in InnerBrLookup; only the static map is reachable.
     */
    private InnerLayoutIdLookup() {}
  }
}
