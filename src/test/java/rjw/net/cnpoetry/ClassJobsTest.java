package rjw.net.cnpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rjw.net.cnpoetry.AppTestSupport.await;
import static rjw.net.cnpoetry.AppTestSupport.post;
import static rjw.net.cnpoetry.AppTestSupport.screenText;
import static rjw.net.cnpoetry.AppTestSupport.server;
import static rjw.net.cnpoetry.AppTestSupport.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.event.StudentTasklistEvent;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.classes.ClassesFragment;
import rjw.net.cnpoetry.ui.classes.create.CreateClassActivity;
import rjw.net.cnpoetry.ui.classes.create.ManageStudentsActivity;
import rjw.net.cnpoetry.ui.classes.student.JoinClassActivity;
import rjw.net.cnpoetry.ui.classes.student.StudentAllTaskActivity;
import rjw.net.cnpoetry.ui.classes.student.StudentExitClassActivity;
import rjw.net.cnpoetry.ui.classes.student.StudentTaskListActivity;
import rjw.net.cnpoetry.ui.classes.student.StudentUndoActivity;
import rjw.net.cnpoetry.ui.classes.task.ReleaseTaskActivity;
import rjw.net.cnpoetry.ui.classes.task.ReleaseTaskSettingActivity;
import rjw.net.cnpoetry.ui.classes.teacher.ClassForTeacherFragment;
import rjw.net.cnpoetry.ui.classes.teacher.TaskDeatilActivity;
import rjw.net.cnpoetry.ui.classes.teacher.TaskForTeacherFragment;
import rjw.net.cnpoetry.ui.classes.teacher.TaskManagementActivity;
import rjw.net.cnpoetry.ui.classes.teacher.TaskRecordFragment;
import rjw.net.cnpoetry.ui.classes.teacher.TeacherClassActivity;
import rjw.net.cnpoetry.ui.find.FindFragment;
import rjw.net.cnpoetry.ui.find.classes.ClassesWorksFragment;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.utils.DateTimeUtil;
import rjw.net.cnpoetry.utils.UserStorage;

/**
 * Class jobs J46-J57 (班级 tab): a teacher's and a student's accounts acting on the same data in the
 * server stand-in. Mobile numbers 1380013xxxx.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ClassJobsTest {

    /**
     * Raw login answer of each account, keyed by mobile; token() and actAs() read it, so account()
     * must have run for a mobile before either is called with it.
     */
    private static final Map<String, String> LOGINS = new HashMap<>();
    /**
     * Last suffix handed out by mobile(); static so that tests sharing the server in this JVM do
     * not reuse an account.
     */
    private static int nextMobile;
    /**
     * Every activity opened by open() in the current test, in opening order, so tearDown can close
     * them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Runs before each test so the server is up and the cnpoetry.server property is set before any
     * activity is built and sends its first request.
     */
    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        // Walks the list backwards, so a screen started later is torn down before the screen that
        // started it, as a back stack would be.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // An activity the test already finished may refuse one of these steps; that throw
                // is swallowed so the remaining controllers still close.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
    }

    // ---- the jobs ----------------------------------------------------------------------------

    /** J46: a user without identity sees the choice in the 班级 tab; 教师 and 学生 lead on. */
    @Test
    public void j46_chooseIdentity() {
        // A fresh account on which no identity call was made becomes the app's user, which is what
        // makes the tab show the 教师/学生 choice.
        actAs(accountMobile());
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        assertEquals(View.VISIBLE, classes.binding.areaChoose.getVisibility());
        classes.binding.teacher.performClick();
        // nextStarted consumes the intent it returns, so the assertion after the next click sees
        // only the screen that click started.
        assertEquals(TeacherClassActivity.class.getName(), nextStarted().getComponent().getClassName());
        classes.binding.student.performClick();
        assertEquals(JoinClassActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J47: from the tab's 教师 choice, name and school make the user a teacher; class creation opens and the tab turns to the teacher's pages. */
    @Test
    public void j47_becomeTeacher() {
        String token = actAs(accountMobile());
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        classes.binding.teacher.performClick();
        TeacherClassActivity screen = (TeacherClassActivity) startNext();
        // The checks go in a fixed order: with both fields empty only the name toast appears, and
        // the school toast shows only once a name is filled in.
        screen.binding.tvSubmit.performClick();
        assertEquals("教师姓名不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.editName.setText("王老师");
        screen.binding.tvSubmit.performClick();
        assertEquals("学校名不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.editSchool.setText("实验小学");
        screen.binding.tvSubmit.performClick();
        // The identity request is answered on OkHttp's threads and posted to the main looper, so
        // the test polls the looper until the screen finishes.
        await(screen::isFinishing);
        assertEquals(CreateClassActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both the app's stored user and the server's getUser answer are expected to carry user
        // type 3 once the teacher identity is set.
        assertEquals(3, UserStorage.getInstance().getUserStorage(screen).getData().getUserType());
        assertEquals(3, data(post("api/user/getUser", "token", token)).get("user_type").getAsInt());
        // Hands the teacher screen's result code and intent to MainActivity as Android would on
        // return; the tab then rebuilds, which the next line waits for.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        await(() -> classes.binding.viewPager.getAdapter() != null);
        assertEquals(View.GONE, classes.binding.areaChoose.getVisibility());
        // The teacher's tab is expected to have exactly two pages.
        assertEquals(2, classes.binding.viewPager.getAdapter().getCount());
    }

    /** J48: grade, name and size through the three dialogs create a class. */
    @Test
    public void j48_createClass() {
        // teacher() also stores the teacher as the app's user, so the creation screen sends this
        // token.
        String token = teacher(mobile());
        CreateClassActivity screen = open(CreateClassActivity.class, null);
        screen.binding.classes.performClick();
        Dialog grades = dialog();
        // Position 1 of the grade list; the server row below is expected to have grade_id 2 and
        // the screen to show 二年级, so the list starts with grade 1 at position 0.
        click(grades.findViewById(R.id.recyclerView), 1);
        grades.findViewById(R.id.sure).performClick();
        screen.binding.classesname.performClick();
        Dialog names = dialog();
        ((EditText) names.findViewById(R.id.edit_name)).setText("3");
        names.findViewById(R.id.sure).performClick();
        screen.binding.studentCount.performClick();
        Dialog number = dialog();
        ((EditText) number.findViewById(R.id.edit_num)).setText("045");
        // The size field drops the leading zero as it is typed: "045" reads back as "45", and 45
        // is what the server later stores.
        assertEquals("45", ((EditText) number.findViewById(R.id.edit_num)).getText().toString());
        number.findViewById(R.id.sure).performClick();
        // Lets the dialog close and the screen update its labels before the text is read.
        settle();
        assertTrue(screenText(screen.binding.getRoot()).contains("二年级"));
        screen.binding.tvSubmit.performClick();
        await(screen::isFinishing);
        // Reads the teacher's classes from the server, not from the screen; a new teacher has only
        // this one, so it is at index 0.
        JsonObject row = classes(token).get(0).getAsJsonObject();
        assertEquals(2, row.get("grade_id").getAsInt());
        assertEquals("3班", row.get("name").getAsString());
        assertEquals(45, row.get("max_student_number").getAsInt());
    }

    /** J49: the teacher's class list; invite copies the code; the class circle opens for the class. */
    @Test
    public void j49_teacherClassList() {
        String token = teacher(mobile());
        // Grade 1 with name "3班" is shown by the app as "一年级3班".
        JsonObject room = newClass(token, 1, "3班");
        // One student joins so that the row's count reads 1人.
        join(account(mobile()), room, "小明");
        MainActivity main = open(MainActivity.class, null);
        ClassForTeacherFragment list = child(classesTab(main), ClassForTeacherFragment.class);
        RecyclerView rows = list.binding.recyclerView;
        // Both the adapter count and a bound view holder are awaited, since the list fills only
        // after the server's answer arrives on the main looper.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        String text = screenText(row);
        assertTrue(text, text.contains("一年级3班"));
        assertTrue(text, text.contains("班级号：" + room.get("code").getAsString()));
        assertTrue(text, text.contains("班级人数：1人"));
        // The invite button is expected to put exactly the class code on the clipboard and toast
        // its success.
        row.findViewById(R.id.tv_invite).performClick();
        assertEquals("复制班级号成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(room.get("code").getAsString(), clip.getText().toString());
        row.findViewById(R.id.enter_class_circle).performClick();
        assertClassCircle(main, "一年级3班");
    }

    /** J50: from the class list's 学生管理, the teacher removes a student through the row's popup. */
    @Test
    public void j50_manageStudents() {
        String teacherMobile = mobile();
        String token = teacher(teacherMobile);
        JsonObject room = newClass(token, 1, "3班");
        join(account(mobile()), room, "小明");
        join(account(mobile()), room, "小红");
        // Posts getUser for the teacher again and stores it, after the students have joined, so
        // the app's stored user is the teacher's current state.
        actAs(teacherMobile);
        MainActivity main = open(MainActivity.class, null);
        RecyclerView classes = child(classesTab(main), ClassForTeacherFragment.class).binding.recyclerView;
        // row() waits until a shown row contains the text, then the click goes to that row's 学生管理
        // button.
        row(classes, "一年级3班").findViewById(R.id.tv_student_manage).performClick();
        ManageStudentsActivity screen = (ManageStudentsActivity) startNext();
        RecyclerView rows = screen.binding.recyclerView;
        // Two students joined, so position 1 is the second row; the test waits for its holder
        // before clicking it.
        await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertTrue(screenText(rows).contains("小红"));
        // Clicking a student row opens a popup window rather than a dialog, so it is fetched
        // through latestPopup.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewGroup popup = (ViewGroup) latestPopup();
        // Lets the popup finish showing and laying out before its coordinates are used.
        settle();
        // The tap is sent as touch events at the middle of the 移出班级 text through the popup's root,
        // so whichever view there takes the touch handles it.
        tapOn(popup, withText(popup, "移出班级"));
        // The removal is answered asynchronously; both the toast and the drop from 2 rows to 1 are
        // awaited.
        await(() -> "删除学生成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        // The server is asked directly to confirm that one student is left in the class.
        assertEquals(1, data(post("index.php/api/Userclass/getClassStatus", "token", token,
                "class_id", room.get("class_id").getAsString())).get("total").getAsInt());
    }

    /** J51: the teacher ticks a poem and a class, and releases the task. */
    @Test
    public void j51_releaseTask() {
        String token = teacher(mobile());
        JsonObject room = newClass(token, 1, "3班");
        MainActivity main = open(MainActivity.class, null);
        TaskForTeacherFragment tasks = child(classesTab(main), TaskForTeacherFragment.class);
        tasks.binding.releaseTask.performClick();
        ReleaseTaskActivity release = (ReleaseTaskActivity) startNext();
        RecyclerView chapters = release.binding.recyclerview;
        // The chapter list loads from the server; its first row must be bound before its nested
        // poem list can be reached.
        await(() -> chapters.findViewHolderForAdapterPosition(0) != null);
        release.binding.tvNext.performClick();
        // Pressing next with no poem ticked is refused with a toast and starts nothing.
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        // The poems of a chapter sit in a second RecyclerView inside the chapter row.
        RecyclerView poems = chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        click(poems, 0);
        // Ticking one poem updates the counter to 已选1篇.
        assertEquals("已选1篇", release.binding.tvNum.getText().toString());
        release.binding.tvNext.performClick();
        ReleaseTaskSettingActivity setting = (ReleaseTaskSettingActivity) startNext();
        RecyclerView rooms = setting.binding.recyclerView;
        await(() -> rooms.findViewHolderForAdapterPosition(0) != null);
        setting.binding.submit.performClick();
        // Submitting with no class ticked is refused; the class list was awaited above so position
        // 0 exists for the click below.
        assertEquals("请选择一个班级", ShadowToast.getTextOfLatestToast());
        click(rooms, 0);
        setting.binding.submit.performClick();
        await(setting::isFinishing);
        // A successful release closes both the settings screen and the poem choice screen behind
        // it.
        assertTrue(release.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject task = data(post("index.php/api/Assign/getTeacherAssignAll", "token", token,
                "class_id", room.get("class_id").getAsString())).getAsJsonArray("list").get(0).getAsJsonObject();
        // No setting was touched, so the released task carries the screen's starting values, min
        // score 80 and read-aloud type 1.
        assertEquals("80", task.get("min_score").getAsString());
        assertEquals("1", task.get("read_aloud_type").getAsString());
        ClassesFragment classes = fragment(main, ClassesFragment.class);
        // MainActivity's tab shows the release-success area once the release is done.
        assertEquals(View.VISIBLE, classes.binding.areaReleaseSuccessed.getVisibility());
    }

    /** J52: today's tasks, the detail after a student's reading, and deleting the task. */
    @Test
    public void j52_tasksByDate() {
        String teacherMobile = mobile();
        String token = teacher(teacherMobile);
        JsonObject room = newClass(token, 1, "3班");
        String student = account(mobile());
        join(student, room, "小明");
        // Poem 1 is released with a minimum of 80, starting a minute ago so the task is already
        // running.
        int task = release(token, 1, room, 80);
        // A score of 92 clears the minimum of 80, so the task counts as done by its only student.
        submit(student, 1, task, 92);
        actAs(teacherMobile);
        MainActivity main = open(MainActivity.class, null);
        TaskForTeacherFragment tasks = child(classesTab(main), TaskForTeacherFragment.class);
        RecyclerView rows = tasks.binding.recyclerView;
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        String text = screenText(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(text, text.contains("朗读《咏鹅》"));
        // One student in the class and one reading handed in give 完成人数：1/1.
        assertTrue(text, text.contains("完成人数：1/1"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail).performClick();
        TaskDeatilActivity detail = (TaskDeatilActivity) startNext();
        // The detail fills after its request; the average score label being non-empty marks that
        // the answer has been shown.
        await(() -> detail.binding.tvAvagScore.getText().length() > 0);
        assertEquals("《咏鹅》", detail.binding.tvName.getText().toString());
        // With one reading the average is that reading's score, 92; it is above 80, so the
        // excellent count is 1 and nobody is left undone.
        assertEquals("92", detail.binding.tvAvagScore.getText().toString());
        assertEquals("1人", detail.binding.tvExcellentCount.getText().toString());
        assertEquals("0人", detail.binding.tvUndoCount.getText().toString());
        // The records sit in a TaskRecordFragment inside the detail screen; the excellent list
        // must hold the student with 92分.
        RecyclerView excellent = fragment(detail, TaskRecordFragment.class).binding.recyclerView;
        String record = screenText(row(excellent, "小明"));
        assertTrue(record, record.contains("92分"));
        // submit() reports the error words "鹅,鹅": one student lists 鹅 twice, and the row for 鹅 is
        // expected to count people, giving 错1人.
        assertTrue(screenText(row(detail.binding.recyclerView, "鹅")).contains("错1人"));
        // The delete button is on the task row of MainActivity's list, which is still reachable
        // under the detail screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the list is expected to be empty, and the server to report no tasks for
        // the class.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, data(post("index.php/api/Assign/getTeacherAssignAll", "token", token,
                "class_id", room.get("class_id").getAsString())).get("total").getAsInt());
    }

    /** J53: tasks of a class grouped by month; select all and delete. */
    @Test
    public void j53_taskManagement() {
        String token = teacher(mobile());
        JsonObject room = newClass(token, 1, "3班");
        // Two tasks in the same class, both released now, so they fall into the same month group.
        release(token, 1, room, 80);
        release(token, 2, room, 60);
        TaskManagementActivity screen = open(TaskManagementActivity.class, null);
        assertEquals("一年级3班", screen.binding.gradeTaskManagement.getText().toString());
        RecyclerView groups = screen.binding.rcTaskManagement;
        await(() -> groups.findViewHolderForAdapterPosition(0) != null);
        Calendar now = Calendar.getInstance();
        String text = screenText(groups);
        // Calendar months count from 0, so one is added: a March run looks for "年3月" after the
        // year.
        assertTrue(text, text.contains(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"));
        // Select all ticks both tasks, which the label reports as 已选择2个.
        screen.binding.layoutSelect.performClick();
        assertEquals("已选择2个", screen.binding.tvSelect.getText().toString());
        screen.binding.tvDelete.performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the list reload after the delete before the empty state is checked.
        settle();
        assertEquals(0, data(post("index.php/api/Assign/getTeacherAssignAll", "token", token,
                "class_id", room.get("class_id").getAsString())).get("total").getAsInt());
        assertEquals(View.VISIBLE, screen.binding.layoutEmpty.getVisibility());
    }

    /** J54: from the tab's 学生 choice, a user without identity joins the teacher's class by its code, becomes a student and stays signed in. */
    @Test
    public void j54_joinClass() {
        // The class belongs to a different account; the joining account below has no identity yet.
        JsonObject room = newClass(teacher(mobile()), 1, "3班");
        String token = actAs(accountMobile());
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        classes.binding.student.performClick();
        JoinClassActivity screen = (JoinClassActivity) startNext();
        screen.binding.tvSubmit.performClick();
        // The join screen checks name before code: with both empty only the name toast shows.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        screen.binding.editName.setText("小明");
        screen.binding.tvSubmit.performClick();
        assertEquals("请输入班级号", ShadowToast.getTextOfLatestToast());
        screen.binding.editCode.setText(room.get("code").getAsString());
        screen.binding.tvSubmit.performClick();
        await(screen::isFinishing);
        // The join screen is expected to finish with result code 1009.
        assertEquals(1009, shadowOf(screen).getResultCode());
        // Joining is expected to make the stored user type 5.
        assertEquals(5, UserStorage.getInstance().getUserStorage(screen).getData().getUserType());
        JsonObject mine = classes(token).get(0).getAsJsonObject();
        assertEquals(room.get("class_id").getAsInt(), mine.get("class_id").getAsInt());
        // The join result is handed to MainActivity as Android would on return, so the tab reloads
        // the student's classes.
        shadowOf(main).receiveResult(screen.getIntent(), 1009, shadowOf(screen).getResultIntent());
        settle();
        assertTrue(screenText(row(classes.binding.recyclerView, "一年级3班")).contains("教师:王老师"));
        // The student stays signed in and MainActivity stays open after the identity change.
        assertTrue(UserUtils.getInstance().isLogin(main));
        assertFalse(main.isFinishing());
    }

    /** J55: the student's task list; the task done (through the server) shows its score and opens the reading. */
    @Test
    public void j55_studentTasks() {
        String teacher = teacher(mobile());
        JsonObject room = newClass(teacher, 1, "3班");
        // Two tasks: poem 1 with minimum 80, whose id is kept, and poem 2 with minimum 70, left
        // undone throughout.
        int task = release(teacher, 1, room, 80);
        release(teacher, 2, room, 70);
        String studentMobile = mobile();
        String student = account(studentMobile);
        join(student, room, "小明");
        // The student is stored as the app's user only after joining, so the stored getUser answer
        // already reflects the class.
        actAs(studentMobile);
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        RecyclerView myClasses = classes.binding.recyclerView;
        await(() -> myClasses.findViewHolderForAdapterPosition(0) != null);
        // A student's class row opens that class's task list.
        myClasses.findViewHolderForAdapterPosition(0).itemView.performClick();
        StudentTaskListActivity list = (StudentTaskListActivity) startNext();
        RecyclerView rows = list.binding.recyclerView;
        String text = screenText(row(rows, "朗读《咏鹅》"));
        assertTrue(text, text.contains("去完成"));
        assertTrue(screenText(rows).contains("今日任务"));
        row(rows, "朗读《咏鹅》").performClick();
        // awaitStarted polls the looper, so an activity that is started only once a server answer
        // arrives is still caught.
        Intent audio = awaitStarted();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        // The task list is expected to pass fromType 3, the task's id and its minimum score to the
        // reading screen.
        assertEquals(3, audio.getIntExtra("fromType", 0));
        assertEquals(task, audio.getIntExtra("task_id", 0));
        assertEquals(80, audio.getIntExtra("task_score", 0));
        // Handed in as the read-aloud path does, which then posts StudentTasklistEvent.
        submit(student, 1, task, 90);
        // The test posts the event itself, in place of the reading path; the list is expected to
        // reload on it.
        EventBus.getDefault().post(new StudentTasklistEvent());
        await(() -> screenText(row(rows, "朗读《咏鹅》")).contains("查看详情"));
        text = screenText(row(rows, "朗读《咏鹅》"));
        // The only reading in the class is 90, so both the student's score and the class best read
        // 90.
        assertTrue(text, text.contains("90") && text.contains("班级最高得分90分"));
        row(rows, "朗读《咏鹅》").performClick();
        // A done task opens the result screen instead of the reading screen, with fromType 2.
        AudioReslultActivity result = (AudioReslultActivity) startNext();
        assertEquals(2, result.getIntent().getIntExtra("fromType", 0));
        String shown = screenText(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("90") && shown.contains("咏鹅"));
        list.tv_alltask.performClick();
        StudentAllTaskActivity all = (StudentAllTaskActivity) startNext();
        // The all-tasks screen lists both released tasks, done or not.
        await(() -> all.binding.recyclerView.getAdapter().getItemCount() == 2);
        all.binding.tvUndoTask.performClick();
        StudentUndoActivity undo = (StudentUndoActivity) startNext();
        // Only poem 2's task is undone, so the undo list has one row, which must read 朗读《静夜思》.
        await(() -> undo.binding.recyclerView.getAdapter().getItemCount() == 1);
        await(() -> undo.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        String undoText = screenText(undo.binding.recyclerView);
        assertTrue(undoText, undoText.contains("朗读《静夜思》"));
    }

    /** J56: the student leaves the class from the class settings; the class list empties. */
    @Test
    public void j56_exitClass() {
        JsonObject room = newClass(teacher(mobile()), 1, "3班");
        String studentMobile = mobile();
        String student = account(studentMobile);
        join(student, room, "小明");
        actAs(studentMobile);
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        RecyclerView myClasses = classes.binding.recyclerView;
        await(() -> myClasses.findViewHolderForAdapterPosition(0) != null);
        myClasses.findViewHolderForAdapterPosition(0).itemView.performClick();
        StudentTaskListActivity list = (StudentTaskListActivity) startNext();
        // The settings icon of the task list opens the screen that leaves the class.
        list.binding.icSetting.performClick();
        StudentExitClassActivity exit = (StudentExitClassActivity) startNext();
        String text = screenText(exit.binding.getRoot());
        // The leave screen shows class name, school, teacher name and class code, taken from the
        // data set up above.
        assertTrue(text, text.contains("3班") && text.contains("实验小学") && text.contains("王老师")
                && text.contains(room.get("code").getAsString()));
        // Already out of the class: the refusal is shown and the button can be used again.
        post("index.php/api/Userclass/studentOutClass", "token", student, "class_id", room.get("class_id").getAsString());
        // The student was taken out of the class by a direct post, so the server refuses and the
        // screen shows that refusal.
        exit.binding.tvExit.performClick();
        await(() -> "你不在该班级中".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the button must be usable again and the loading dialog closed, so the
        // student can retry.
        assertTrue(exit.binding.tvExit.isEnabled());
        assertFalse(exit.loadingDialog.isShowing());
        // Rejoining puts the student back so the second press succeeds.
        join(student, room, "小明");
        exit.binding.tvExit.performClick();
        await(exit::isFinishing);
        // A successful exit closes the task list behind the leave screen too.
        assertTrue(list.isFinishing());
        assertEquals(0, classes(student).size());
        // The class list in MainActivity empties once the exit is done, after its reload arrives.
        await(() -> myClasses.getAdapter().getItemCount() == 0);
    }

    /** J57: the student enters the class circle from the class list. */
    @Test
    public void j57_studentEnterClassCircle() {
        // Grade 2 with name "5班" is shown as "二年级5班" on the class circle page.
        JsonObject room = newClass(teacher(mobile()), 2, "5班");
        String studentMobile = mobile();
        join(account(studentMobile), room, "小明");
        actAs(studentMobile);
        MainActivity main = open(MainActivity.class, null);
        RecyclerView myClasses = classesTab(main).binding.recyclerView;
        await(() -> myClasses.findViewHolderForAdapterPosition(0) != null);
        View row = myClasses.findViewHolderForAdapterPosition(0).itemView;
        // The student's class row is expected to show the teacher's name set by teacher().
        assertTrue(screenText(row).contains("教师:王老师"));
        row.findViewById(R.id.enter_class_circle).performClick();
        assertClassCircle(main, "二年级5班");
    }

    // ---- rules, branches and error paths -----------------------------------------------------

    /** Known slip mended: the all-tasks list refreshes on the event posted when a task is handed in. */
    @Test
    public void allTasksRefreshWhenATaskIsHandedIn() {
        String teacher = teacher(mobile());
        JsonObject room = newClass(teacher, 1, "3班");
        int task = release(teacher, 1, room, 80);
        String studentMobile = mobile();
        String student = account(studentMobile);
        join(student, room, "小明");
        actAs(studentMobile);
        // The all-tasks screen is opened directly with the class id as an int extra and the class
        // name it shows.
        StudentAllTaskActivity all = open(StudentAllTaskActivity.class, new Intent()
                .putExtra("class_id", room.get("class_id").getAsInt()).putExtra("className", "一年级3班"));
        RecyclerView rows = all.binding.recyclerView;
        assertTrue(screenText(row(rows, "朗读《咏鹅》")).contains("去完成"));
        // A score of 95 clears the minimum of 80, so after the event the row turns from 去完成 to
        // 查看详情.
        submit(student, 1, task, 95);
        EventBus.getDefault().post(new StudentTasklistEvent());
        await(() -> screenText(row(rows, "朗读《咏鹅》")).contains("查看详情"));
        // The reading is gone by the time it is opened: the refusal shows and the loading ends.
        synchronized (server().store()) {
            // The server answers on its own threads, so its reading map is changed only while
            // holding the store's lock; every reading of this task is dropped.
            server().store().readings.values().removeIf(rd -> rd.assign_id == task);
        }
        row(rows, "朗读《咏鹅》").performClick();
        // Opening the done task now finds no reading; the refusal toast is awaited and the loading
        // dialog must not stay open.
        await(() -> "作品不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(all.loadingDialog.isShowing());
    }

    /** A task time that does not parse, such as the empty ctime of the task list's sample, reads as 0. */
    @Test
    public void unreadableTaskTimeReadsAsZero() {
        // The empty string cannot be parsed as a date and time, so the conversion is expected to
        // return 0 instead of throwing.
        assertEquals(0, DateTimeUtil.convertStamp_ymdhms(""));
    }

    /** A teacher's 班级 tab: the 班级/任务 pages, and a create button that opens class creation and hides on the task page. */
    @Test
    public void teacherTabHasPagesAndCreateButton() {
        // The returned token is not needed; teacher() has already stored the teacher as the app's
        // user.
        teacher(mobile());
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        assertEquals(View.GONE, classes.binding.areaChoose.getVisibility());
        // A user who is already a teacher gets the two pages straight away, with no choice area.
        assertEquals(2, classes.binding.viewPager.getAdapter().getCount());
        classes.binding.imgCreateclass.performClick();
        assertEquals(CreateClassActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Moving to the second page, the task page, is expected to hide the create button.
        classes.binding.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, classes.binding.imgCreateclass.getVisibility());
    }

    /** A student without a class: the plus button and the next visit of the tab ask him to join; once joined (result 1009) the list shows the class. */
    @Test
    public void studentWithoutClassIsAskedToJoin() {
        // The student's identity is set with no class joined, so the tab shows an empty list
        // instead of the identity choice.
        JsonObject room = newClass(teacher(mobile()), 1, "3班");
        String studentMobile = mobile();
        String student = account(studentMobile);
        post("index.php/api/Userstudent/setIdentity", "token", student);
        actAs(studentMobile);
        MainActivity main = open(MainActivity.class, null);
        ClassesFragment classes = classesTab(main);
        // The list area is shown but holds no rows.
        assertEquals(View.VISIBLE, classes.binding.smartRefreshLayout.getVisibility());
        assertEquals(0, classes.binding.recyclerView.getAdapter().getItemCount());
        // For a student the plus button opens the join screen, not class creation.
        classes.binding.imgCreateclass.performClick();
        assertEquals(JoinClassActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Leaving the tab and coming back makes the tab check again; with no class it starts the
        // join screen by itself.
        tab(main.binding.navigationbar, "我的").performClick();
        tab(main.binding.navigationbar, "班级").performClick();
        settle();
        Intent prompt = nextStarted();
        assertEquals(JoinClassActivity.class.getName(), prompt.getComponent().getClassName());
        // The student joins through the server before the join result reaches the tab, so the
        // reload finds the class.
        join(student, room, "小明");
        shadowOf(main).receiveResult(prompt, 1009, new Intent());
        assertTrue(screenText(row(classes.binding.recyclerView, "一年级3班")).contains("教师:王老师"));
    }

    /** Class creation checks grade, name and size in that order, and shows the server's refusal of a second 一年级3班. */
    @Test
    public void createClassChecksAndRefusal() {
        // A 一年级3班 already exists for this teacher, so the same data entered on screen is refused
        // by the server.
        newClass(teacher(mobile()), 1, "3班");
        CreateClassActivity screen = open(CreateClassActivity.class, null);
        screen.binding.tvSubmit.performClick();
        // With nothing chosen the grade check comes first; each click below fills one more field
        // and shows the next check.
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        screen.binding.classes.performClick();
        Dialog grades = dialog();
        // Position 0 of the grade list is grade 1, one before the position 1 that gives grade 2 in
        // the class creation job.
        click(grades.findViewById(R.id.recyclerView), 0);
        grades.findViewById(R.id.sure).performClick();
        screen.binding.tvSubmit.performClick();
        assertEquals("请选择班级名称", ShadowToast.getTextOfLatestToast());
        screen.binding.classesname.performClick();
        Dialog names = dialog();
        ((EditText) names.findViewById(R.id.edit_name)).setText("3");
        names.findViewById(R.id.sure).performClick();
        screen.binding.tvSubmit.performClick();
        assertEquals("请设置班级人数", ShadowToast.getTextOfLatestToast());
        screen.binding.studentCount.performClick();
        Dialog number = dialog();
        ((EditText) number.findViewById(R.id.edit_num)).setText("30");
        number.findViewById(R.id.sure).performClick();
        screen.binding.tvSubmit.performClick();
        // The server's refusal of the duplicate is shown as its toast, and the screen stays open.
        await(() -> "该班级已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /** 班级管理 opens the class in edit mode, filled in; the new size is saved to the same class. */
    @Test
    public void editClassFromClassList() {
        String token = teacher(mobile());
        JsonObject room = newClass(token, 1, "3班");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView rows = child(classesTab(main), ClassForTeacherFragment.class).binding.recyclerView;
        // 班级管理 on the row opens CreateClassActivity in edit mode for that class.
        row(rows, "一年级3班").findViewById(R.id.tv_class_manage).performClick();
        CreateClassActivity edit = (CreateClassActivity) startNext();
        String text = screenText(edit.binding.getRoot());
        // The form is filled from the class: grade, name and the size of 40 that newClass always
        // sends.
        assertTrue(text, text.contains("一年级") && text.contains("3班") && text.contains("40"));
        edit.binding.studentCount.performClick();
        Dialog number = dialog();
        ((EditText) number.findViewById(R.id.edit_num)).setText("50");
        number.findViewById(R.id.sure).performClick();
        edit.binding.tvSubmit.performClick();
        await(edit::isFinishing);
        // Saving edits the class in place: still one class, with the same id and name and the new
        // size of 50.
        assertEquals(1, classes(token).size());
        JsonObject saved = classes(token).get(0).getAsJsonObject();
        assertEquals(room.get("class_id").getAsInt(), saved.get("class_id").getAsInt());
        assertEquals(50, saved.get("max_student_number").getAsInt());
        assertEquals("3班", saved.get("name").getAsString());
    }

    /** Manage mode: deleting with nothing ticked shows the server's refusal; select all removes every student. */
    @Test
    public void manageStudentsSelectAll() {
        String teacherMobile = mobile();
        String token = teacher(teacherMobile);
        JsonObject room = newClass(token, 1, "3班");
        join(account(mobile()), room, "小明");
        join(account(mobile()), room, "小红");
        actAs(teacherMobile);
        // The class id is passed as an int extra, as the screen is opened here without the class
        // list.
        ManageStudentsActivity screen = open(ManageStudentsActivity.class,
                new Intent().putExtra("class_id", room.get("class_id").getAsInt()));
        await(() -> screen.binding.recyclerView.getAdapter().getItemCount() == 2);
        screen.binding.tvManagement.performClick();
        // The management button toggles into manage mode and its label turns to 完成.
        assertEquals("完成", screen.binding.tvManagement.getText().toString());
        settle();
        // Deleting with no student ticked still reaches the server, whose refusal is awaited as
        // the toast.
        screen.binding.cancelAll.performClick();
        await(() -> "请选择要删除的学生".equals(ShadowToast.getTextOfLatestToast()));
        screen.binding.cbAll.performClick();
        // Select all ticks both students, and the delete button shows their count.
        assertEquals("删除(2)", screen.binding.cancelAll.getText().toString());
        settle();
        // Both students are removed in one request; both the screen list and the server's count
        // must reach 0.
        screen.binding.cancelAll.performClick();
        await(() -> "删除学生成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> screen.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, data(post("index.php/api/Userclass/getClassStatus", "token", token,
                "class_id", room.get("class_id").getAsString())).get("total").getAsInt());
    }

    /** Release settings: score and 背诵 from their dialogs reach the server; an end before the start is refused. */
    @Test
    public void releaseSettingsDialogsAndTimeCheck() {
        String token = teacher(mobile());
        JsonObject room = newClass(token, 1, "3班");
        // resource_id "2" is the poem the server later names 静夜思.
        ReleaseTaskSettingActivity setting = open(ReleaseTaskSettingActivity.class, new Intent().putExtra("resource_id", "2"));
        // Ticks the teacher's only class.
        click(setting.binding.recyclerView, 0);
        setting.binding.taskMinScore.performClick();
        WheelView score = dialog().findViewById(R.id.score);
        // The tap lands below the wheel's middle by a seventh of its height; the later checks
        // expect the score to read 90 instead of the starting 80.
        tap(score, score.getHeight() / 2f + score.getHeight() / 7f);
        dialog().findViewById(R.id.sure).performClick();
        setting.binding.recite.performClick();
        WheelView recite = dialog().findViewById(R.id.score);
        // A tap on the wheel's middle; the later checks expect 背诵 on screen and read-aloud type 2
        // on the server.
        tap(recite, recite.getHeight() / 2f);
        dialog().findViewById(R.id.sure).performClick();
        String text = screenText(setting.binding.getRoot());
        assertTrue(text, text.contains("90") && text.contains("背诵"));
        setting.binding.taskReleaseTime.performClick();
        Dialog time = dialog();
        // The start time dialog is titled 选择时间; confirming it keeps the time it opened with.
        assertEquals("选择时间", ((TextView) time.findViewById(R.id.title)).getText().toString());
        time.findViewById(R.id.sure).performClick();
        setting.binding.taskDueDate.performClick();
        Dialog due = dialog();
        WheelView year = due.findViewById(com.xuexiang.xui.R.id.year);
        // Moving the due date's year back by one puts the end before the start, which the screen
        // refuses without sending a request.
        year.setCurrentItem(year.getCurrentItem() - 1);
        due.findViewById(R.id.sure).performClick();
        setting.binding.submit.performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        setting.binding.taskDueDate.performClick();
        due = dialog();
        year = due.findViewById(com.xuexiang.xui.R.id.year);
        // The reopened dialog's year is moved one forward, after which the submit is accepted and
        // the screen finishes.
        year.setCurrentItem(year.getCurrentItem() + 1);
        due.findViewById(R.id.sure).performClick();
        setting.binding.submit.performClick();
        await(setting::isFinishing);
        JsonObject task = data(post("index.php/api/Assign/getTeacherAssignAll", "token", token,
                "class_id", room.get("class_id").getAsString())).getAsJsonArray("list").get(0).getAsJsonObject();
        // The server stores the values chosen in the dialogs, not the starting ones.
        assertEquals("90", task.get("min_score").getAsString());
        assertEquals("2", task.get("read_aloud_type").getAsString());
        assertEquals("静夜思", task.get("resource_name").getAsString());
    }

    /** A reading below the task's minimum leaves the task to do, asks for the same minimum again, and does not count as done. */
    @Test
    public void readingBelowMinimumLeavesTaskToDo() {
        String teacherToken = teacher(mobile());
        JsonObject room = newClass(teacherToken, 1, "3班");
        int task = release(teacherToken, 1, room, 80);
        String studentMobile = mobile();
        String student = account(studentMobile);
        join(student, room, "小明");
        // A score of 60 is below the task's minimum of 80.
        submit(student, 1, task, 60);
        actAs(studentMobile);
        StudentTaskListActivity list = open(StudentTaskListActivity.class, new Intent()
                .putExtra("class_id", room.get("class_id").getAsInt()).putExtra("className", "一年级3班"));
        View row = row(list.binding.recyclerView, "朗读《咏鹅》");
        assertTrue(screenText(row).contains("去完成"));
        // An unmet task shows no score and still offers 去完成.
        assertEquals(View.GONE, row.findViewById(R.id.tv_score).getVisibility());
        row.performClick();
        Intent audio = awaitStarted();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        // Tapping it again opens the reading screen with the same minimum of 80.
        assertEquals(80, audio.getIntExtra("task_score", 0));
        JsonObject mine = data(post("index.php/api/Assign/getAssignListTeacher", "token", teacherToken))
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // The teacher's task list on the server counts nobody as done.
        assertEquals(0, mine.get("finish_total").getAsInt());
    }

    /** The teacher's task list follows the chosen day: nothing a year ahead, today's task again a year back. */
    @Test
    public void teacherTasksFollowTheChosenDay() {
        String token = teacher(mobile());
        release(token, 1, newClass(token, 1, "3班"), 80);
        MainActivity main = open(MainActivity.class, null);
        TaskForTeacherFragment tasks = child(classesTab(main), TaskForTeacherFragment.class);
        RecyclerView rows = tasks.binding.recyclerView;
        // row() serves as the check: it waits for a row with the task and fails after 30 s if none
        // shows.
        row(rows, "朗读《咏鹅》");
        Calendar now = Calendar.getInstance();
        tasks.binding.imgNextyear.performClick();
        // Moving the chosen date a year ahead leaves no tasks on that day, and the month label
        // moves to the next year.
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals((now.get(Calendar.YEAR) + 1) + "年" + (now.get(Calendar.MONTH) + 1) + "月", tasks.binding.tvMonth.getText().toString());
        tasks.binding.imgLastyear.performClick();
        // Moving back a year returns to today, and the task shows again.
        row(rows, "朗读《咏鹅》");
    }

    /** Task management starts on the first class; the class chooser switches to another class's tasks. */
    @Test
    public void taskManagementClassChooser() {
        String token = teacher(mobile());
        // Two classes; only the second one, 4班, gets a task, with poem 3.
        newClass(token, 1, "3班");
        JsonObject other = newClass(token, 1, "4班");
        release(token, 3, other, 80);
        TaskManagementActivity screen = open(TaskManagementActivity.class, null);
        // The screen opens on the first class, which has no tasks, so the empty state with 无内容 is
        // awaited.
        await(() -> screen.binding.layoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals("无内容", screen.binding.tvHint.getText().toString());
        // select-all on an empty list, then delete: nothing is selected, so nothing happens
        screen.binding.layoutSelect.performClick();
        screen.binding.tvDelete.performClick();
        screen.binding.gradeTaskManagement.performClick();
        Dialog chooser = dialog();
        RecyclerView rooms = chooser.findViewById(R.id.rc_task);
        // In the chooser dialog the select mark of the 4班 row is clicked, not the row itself.
        row(rooms, "4班").findViewById(R.id.img_select).performClick();
        settle();
        chooser.findViewById(R.id.sure).performClick();
        // Confirming the chooser switches the header to the chosen class.
        assertEquals("一年级4班", screen.binding.gradeTaskManagement.getText().toString());
        await(() -> screen.binding.layoutEmpty.getVisibility() == View.GONE);
        RecyclerView groups = screen.binding.rcTaskManagement;
        // The tasks of 4班 load after the switch; poem 3 shows as 春晓.
        await(() -> screenText(groups).contains("春晓"));
    }

    /** Joining: a wrong code shows the server's refusal; a student (no identity call) cannot join a class twice. */
    @Test
    public void joinClassRefusals() {
        JsonObject room = newClass(teacher(mobile()), 1, "3班");
        String studentMobile = mobile();
        // The student is already in the class, having joined through a direct post before the
        // screen opens.
        join(account(studentMobile), room, "小明");
        actAs(studentMobile);
        JoinClassActivity screen = open(JoinClassActivity.class, null);
        screen.binding.editName.setText("小明");
        // A code the server does not know is refused with its toast.
        screen.binding.editCode.setText("000000");
        screen.binding.tvSubmit.performClick();
        await(() -> "班级号不存在".equals(ShadowToast.getTextOfLatestToast()));
        screen.binding.editCode.setText(room.get("code").getAsString());
        screen.binding.tvSubmit.performClick();
        // Joining a class the student is already in is refused too, and the screen stays open.
        await(() -> "你已在该班级中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static synchronized String mobile() {
        // Suffixes wrap at 10000: 41 gives "13800130041" and 9999 is followed by 0, "13800130000";
        // numbers repeat only after 10000 calls in one JVM.
        nextMobile = (nextMobile + 1) % 10000;
        return String.format("1380013%04d", nextMobile);
    }

    /** A logged-in account that the app does not store (the other side of a job). */
    private static String account(String mobile) {
        // Logs in as the app does with SMS: request a code, then log in with the last code the
        // server store holds for that mobile.
        post("api/sms/send", "mobile", mobile, "event", "mobilelogin");
        String login = post("api/user/mobilelogin", "mobile", mobile, "captcha", server().store().lastSmsCode(mobile));
        // Only this map keeps the login; the app's stored user is left unchanged until actAs is
        // called.
        LOGINS.put(mobile, login);
        return token(mobile);
    }

    /**
     * An account created and logged in, returned by its mobile so that actAs can take it.
     */
    private static String accountMobile() {
        return accountMobile(mobile());
    }

    private static String accountMobile(String mobile) {
        account(mobile);
        return mobile;
    }

    /**
     * The token is read from data.userinfo.token of the stored login answer.
     */
    private static String token(String mobile) {
        return JsonParser.parseString(LOGINS.get(mobile)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("userinfo").get("token").getAsString();
    }

    /** The account becomes the app's user, stored as after its SMS login. */
    private static String actAs(String mobile) {
        // Stores the two answers the same way AppTestSupport.signIn does: the getUser answer in
        // UserStorage and the login answer in UserUtils.
        Context context = RuntimeEnvironment.getApplication();
        UserStorage.getInstance().refreshUserInfo(context, post("api/user/getUser", "token", token(mobile)));
        UserUtils.getInstance().refreshUserInfo(context, LOGINS.get(mobile));
        return token(mobile);
    }

    /** A teacher (王老师, 实验小学) signed in as the app's user. */
    private static String teacher(String mobile) {
        // The identity is set before actAs, so the getUser answer that actAs stores already has
        // the teacher's type, name and school.
        String token = account(mobile);
        post("index.php/api/Userteacher/setIdentity", "token", token, "school", "实验小学", "name", "王老师");
        return actAs(mobile);
    }

    /**
     * Every class gets a size of 40, which the class edit test reads back on screen.
     */
    private static JsonObject newClass(String token, int grade, String name) {
        return data(post("index.php/api/Userclass/setClass", "token", token, "grade_id", String.valueOf(grade),
                "name", name, "max_student_number", "40"));
    }

    /**
     * Sets the student identity, then joins by the class code; a code other than 1 in the answer
     * fails the test at once.
     */
    private static void join(String student, JsonObject room, String name) {
        post("index.php/api/Userstudent/setIdentity", "token", student);
        assertEquals(1, code(post("index.php/api/Userclass/studentAddClass", "token", student, "name", name,
                "code", room.get("code").getAsString())));
    }

    /**
     * The task starts 60 000 ms (one minute) before now and ends 86 400 000 ms (one day) after, so
     * it is running and falls on today's date.
     */
    private static int release(String token, int poem, JsonObject room, int minScore) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject made = data(post("index.php/api/assign/saveAssign", "token", token, "resource_id", String.valueOf(poem),
                "class_id", room.get("class_id").getAsString(), "start_time", f.format(new Date(now - 60_000)),
                "end_time", f.format(new Date(now + 86_400_000)), "min_score", String.valueOf(minScore),
                "read_aloud_type", "1"));
        // The answer lists the created task ids; with one class sent, the first is the task's id.
        return made.getAsJsonArray("ids").get(0).getAsInt();
    }

    /** A task's reading handed in as AudioReslultActivity does after the read-aloud path: a JSON ReadScoreBean, share_type 0. */
    private static void submit(String student, int poem, int task, int score) {
        // The speech scores all equal the given score except integrity, always 100.
        JsonObject details = new JsonObject();
        details.addProperty("fluency_score", String.valueOf(score));
        details.addProperty("integrity_score", "100");
        details.addProperty("phone_score", String.valueOf(score));
        details.addProperty("tone_score", String.valueOf(score));
        details.addProperty("rescouce_url", "t.wav");
        details.addProperty("rescouce_url_mix", "");
        JsonObject body = new JsonObject();
        body.addProperty("token", student);
        // r_id is the poem and assign_id the task; these link the reading to the task whose
        // completion the screens show.
        body.addProperty("r_id", poem);
        body.addProperty("score", String.valueOf(score));
        body.addProperty("voice_url", "https://examplebucket.oss.example/record/t.wav");
        body.addProperty("duration", "12");
        // The error words name 鹅 twice; the task detail turns this into its per-word count.
        body.addProperty("error_wordage", "鹅,鹅");
        body.addProperty("music_id", 0);
        body.addProperty("share_type", 0);
        body.addProperty("assign_id", task);
        body.add("scoring_details", details);
        // The reading is sent as a JSON body, not as a form, which is why this helper does not use
        // post().
        Request request = new Request.Builder().url(server().baseUrl() + "index.php/api/Readaloud/readAloudAdd")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The server must answer with code 1, or the test fails here.
            assertEquals(1, code(response.body().string()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The list array of the getClassList answer for the given token.
     */
    private static com.google.gson.JsonArray classes(String token) {
        return data(post("index.php/api/Userclass/getClassList", "token", token)).getAsJsonArray("list");
    }

    /**
     * The data object of an answer; the callers rely on the answers they read having one.
     */
    private static JsonObject data(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * The top-level code of an answer, which the helpers compare with 1 for success.
     */
    private static int code(String body) {
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its first requests are
        // sent here.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so tearDown closes it even if the test fails.
        controllers.add(controller);
        // Lets the first requests answer before the caller looks at the screen.
        settle();
        return controller.get();
    }

    /** The app's own screen started last; requests to other apps (permissions) are passed over. */
    private static Intent nextStarted() {
        // Intents without a component are implicit requests to other apps, such as permission
        // prompts; they are skipped until one of the app's own screens or none is left.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Intent awaitStarted() {
        // One-slot array so the lambda can hand out the intent it found.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Opens the activity that the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    private Activity startNext() {
        // Builds the started activity from the very intent that started it, so its extras arrive
        // as Android would deliver them.
        Intent intent = awaitStarted();
        try {
            return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the 班级 tab of the bottom bar and returns the tab's fragment once it has shown the user's identity. */
    private static ClassesFragment classesTab(MainActivity main) {
        // The tab button is found by its 班级 label, as the bar is not addressed by id.
        tab(main.binding.navigationbar, "班级").performClick();
        settle();
        ClassesFragment classes = fragment(main, ClassesFragment.class);
        // The test waits until the fragment's userType is at least 0, taken here as the tab having
        // read the user's identity.
        await(() -> classes.userType >= 0);
        // Lets the requests that the identity starts also answer before the caller reads the tab.
        settle();
        return classes;
    }

    private static View tab(View bar, String title) {
        // The label's parent is what gets clicked, taken as the tab item that holds the label.
        return (View) withText(bar, title).getParent();
    }

    /** The TextView under root that shows exactly the text. */
    private static TextView withText(View root, String text) {
        // Depth first; the first TextView whose whole text matches is returned, and null if none
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments; nested ones go through child().
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Searches the fragments that the parent fragment itself holds.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** MainActivity shows 发现 with its 班级圈 page on the given class. */
    private static void assertClassCircle(MainActivity main, String className) {
        settle();
        // Expects MainActivity on its second page, 发现, and the find fragment on its third inner
        // page.
        assertEquals(1, main.binding.mainViewPager.getCurrentItem());
        FindFragment find = fragment(main, FindFragment.class);
        assertEquals(2, find.binding.viewPager.getCurrentItem());
        ClassesWorksFragment circle = child(find, ClassesWorksFragment.class);
        // The class circle loads for the class asynchronously; its grade label is awaited until it
        // shows the class name.
        await(() -> className.equals(circle.binding.grade.getText().toString()));
    }

    private static Dialog dialog() {
        // Lets the click that opens the dialog run before asking for it; the latest dialog is the
        // one opened last.
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    private static View latestPopup() {
        // The popup window shown last in the application; its content view is the root for taps.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    private static void tap(View view, float y) {
        // Taps across the middle of the view's width at the given height.
        tap(view, view.getWidth() / 2f, y);
    }

    /** A finger tap at (x, y) of the view; animations then run to their end. */
    private static void tap(View view, float x, float y) {
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of looper time let scrolls and animations that the tap starts run to their
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger tap on the middle of a view shown under root (the touch goes to whatever takes it there). */
    private static void tapOn(ViewGroup root, View target) {
        // The target's own bounds are mapped into root's coordinates, so the tap goes to its
        // middle as seen from root.
        Rect area = new Rect(0, 0, target.getWidth(), target.getHeight());
        root.offsetDescendantRectToMyCoords(target, area);
        tap(root, area.centerX(), area.centerY());
    }

    /** The shown row of a list whose texts contain the given text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently laid out as children are searched; await fails the test after 30 s
        // if none has the text.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (screenText(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits until the row at that position is bound, clicks it, then lets the click's effects
     * settle.
     */
    private static void click(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }
}
