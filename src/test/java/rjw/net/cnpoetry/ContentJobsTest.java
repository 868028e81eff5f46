/*
 * Robolectric tests that drive the app's content screens (home page, textbook choice, topics,
 * classroom, the poem/skill detail screen, likes, collections and comments) against the in-process
 * test server reached through server(). Each test usually signs a fresh mobile in, opens a screen
 * with open, main or detail, acts on views, calls settle() so pending work finishes, then checks
 * the screen text, the started intent, a toast or the server's Store. The Store outlives a single
 * test, so tests read back only rows tied to their own fresh user or to ids they just created. A
 * @Before step clears the static state that would otherwise carry one test's application into the
 * next.
 */
package rjw.net.cnpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rjw.net.cnpoetry.AppTestSupport.post;
import static rjw.net.cnpoetry.AppTestSupport.screenText;
import static rjw.net.cnpoetry.AppTestSupport.server;
import static rjw.net.cnpoetry.AppTestSupport.settle;
import static rjw.net.cnpoetry.AppTestSupport.signIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicInteger;

import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import server.Store;

/**
 * J14-J23: textbook choice, the 推荐 tab, topics, the famous-teacher classroom, the course/skill
 * detail with its VIP rule, teacher profile, likes, collections, comments, text appreciation.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Counter behind mobile(); it starts at System.nanoTime() modulo 9000, so separate JVM runs
     * are unlikely to begin on the same numbers, and getAndIncrement hands each call a distinct
     * value.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 9000));

    /** A fresh mobile of this test class (1380009xxxx). */
    private static String mobile() {
        // Keeps four digits of the counter after the fixed prefix, e.g. counter 123 gives
        // "13800090123"; past 9999 it wraps to 0000.
        return String.format("1380009%04d", NEXT.getAndIncrement() % 10000);
    }

    /**
     * Several screens keep their preference helpers in static fields, made with the application of
     * the test that ran first; a new test has a new application, so they are dropped.
     */
    @Before
    public void dropStaticState() throws Exception {
        // Screens of earlier tests stay registered on the JVM-wide EventBus: start each test with a new one.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // The field is private, so access must be opened before it can be written.
        bus.setAccessible(true);
        // A null static target writes the static field; with no default instance left, the next
        // EventBus.getDefault() builds a fresh bus with no subscribers from earlier tests.
        bus.set(null, null);
        // Only these screens are cleared; a new screen that caches a SharedPreferencesHelper
        // statically has to be added here or it keeps the first test's application.
        for (Class<?> c : new Class<?>[]{PoetryDetailActivity.class,
                rjw.net.cnpoetry.ui.read.skills.SkillsFragment.class,
                rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity.class,
                rjw.net.cnpoetry.ui.read.course.CourseFragment.class,
                rjw.net.cnpoetry.ui.read.course.courses.CoursesFragment.class,
                rjw.net.cnpoetry.ui.read.skill.SkillFragment.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Matches the exact declared type only, so a field declared as a supertype or a
                // subclass of SharedPreferencesHelper is left alone.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == SharedPreferencesHelper.class) {
                    f.setAccessible(true);
                    // Nulling the cached helper makes the screen build a new one against the
                    // current test's application.
                    f.set(null, null);
                }
            }
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JsonObject data(String answer) {
        // Server answers wrap their payload in a "data" object; this returns that object for
        // callers to read ids or user info from.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    /** A token of a new user, without storing the login in the app. */
    private static String token(String mobile) {
        // The SMS request must come first: it makes the server store the code that lastSmsCode
        // returns on the next line.
        post("api/sms/send", "mobile", mobile, "event", "mobilelogin");
        String login = post("api/user/mobilelogin", "mobile", mobile, "captcha", server().store().lastSmsCode(mobile));
        // The token is read from data.userinfo.token of the login answer; unlike signIn, nothing
        // is saved in the app, so the app still runs as whatever user it had.
        return data(login).getAsJsonObject("userinfo").get("token").getAsString();
    }

    private static Store.User user(String mobile) {
        // Reads the server's record for a mobile directly, used to compare ids in likes,
        // collections and time logs.
        return server().store().userByMobile(mobile);
    }

    /** Test code only: marks the user a member, then stores getUser again as the app would. */
    private static void makeVip(String mobile, String token) {
        // Direct edits to the store are made while holding its lock, as every other direct store
        // edit in this class does.
        synchronized (server().store()) {
            user(mobile).is_vip = 1;
        }
        // Flipping is_vip alone changes only the server; passing a fresh getUser answer to
        // UserStorage makes the app's saved user a member too, so the detail screen's VIP check
        // sees it.
        rjw.net.cnpoetry.utils.UserStorage.getInstance().refreshUserInfo(RuntimeEnvironment.getApplication(),
                post("api/user/getUser", "token", token));
    }

    private static void storeBook(int bookId) {
        // Writes the chosen book id under "poetryGrade" in "chinesePoetry", the same key j14 reads
        // back after a textbook choice, so tests can preset the book without the selection screen.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "chinesePoetry").put("poetryGrade", bookId);
    }

    private static MainActivity main() {
        // setup() runs the create, start and resume steps, so the home page has already issued its
        // requests before settle() lets them finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // A measured layout is needed so RecyclerViews attach their rows; without it getChildAt
        // and find would see no rows.
        layout(main.getWindow().getDecorView());
        return main;
    }

    private static PoetryDetailActivity detail(int rId, int detailType, int teacherType, boolean isLook, int position) {
        // Builds the intent the detail screen reads; fromType is always 1 here, and the other
        // extras select the resource, whether it is a course (1) or skill (2), the teacher, the
        // classroom flag and the lesson position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoetryDetailActivity.class)
                .putExtra("r_id", rId).putExtra("detail_type", detailType).putExtra("teacher_type", teacherType)
                .putExtra("isLook", isLook).putExtra("position", position).putExtra("fromType", 1);
        return open(PoetryDetailActivity.class, intent);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Any activity is opened the same way as main(): set up, let pending work finish, then lay
        // out so lists have rows.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** The activity that from started last, set up. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The started activity is not created by Robolectric on its own; opening it from the
        // recorded intent gives the test the screen the app would have shown.
        return open(expected, intent);
    }

    private static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Also consumes the recorded start; null means nothing was started since the last read,
        // which is how tests prove a click was refused.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void click(View root, String text) {
        // Finds the first visible TextView containing the text, searching depth first in child
        // order.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // Labels are often plain TextViews inside a clickable row, so it climbs to the nearest
        // clickable ancestor; if none is clickable it stops at the window's root view and clicks
        // that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the work the click started (requests, fragment transactions) finish before the
        // caller checks anything.
        settle();
    }

    private static View find(View root, String text) {
        // Matches a substring, so "画" also matches any longer title containing it; a view that is
        // not VISIBLE never matches.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        // A hidden or gone group is skipped with its whole subtree, so text in inactive tabs is
        // not found.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        // Null means no visible match anywhere under root; click turns that into an assertion
        // failure.
        return null;
    }

    private static String text(Activity a) {
        // Lays out again first, so rows bound since the last layout are part of the text.
        layout(a.getWindow().getDecorView());
        return screenText(a.getWindow().getDecorView());
    }

    private static void layout(View root) {
        // A fixed 1080 by 6000 frame; the tall height keeps many list rows attached at once for
        // the tests that read or click rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    private static String toast() {
        // Returns the latest toast's text, or null if none was shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog fragment of the given class that the activity shows. */
    private static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> type) {
        FragmentManager fm = a.getSupportFragmentManager();
        // Runs a just-committed show() so the new dialog fragment is in the list searched below.
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing here makes a missing dialog an immediate test failure instead of a null later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String dialogText(DialogFragment d) {
        // A dialog draws in its own window, so its text is not under the activity's decor view.
        View root = d.getDialog().getWindow().getDecorView();
        layout(root);
        return screenText(root);
    }

    // ---- J14 choose a textbook ----------------------------------------------------------------

    @Test
    public void j14_chooseTextbookFromHomePage() {
        // With no stored choice the home page starts on the first book, checked by the label
        // below.
        MainActivity main = main();
        assertTrue(text(main), text(main).contains("一年级上册"));
        main.findViewById(R.id.tv_grade).performClick();
        // tv_grade starts the selection screen for a result; the recorded request is reused to
        // open it and to hand back its answer.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity grade = open(rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity.class, request);
        click(grade.getWindow().getDecorView(), "二年级");
        grade.findViewById(R.id.rb_btm).performClick();
        grade.findViewById(R.id.tv_sure).performClick();
        // Choosing 二年级 plus rb_btm and confirming must finish with code 1002 and result 4, the
        // book id that the home page then saves.
        assertEquals(1002, shadowOf(grade).getResultCode());
        assertEquals(4, shadowOf(grade).getResultIntent().getIntExtra("result", -1));
        // Robolectric does not route results between activities built separately, so the result is
        // delivered to main by hand.
        shadowOf(main).receiveResult(request, 1002, shadowOf(grade).getResultIntent());
        settle();
        assertTrue(text(main), text(main).contains("二年级  下册"));
        // The choice must also persist under "poetryGrade" in "chinesePoetry", the preference
        // storeBook writes.
        assertEquals(4, new SharedPreferencesHelper(main, "chinesePoetry").getSharedPreference("poetryGrade", -1));
    }

    // ---- J15 the home page --------------------------------------------------------------------

    @Test
    public void j15_homePageShowsBannersTopicsAndSkills() {
        MainActivity main = main();
        String shown = text(main);
        assertTrue(shown, shown.contains("春天专题") && shown.contains("咏物专题"));
        assertTrue(shown, shown.contains("《朗读的停顿》") && shown.contains("《古诗的韵脚》"));
        // The banner view's first child is its internal RecyclerView; its adapter holds the banner
        // items loaded from the server.
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(3, ((com.zhpan.bannerview.BaseBannerAdapter<?, ?>) banner.getAdapter()).getData().size());
    }

    @Test
    public void homePage_messageBadgeCountsUnreadMessages() {
        String me = mobile();
        String token = signIn(me);
        // A top-level comment by this user on skill 1, so someone else's like of it produces a
        // message.
        int mine = skillComment(token, 1, "求点赞", 0);
        // The like comes from a second fresh user whose token is never stored in the app, so the
        // app stays signed in as me.
        post("api/skill/DiscussLike", "token", token(mobile()), "disc_id", String.valueOf(mine));
        TextView badge = main().findViewById(R.id.messageNum);
        // the welcome notice and the like
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two unread messages: the welcome notice the new account gets and the like from the step
        // above.
        assertEquals("2", badge.getText().toString());
        synchronized (server().store()) {
            // 98 more messages bring the unread count to 2 + 98 = 100.
            for (int i = 0; i < 98; i++) {
                server().store().addMessage(user(me).id, 1, "0", 0, 0, 0, "系统通知", "通知" + i, 0);
            }
        }
        // A new MainActivity is built so the count is loaded again; above 99 the badge must read
        // "99+".
        badge = main().findViewById(R.id.messageNum);
        assertEquals("99+", badge.getText().toString());
    }

    // ---- J16 a topic --------------------------------------------------------------------------

    @Test
    public void j16_topicFromHomePageListsItsPoems() {
        // Signed in, so the topic's learn button opens the detail screen instead of the login
        // screen, as topic_emptyIntroAndLoggedOutItemOpensLogin shows for the logged-out case.
        signIn(mobile());
        MainActivity main = main();
        main.findViewById(R.id.img_topic1).performClick();
        Activity topic = next(main, rjw.net.cnpoetry.ui.read.topic.TopicActivity.class);
        String shown = text(topic);
        assertTrue(shown, shown.contains("读一读描写春天的古诗") && shown.contains("春晓") && shown.contains("画"));
        RecyclerView list = topic.findViewById(R.id.recycle);
        // The first row's toLearn button must open the detail screen for resource 3.
        list.getChildAt(0).findViewById(R.id.toLearn).performClick();
        Intent open = shadowOf(topic).getNextStartedActivity();
        assertEquals(PoetryDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("r_id", 0));
    }

    // ---- J17 the famous-teacher classroom -----------------------------------------------------

    @Test
    public void j17_classroomListsCoursesAndSkills() {
        signIn(mobile());
        MainActivity main = main();
        main.findViewById(R.id.img_teacher1).performClick();
        Activity room = next(main, rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity.class);
        String shown = text(room);
        // The course tab shows unit headers and their lessons together.
        assertTrue(shown, shown.contains("第二单元 阅读") && shown.contains("春晓"));
        click(room.getWindow().getDecorView(), "春晓");
        Intent open = shadowOf(room).getNextStartedActivity();
        // A lesson opened from the classroom carries its r_id, its position in the book and
        // isLook=true, the inputs the VIP rule of the detail screen uses.
        assertEquals(3, open.getIntExtra("r_id", 0));
        assertEquals(3, open.getIntExtra("position", 0));
        assertTrue(open.getBooleanExtra("isLook", false));
        // Switching to the skills tab must load the skill list.
        click(room.getWindow().getDecorView(), "技巧");
        assertTrue(text(room), text(room).contains("朗读的停顿"));
    }

    // ---- J18 course/skill video and poem detail -----------------------------------------------

    @Test
    public void j18_memberWatchesCourseVideoAndReadsDetail() {
        String me = mobile();
        // Membership is granted before the home page opens, so the app's saved user is already a
        // member.
        makeVip(me, signIn(me));
        MainActivity main = main();
        main.findViewById(R.id.img_teacher1).performClick();
        Activity room = next(main, rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity.class);
        // the fourth lesson of book 1: past the free ones
        click(room.getWindow().getDecorView(), "悯农");
        PoetryDetailActivity a = next(room, PoetryDetailActivity.class);
        // For a member the video shows and the locked-image layout is hidden, the reverse of
        // vipGate_nonMemberGetsNoticeAndOpenVipButton.
        assertEquals(View.VISIBLE, a.findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_image).getVisibility());
        String shown = text(a);
        assertTrue(shown, shown.contains("林远") && shown.contains("诗歌解读") && shown.contains("图集"));
        // The first info block of poem 4 in the store must appear on screen, tying the shown text
        // to the server data.
        assertTrue(shown, shown.contains(server().store().poem(4).info.get(0).content));
    }

    // ---- J19 teacher profile ------------------------------------------------------------------

    @Test
    public void j19_teacherProfileFromDetail() {
        signIn(mobile());
        // Skill 1 (detail type 2) of teacher type 2, opened from outside the classroom.
        PoetryDetailActivity a = detail(1, 2, 2, false, 0);
        // Tapping the teacher's avatar must open that teacher's profile screen.
        a.findViewById(R.id.img_avatar).performClick();
        Activity teacher = next(a, rjw.net.cnpoetry.ui.read.teacherinfo.TeacherInfoActivity.class);
        String shown = text(teacher);
        assertTrue(shown, shown.contains("苏晴") && shown.contains("朗诵艺术指导"));
    }

    // ---- J20 like / unlike --------------------------------------------------------------------

    @Test
    public void j20_likeAndUnlikeSkill() {
        String me = mobile();
        signIn(me);
        PoetryDetailActivity a = detail(2, 2, 2, false, 0);
        // The like icon's parent is the clickable area; clicking the icon itself would not toggle.
        View like = (View) a.findViewById(R.id.img_like).getParent();
        like.performClick();
        settle();
        // Skill likes are kept per skill id as a set of user ids; the first click adds this user,
        // the second below removes them.
        assertTrue(server().store().skillLikes.get(2).contains(user(me).id));
        like.performClick();
        settle();
        assertFalse(server().store().skillLikes.get(2).contains(user(me).id));
    }

    // ---- J21 collect / uncollect --------------------------------------------------------------

    @Test
    public void j21_collectThenSeeUnderMyCollection() {
        String me = mobile();
        signIn(me);
        // Course 4 opened as a course (detail type 1) of teacher type 1; collecting it must make
        // it appear in the user's collection list.
        PoetryDetailActivity a = detail(4, 1, 1, false, 0);
        a.findViewById(R.id.area_collection).performClick();
        settle();
        MainActivity main = main();
        // The 我的 tab holds the myCollection entry clicked next.
        click(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.myCollection).performClick();
        Activity list = next(main, rjw.net.cnpoetry.ui.mine.collection.CollectionActivity.class);
        String shown = text(list);
        assertTrue(shown, shown.contains("悯农"));
    }

    // ---- J22 comments -------------------------------------------------------------------------

    @Test
    public void j22_postCommentOnSkill() {
        String me = mobile();
        signIn(me);
        PoetryDetailActivity a = detail(3, 2, 2, false, 0);
        // area_edit opens the send-comment dialog fragment found on the next lines.
        a.findViewById(R.id.area_edit).performClick();
        settle();
        rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment send =
                dialog(a, rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment.class);
        ((EditText) send.getView().findViewById(R.id.edit)).setText("读得真好");
        send.getView().findViewById(R.id.btn_send).performClick();
        settle();
        // After sending, the detail screen's comment list must show the new comment.
        assertTrue(text(a), text(a).contains("读得真好"));
    }

    // ---- J23 text appreciation ----------------------------------------------------------------

    @Test
    public void j23_textAppreciationScreen() {
        signIn(mobile());
        PoetryDetailActivity a = detail(2, 1, 1, false, 0);
        // Searches only inside area_read, so the 文字解析 label elsewhere on the screen is not
        // matched.
        click(a.findViewById(R.id.area_read), "文字解析");
        Activity t = next(a, rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity.class);
        String shown = text(t);
        // The appreciation screen shows the poem, its interpretation and a comment tab.
        assertTrue(shown, shown.contains("静夜思") && shown.contains("诗歌解读") && shown.contains("评论"));
    }

    // ---- rules: the VIP gate of the detail screen ---------------------------------------------

    @Test
    public void vipGate_nonMemberGetsNoticeAndOpenVipButton() {
        signIn(mobile());
        // A freshly signed-in user is not a member, so skill 1 is locked.
        PoetryDetailActivity a = detail(1, 2, 2, false, 0);
        assertEquals(View.GONE, a.findViewById(R.id.video).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_image).getVisibility());
        // Opening a locked resource shows this notice straight away, without any click.
        assertEquals("此为会员专享课程哦~", toast());
        a.findViewById(R.id.open_vip).performClick();
        // The open-VIP button must start the membership screen.
        assertEquals(rjw.net.cnpoetry.ui.mine.vip.VipActivity.class.getName(), startedClass(a));
    }

    @Test
    public void vipGate_freeTrialIsOnlyFirstThreeLessonsOfBookOneFromClassroom() {
        signIn(mobile());
        // Book 1 stored, so the classroom lessons below belong to the first book.
        storeBook(1);
        // Cases traced: book 1 from the classroom at position 3 plays; position 4 is locked;
        // position 1 opened outside the classroom (isLook false) is locked.
        assertEquals(View.VISIBLE, detail(3, 1, 2, true, 3).findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, detail(4, 1, 2, true, 4).findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, detail(1, 1, 1, false, 1).findViewById(R.id.video).getVisibility());
        storeBook(2);
        // With book 2 stored, even position 1 from the classroom is locked.
        assertEquals(View.GONE, detail(8, 1, 2, true, 1).findViewById(R.id.video).getVisibility());
    }

    @Test
    public void vipGate_exercisesFollowTheVideoRule() {
        signIn(mobile());
        storeBook(1);
        // Position 2 of book 1 from the classroom, the same free case as the video rule.
        PoetryDetailActivity free = detail(2, 1, 2, true, 2);
        free.findViewById(R.id.img_prac).performClick();
        assertEquals(rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity.class.getName(), startedClass(free));
        PoetryDetailActivity paid = detail(4, 1, 2, true, 4);
        // Opening the locked detail already toasts, so the toast is reset to make the next
        // assertion see only the one from the exercise click.
        ShadowToast.reset();
        paid.findViewById(R.id.img_prac).performClick();
        assertEquals("此为会员专享课程哦~", toast());
        // Null proves the locked exercise click started nothing.
        assertEquals(null, startedClass(paid));
    }

    // ---- rules: the detail screen's other branches --------------------------------------------

    @Test
    public void detail_unknownResourceShowsNoticeAndCloses() {
        signIn(mobile());
        // 999 is an id the test expects the store not to have; the screen must toast and finish
        // itself.
        PoetryDetailActivity missing = detail(999, 1, 2, false, 0);
        assertEquals("暂无资源", toast());
        assertTrue(missing.isFinishing());
    }

    @Test
    public void detail_topicCourseShowsTextAreaInsteadOfTabs() {
        signIn(mobile());
        // Resource 9 of teacher type 1 is shown with the text area, not the appreciation and
        // comment tabs.
        PoetryDetailActivity a = detail(9, 1, 1, false, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.area_read).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.area_textappreciation).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.area_comment).getVisibility());
        assertTrue(text(a), text(a).contains(server().store().poem(9).resource_name));
    }

    @Test
    public void leavingSkillDetail_recordsLearningAndCountsTheViewOnHomePage() {
        String me = mobile();
        signIn(me);
        MainActivity main = main();
        // The view count is read before opening, so the test checks an increase of exactly one.
        int views = server().store().skill(4).view_num;
        RecyclerView skills = main.findViewById(R.id.recyclerview);
        // The fourth skill row on the home page; its intent is taken from the recorded start
        // below.
        skills.getChildAt(3).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // A controller is kept so the test can drive the detail screen's pause, stop and destroy
        // itself.
        org.robolectric.android.controller.ActivityController<PoetryDetailActivity> c =
                Robolectric.buildActivity(PoetryDetailActivity.class, open).setup();
        settle();
        // Pushing the start back by 5000 makes the recorded time span at least the 5 seconds the
        // final assertion expects, without waiting.
        c.get().startTime -= 5000;
        // Leaving the screen is what records the learning time and the view.
        c.pause().stop().destroy();
        settle();
        assertEquals(views + 1, server().store().skill(4).view_num);
        // The home page, still alive, must show the new count followed by 人.
        assertTrue(text(main), text(main).contains((views + 1) + "人"));
        int seconds = -1;
        for (Store.TimeLog l : server().store().timeLogs) {
            // Keeps the last time log of this user for resource 4 of type 2; seconds stays -1 if
            // none exists, which fails the check.
            if (l.user_id == user(me).id && l.r_id == 4 && l.resource_type == 2) {
                seconds = l.seconds;
            }
        }
        assertTrue("seconds " + seconds, seconds >= 5);
    }

    // ---- rules: textbook choice ---------------------------------------------------------------

    @Test
    public void gradeSelection_showsLastChoiceAndSavesNothingWithoutAChoice() {
        MainActivity main = main();
        // The book is stored after main() has loaded, before the selection screen is opened.
        storeBook(3);
        main.findViewById(R.id.tv_grade).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The request carries the textbook list in a bundle; two entries are expected here.
        assertEquals(2, ((java.util.List<?>) request.getBundleExtra("bundle").getSerializable("gradeBeans")).size());
        rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity grade =
                open(rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity.class, request);
        // Confirming with nothing chosen must cancel instead of returning a book.
        grade.findViewById(R.id.tv_sure).performClick();
        assertTrue(grade.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(grade).getResultCode());
        // Even a cancelled confirm sets login_first to 1 in "first_login".
        assertEquals(1, new SharedPreferencesHelper(grade, "first_login").getSharedPreference("login_first", 0));
    }

    @Test
    public void classroom_textbookChoiceReloadsCourseList() {
        signIn(mobile());
        storeBook(1);
        // Stores teacher 1 as the classroom's teacher, since this test opens the classroom
        // directly instead of through a home-page teacher image.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "course_teacher").put("teacher", 1);
        // A controller is kept so the room can be paused and resumed after the selection screen
        // closes.
        org.robolectric.android.controller.ActivityController<rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity> c =
                Robolectric.buildActivity(rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity.class).setup();
        settle();
        Activity room = c.get();
        room.findViewById(R.id.area_version_sele).performClick();
        Intent request = shadowOf(room).getNextStartedActivityForResult().intent;
        Activity grade = open(rjw.net.cnpoetry.ui.read.course.grade.GradeSelectionActivity.class, request);
        // The result of the selection screen is never delivered to the room here.
        grade.findViewById(R.id.rb_btm).performClick();
        grade.findViewById(R.id.tv_sure).performClick();
        // Pausing and resuming the room is what must make it show the new choice, read back from
        // the stored book.
        c.pause().resume();
        settle();
        String shown = text(room);
        assertTrue(shown, shown.contains("一年级  下册") && shown.contains("第一单元 春天"));
    }

    // ---- rules: topics and the second teacher's classroom ------------------------------------

    @Test
    public void topic_emptyIntroAndLoggedOutItemOpensLogin() {
        // No sign-in in this test; topic 4 is given by type_id with its title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), rjw.net.cnpoetry.ui.read.topic.TopicActivity.class)
                .putExtra("type_id", 4).putExtra("title", "咏物专题");
        Activity topic = open(rjw.net.cnpoetry.ui.read.topic.TopicActivity.class, intent);
        // A topic with no intro shows a placeholder text.
        assertTrue(text(topic), text(topic).contains("暂无专题介绍"));
        ((RecyclerView) topic.findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.toLearn).performClick();
        // While logged out, the learn button opens the login screen instead of a detail screen.
        assertEquals(rjw.net.cnpoetry.ui.userinfo.LoginActivity.class.getName(), startedClass(topic));
    }

    @Test
    public void classroomOfSecondTeacher_flatListOpensWithPositionAndBackCloses() {
        signIn(mobile());
        storeBook(1);
        MainActivity main = main();
        // The second teacher's classroom lists lessons without unit headers.
        main.findViewById(R.id.img_teacher2).performClick();
        Activity room = next(main, rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity.class);
        String shown = text(room);
        assertTrue(shown, shown.contains("画") && shown.contains("登鹳雀楼"));
        click(room.getWindow().getDecorView(), "登鹳雀楼");
        Intent open = shadowOf(room).getNextStartedActivity();
        // A lesson from this list carries teacher_type 1 and its position, here 3 for resource 7.
        assertEquals(7, open.getIntExtra("r_id", 0));
        assertEquals(1, open.getIntExtra("teacher_type", 0));
        assertEquals(3, open.getIntExtra("position", 0));
        room.findViewById(R.id.img_back).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void classroomSkills_secondTapWithinASecondIsRefused() {
        signIn(mobile());
        // Teacher 1 is stored so the directly opened classroom has a teacher to load.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "course_teacher").put("teacher", 1);
        Activity room = open(rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), rjw.net.cnpoetry.ui.read.classroom.ClassRoomActivity.class));
        click(room.getWindow().getDecorView(), "技巧");
        // Lays out again so the skill rows bound after the tab switch are attached and findable.
        layout(room.getWindow().getDecorView());
        click(room.getWindow().getDecorView(), "朗读的重音");
        // Reading the first start consumes it, so startedClass below sees only what the second
        // click started.
        Intent open = shadowOf(room).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("r_id", 0));
        assertEquals(2, open.getIntExtra("detail_type", 0));
        // A second click right after the first must be refused with a toast and start nothing.
        click(room.getWindow().getDecorView(), "朗读的重音");
        assertEquals("请勿重复点击", toast());
        assertEquals(null, startedClass(room));
    }

    // ---- rules: likes and collections ---------------------------------------------------------

    @Test
    public void like_courseShowsTotalsFromServerAndUsesCourseEndpoint() {
        String other = mobile();
        // Another user likes course 6 through the course endpoint first, so the server total
        // starts at 1.
        post("api/Course/UserLikeAdd", "token", signIn(other), "r_id", "6");
        String me = mobile();
        signIn(me);
        PoetryDetailActivity a = detail(6, 1, 2, false, 0);
        // The count shown comes from the server's total, not from this user's own state.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_like)).getText().toString());
        ((View) a.findViewById(R.id.img_like).getParent()).performClick();
        settle();
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_like)).getText().toString());
        // The like goes to course likes (poemLikes), not skillLikes, because a course was opened.
        assertTrue(server().store().poemLikes.get(6).contains(user(me).id));
    }

    @Test
    public void collection_skillOpensAsSkillAndSingleAndBatchCancel() {
        String me = mobile();
        String token = signIn(me);
        PoetryDetailActivity a = detail(3, 2, 2, false, 0);
        View area = a.findViewById(R.id.area_collection);
        // The collect area stays unclickable while its request is in flight, and becomes clickable
        // again once settle() lets the request finish.
        area.performClick();
        assertFalse(area.isClickable());
        settle();
        assertTrue(area.isClickable());
        // Two more collections (ids 5 and 6, type 1) are added through the server, giving this
        // user three in all.
        post("api/Collect/collectSave", "token", token, "relevance_id", "5", "type", "1");
        post("api/Collect/collectSave", "token", token, "relevance_id", "6", "type", "1");
        Activity list = open(rjw.net.cnpoetry.ui.mine.collection.CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), rjw.net.cnpoetry.ui.mine.collection.CollectionActivity.class));
        click(list.getWindow().getDecorView(), "朗读的语气");
        Intent open = shadowOf(list).getNextStartedActivity();
        // An item that was collected from a skill must reopen as a skill, with detail type 2 and
        // teacher type 2.
        assertEquals(2, open.getIntExtra("detail_type", 0));
        assertEquals(2, open.getIntExtra("teacher_type", 0));
        // single cancel through the row's popup
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rjw.net.cnpoetry.adapter.CollectionVideoAdapter adapter = (rjw.net.cnpoetry.adapter.CollectionVideoAdapter) rows.getAdapter();
        // The row's collection icon opens the adapter's popup, read through its popupWindow field.
        rows.getChildAt(0).findViewById(R.id.isCollection).performClick();
        adapter.popupWindow.getContentView().findViewById(R.id.lin_cancel).performClick();
        settle();
        assertEquals("取消收藏", toast());
        // One of the three collections was cancelled, leaving two.
        assertEquals(2, collects(me));
        // batch cancel of every row
        click(list.getWindow().getDecorView(), "管理");
        list.findViewById(R.id.layout_select).performClick();
        list.findViewById(R.id.cancelAll).performClick();
        settle();
        assertEquals(0, collects(me));
        // A refresh that gets no answer ends as well.
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        // The refresh is pulled while the server does not answer; it must still end in the None
        // state instead of staying in refresh.
        AppTestSupport.offline(() -> AppTestSupport.pull(list, refresh, false));
        assertEquals(RefreshState.None, refresh.getState());
    }

    private static int collects(String mobile) {
        // Counts the store's collections of one user; user(mobile) is looked up again for each
        // row.
        int n = 0;
        for (Store.Collect c : server().store().collects) {
            if (c.user_id == user(mobile).id) {
                n++;
            }
        }
        return n;
    }

    // ---- rules: comments ----------------------------------------------------------------------

    /** A comment on skill sId (a reply when parent is not 0) posted with token; returns its id. */
    private static int skillComment(String token, int sId, String text, int parent) {
        // The server answer's data.id is the new comment's id; parent 0 makes a top-level comment.
        return data(post("api/skill/UserDiscussAdd", "token", token, "s_id", String.valueOf(sId),
                "discuss_id", String.valueOf(parent), "desc", text)).get("id").getAsInt();
    }

    @Test
    public void comment_emptyTextIsRefused() {
        signIn(mobile());
        PoetryDetailActivity a = detail(4, 2, 2, false, 0);
        // The store's comment count before sending, to prove nothing was added.
        int before = server().store().comments.size();
        a.findViewById(R.id.area_edit).performClick();
        settle();
        rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment send =
                dialog(a, rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment.class);
        // Sending with the edit box left empty must be refused before any request.
        send.getView().findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals("评论内容不能为空", toast());
        assertEquals(before, server().store().comments.size());
    }

    @Test
    public void comment_replyLikeAndDeleteOwn() {
        String other = signIn(mobile());
        // The other user's comment is made through the server, so it is the row the detail screen
        // lists first.
        int theirs = skillComment(other, 2, "第一条", 0);
        String me = mobile();
        String token = signIn(me);
        PoetryDetailActivity a = detail(2, 2, 2, false, 0);
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        View row = rows.getChildAt(0);
        // The delete area is hidden on a comment that is not the current user's.
        assertEquals(View.GONE, row.findViewById(R.id.area_delete).getVisibility());
        // like their comment
        row.findViewById(R.id.area_like).performClick();
        settle();
        assertTrue(server().store().comment(theirs).likes.contains(user(me).id));
        // reply to it
        row.findViewById(R.id.img_comment).performClick();
        settle();
        rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment send =
                dialog(a, rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment.class);
        ((EditText) send.getView().findViewById(R.id.edit)).setText("我来回复");
        send.getView().findViewById(R.id.btn_send).performClick();
        settle();
        // The newest stored comment must be the reply, linked to theirs through parent_id.
        Store.Comment reply = server().store().comments.get(server().store().comments.size() - 1);
        assertEquals("我来回复", reply.desc);
        assertEquals(theirs, reply.parent_id);
        assertTrue(text(a), text(a).contains("我来回复"));
        // post and delete my own
        int mine = skillComment(token, 2, "我的评论", 0);
        // A new detail screen is opened so the list includes the comment just posted through the
        // server, expected as its first row.
        PoetryDetailActivity again = detail(2, 2, 2, false, 0);
        rows = again.findViewById(R.id.recyclerview);
        row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.area_delete).getVisibility());
        row.findViewById(R.id.area_delete).performClick();
        // The delete area shows a popup window; the latest one the application showed is the one
        // to confirm in.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_delete).performClick();
        settle();
        // After confirming, the comment is gone from the store and from the screen.
        assertEquals(null, server().store().comment(mine));
        assertFalse(text(again), text(again).contains("我的评论"));
    }

    @Test
    public void comment_moreThanThreeRepliesOpenReplyPage() {
        String other = signIn(mobile());
        int parent = skillComment(other, 1, "楼主", 0);
        // Four replies to one comment, one more than the detail list shows.
        for (int i = 1; i <= 4; i++) {
            skillComment(other, 1, "回复" + i, parent);
        }
        signIn(mobile());
        PoetryDetailActivity a = detail(1, 2, 2, false, 0);
        // The fourth reply is not on the detail screen; only the reply page shows it.
        assertFalse(text(a), text(a).contains("回复4"));
        click(a.getWindow().getDecorView(), "查看更多回复>");
        Activity replies = next(a, rjw.net.cnpoetry.ui.read.comment.DetailCommentActivity.class);
        String shown = text(replies);
        assertTrue(shown, shown.contains("回复1") && shown.contains("回复4"));
    }

    @Test
    public void comment_courseCommentsInPopup() {
        String me = mobile();
        signIn(me);
        PoetryDetailActivity a = detail(7, 1, 2, false, 0);
        // On a course, comments live in a popup dialog instead of the screen's own list.
        a.findViewById(R.id.action_comment).performClick();
        settle();
        rjw.net.cnpoetry.ui.read.popup.CommentPopup popup = dialog(a, rjw.net.cnpoetry.ui.read.popup.CommentPopup.class);
        // The popup's own edit area opens the send dialog on the activity.
        popup.getView().findViewById(R.id.area_edit).performClick();
        settle();
        rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment send =
                dialog(a, rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment.class);
        ((EditText) send.getView().findViewById(R.id.edit)).setText("课程评论");
        send.getView().findViewById(R.id.btn_send).performClick();
        settle();
        Store.Comment c = server().store().comments.get(server().store().comments.size() - 1);
        assertEquals("课程评论", c.desc);
        // A course comment is stored with the course id as its target, 7 here.
        assertEquals(7, c.target);
        // The popup must refresh and show the new comment in its own window.
        assertTrue(dialogText(popup), dialogText(popup).contains("课程评论"));
    }

    @Test
    public void textAppreciation_commentTabLikesWithTheUsersToken() {
        String other = signIn(mobile());
        // Another user comments on course 3 through the course endpoint; the id is kept to check
        // its likes.
        int theirs = data(post("api/Course/UserDiscussAdd", "token", other, "r_id", "3", "discuss_id", "0",
                "desc", "写得好")).get("id").getAsInt();
        String me = mobile();
        signIn(me);
        Activity t = open(rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), rjw.net.cnpoetry.ui.read.appreciation.TextAppreciationActivity.class)
                        .putExtra("r_id", 3));
        // The comment tab must be chosen before the comment text is on screen.
        click(t.getWindow().getDecorView(), "评论");
        layout(t.getWindow().getDecorView());
        View like = find(t.getWindow().getDecorView(), "写得好");
        assertNotNull(text(t), like);
        View row = (View) like.getParent();
        // Climbs from the comment's text to the nearest ancestor that contains a like area, the
        // row of that comment.
        while (row.findViewById(R.id.area_like) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.area_like).performClick();
        settle();
        // The like must be recorded for the signed-in user, showing the tab sends this user's
        // token.
        assertTrue(server().store().comment(theirs).likes.contains(user(me).id));
    }
}
