/*
 * Robolectric tests drive the app's poem exercises, read-aloud recording, background music,
 * publishing, sharing and work-result screens against the in-process server from AppTestSupport.
 * Each test signs in its own phone number and builds activities from intents shaped the way the
 * app's own screens build them. It clicks views, then follows the chain of screens by draining
 * started intents from the shadow application's queue, which Robolectric never launches by itself.
 * Time moves through pass, which sleeps real time and advances the main looper by the same steps,
 * so the recorder thread and posted UI work stay in step. Every read or write of the server's
 * Store here happens inside synchronized on that Store, since the server thread uses it too.
 */
package rjw.net.cnpoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.adapter.ExerciseResultAdapter;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.ReadScoreBean;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.mine.personl.PublicFragment;
import rjw.net.cnpoetry.ui.read.aloud.ReadAloudFragment;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.audio.bgmusic.BgMusicActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseActivity;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseFragment;
import rjw.net.cnpoetry.ui.read.exercise.ExerciseResultActivity;
import rjw.net.cnpoetry.utils.UserStorage;
import rjw.net.cnpoetry.weight.FrimDialog;
import rjw.net.cnpoetry.weight.ReleaseAudioDialog;
import rjw.net.cnpoetry.weight.ShareDialog;
import server.Store;

/** Exercises (J24), reading aloud (J25-J27), sharing (J28) and a work's result page (J29). */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    // J24: a member opens the exercises of a poem, answers them and sees the graded result.
    @Test
    public void j24_doExercisesAndSeeResults() {
        // Each test signs in a different number, so the Store rows later filtered by userId belong
        // to this test's user alone.
        String token = AppTestSupport.signIn("13800100004");
        // Membership must be stored and refreshed into UserStorage before the detail screen opens,
        // or img_prac is refused with the members-only toast (see the gate test).
        setVip(token, 1);
        // The click only queues an intent; started() pulls it out so the exercise screen can be
        // built from exactly what the detail screen sent.
        Robolectric.buildActivity(PoetryDetailActivity.class, detailIntent(1)).setup().get()
                .findViewById(R.id.img_prac).performClick();
        ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, started(ExerciseActivity.class))
                .setup().get();
        // Lets the question list arrive from the server, so the pager and its ExerciseFragment
        // pages exist before questionRow looks them up.
        AppTestSupport.settle();
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        // Page 0 holds the first question; tv_correct picks the √ answer, and the following submit
        // moves the pager on.
        questionRow(exercise, 0).findViewById(R.id.tv_correct).performClick();      // 判断题 √: right
        exercise.findViewById(R.id.btSubmit).performClick();
        // Idling lets the page change run and the next fragment create its view, so questionRow
        // can find page 1.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = questionRow(exercise, 1).findViewById(R.id.recycler_view);
        // Child index 1 of the option list is the second option (B).
        options.getChildAt(1).findViewById(R.id.layout).performClick();            // 选择题 B: wrong
        exercise.findViewById(R.id.btSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) questionRow(exercise, 2).findViewById(R.id.tv_answer)).setText("红掌拨清波"); // 填空题: right
        // The two earlier submits each advanced one page, so the pager now sits on the last page,
        // index 2, with its answer typed but not yet submitted.
        assertEquals(2, pager.getCurrentItem());
        // Submitting on the last page ends the exercise; the result screen may start only after a
        // server reply, hence passUntilStarted rather than started.
        exercise.findViewById(R.id.btSubmit).performClick();
        ExerciseResultActivity result = Robolectric.buildActivity(ExerciseResultActivity.class,
                passUntilStarted(ExerciseResultActivity.class)).setup().get();
        AppTestSupport.settle();
        String screen = AppTestSupport.screenText(result.getWindow().getDecorView());
        // Two right out of three gives 2 / 3 = 66.67 %, shown with one decimal as 66.7%.
        assertTrue(screen, screen.contains("答对2题") && screen.contains("答错1题") && screen.contains("66.7%"));
        RecyclerView rows = result.findViewById(R.id.rc_exercise_result);
        // Row 1 is the second question, the choice answered with B and graded wrong.
        assertEquals("第2题  选择题  错误", ((ExerciseResultAdapter) rows.getAdapter()).getData().get(1));
    }

    // J28: the result page's "分享" loads the share card; WeChat is not on this device, so the app says so.
    @Test
    public void j28_shareWorkToWeChat() {
        // The author's work is published straight to the server, and a different user opens it
        // from the author's personal centre.
        String author = AppTestSupport.signIn("13800100005");
        int readingId = publish(author, 3, 3);
        AudioReslultActivity page = openWorkOf(AppTestSupport.signIn("13800100006"), author);
        ((TextView) page.findViewById(R.id.tv_right)).performClick();
        // The dialog is added through a fragment transaction, so the test waits until its tag is
        // found and then idles so its view is inflated.
        AppTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View card = page.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getName()).getView();
        assertTrue(AppTestSupport.screenText(card).contains("《春晓》"));
        // Robolectric's package manager has no WeChat installed, so the app answers with its
        // not-installed toast instead of sharing.
        card.findViewById(R.id.layout_weixin).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.layout_qq).performClick();
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        // Where WeChat is installed, its callback posts "true" once shared: the page reports the share.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky("true");
        try {
            // The page reports the share to the server off the main thread, so the test polls the
            // work's outer_total until it reaches 1.
            AppTestSupport.await(() -> {
                synchronized (AppTestSupport.server().store()) {
                    return shareOf(AppTestSupport.server().store(), readingId).outer_total == 1;
                }
            });
        } finally {
            // Sticky events stay in the default EventBus until removed; clearing them here keeps
            // this "true" from reaching any later subscriber.
            org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(String.class);
        }
    }

    // J29: a work opened from its author's personal centre: scores, like, collect and "read it too".
    @Test
    public void j29_openWorkResultPage() {
        String author = AppTestSupport.signIn("13800100007");
        // Poem 2 published with score "88" (see publish); 134 reads back that same value.
        int readingId = publish(author, 2, 3);
        String viewer = AppTestSupport.signIn("13800100008");
        AudioReslultActivity page = openWorkOf(viewer, author);
        assertEquals("88", ((TextView) page.findViewById(R.id.total_score)).getText().toString());
        // Another user's work offers no 提交作品 (the submit row hides with the own-recording actions).
        assertTrue(!page.findViewById(R.id.area_submit).isShown());
        // Like and collect each send a request; settle waits for the replies before the like count
        // text and the Store are checked.
        page.findViewById(R.id.like).performClick();
        page.findViewById(R.id.collect).performClick();
        AppTestSupport.settle();
        assertEquals("1", ((TextView) page.findViewById(R.id.like)).getText().toString());
        synchronized (AppTestSupport.server().store()) {
            Store store = AppTestSupport.server().store();
            Store.Share work = shareOf(store, readingId);
            assertTrue(work.likes.contains(userId(viewer)));
            boolean collected = false;
            // A collect counts only if it matches both this work's id and the viewer, so collects
            // by other users of other works don't satisfy the check.
            for (Store.WorkCollect c : store.workCollects) {
                collected |= c.share_id == work.id && c.user_id == userId(viewer);
            }
            assertTrue(collected);
        }
        // "Read it too" starts the reading screen for the same poem, so the intent's PoetryBean
        // carries poem id 2.
        page.findViewById(R.id.dotoo).performClick();
        Intent again = passUntilStarted(AudioActivity.class);
        assertEquals(Integer.valueOf(2), ((PoetryBean) again.getSerializableExtra("poetryBean")).getData().getId());
    }

    // J26 with background music: picked on BgMusicActivity (downloaded by Aria), played while
    // recording, then mixed with the recording before the result page opens.
    @Test
    public void backgroundMusicIsDownloadedAndMixedIn() {
        String token = AppTestSupport.signIn("13800100014");
        // Voice(true) gives the microphone the tone pattern, so the recording has sound to mix and
        // score.
        ShadowAudioRecord.setSource(new Voice(true));
        // INTERNET is granted at install on a device; Aria checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET);
        // The intent is built like the read-aloud page's, with fromType 1 and the server's
        // PoetryBean for poem 1.
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, audioIntent(token, 1)).setup().get();
        ((View) audio.findViewById(R.id.area_data).getParent()).performClick();
        // The picking intent is kept so the result can later be delivered back against this same
        // request.
        Intent pick = started(BgMusicActivity.class);
        BgMusicActivity music = Robolectric.buildActivity(BgMusicActivity.class, pick).setup().get();
        AppTestSupport.settle();
        // The row whose title reads 晨曦; its tv_userit is the use button that is tapped twice.
        View use = trackRow(music, "晨曦").findViewById(R.id.tv_userit);
        use.performClick();
        // The first tap only starts the download, since the file is not on disk yet.
        assertEquals("背景音乐下载中，请稍候", ShadowToast.getTextOfLatestToast());
        // Under Robolectric Aria reports the download complete but leaves no file and calls no listener
        // (see the report): the track is put where Aria saves it, as a finished download leaves it.
        pass(1500);
        // Copies the server's bgm4.wav bytes to the path the screen expects, so the second tap
        // finds the finished file.
        saveTrack(music.bgm_path, "/media/bgm4.wav");
        // With the file present the tap returns the choice, and the screen finishes with a result
        // intent.
        use.performClick();
        assertTrue(music.isFinishing());
        Intent chosen = shadowOf(music).getResultIntent();
        // The id 4 is the same as the track copied from /media/bgm4.wav.
        assertEquals(4, chosen.getIntExtra("bgmID", 0));
        // ShadowMediaPlayer can only prepare a data source that has MediaInfo registered; here the
        // track lasts 10 000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chosen.getStringExtra("bgmurl")),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // Hands the picker's result to the reading screen, which shows the chosen name and keeps
        // the id and URL for playback and mixing.
        shadowOf(audio).receiveResult(pick, shadowOf(music).getResultCode(), chosen);
        assertEquals("晨曦", ((TextView) audio.findViewById(R.id.tv_bgmname)).getText().toString());
        // Recording starts with the music, runs about 5.6 s of real and looper time, and is
        // stopped by the second tap.
        audio.findViewById(R.id.btn_record).performClick();
        pass(5600);
        audio.findViewById(R.id.btn_record).performClick();
        audio.findViewById(R.id.btn_submit).performClick();
        Intent result = passUntilStarted(AudioReslultActivity.class);
        // The music id picked on BgMusicActivity travels through to the score bean.
        assertEquals(4, ((ReadScoreBean) result.getSerializableExtra("readScoreBean")).getMusic_id());
        java.io.File mixed = new java.io.File(result.getStringExtra("destpath_mix"));
        assertEquals(result.getStringExtra("audioFileName_mix"), mixed.getName());
        // A canonical WAV header takes 44 bytes, so a longer file holds mixed samples and not just
        // a header.
        assertTrue(mixed.length() > 44);
    }

    /**
     * Writes the bytes the server serves under served to the local path; the Store lock is held
     * because the server thread reads the same map, and an IOException is rethrown unchecked so
     * the test fails.
     */
    private static void saveTrack(String path, String served) {
        synchronized (AppTestSupport.server().store()) {
            try {
                java.nio.file.Files.write(java.nio.file.Paths.get(path),
                        AppTestSupport.server().store().files.get(served).bytes);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The row of a track on the music screen, found by its title. */
    private static View trackRow(BgMusicActivity music, String title) {
        // Waits until more than one track is listed, then lays the list out at a fixed 1080 × 4000
        // size so RecyclerView binds rows; without layout it has no children to search.
        RecyclerView list = music.findViewById(R.id.recyclerview);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the title, so exactly one match
        // is required to avoid picking a row with a similar title.
        list.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        View row = found.get(0);
        // The match is the title view inside a row; climbing parents stops at the first ancestor
        // that also holds tv_userit, which is the row itself.
        while (row.findViewById(R.id.tv_userit) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    // J26: the poem's template reading (norm_url) plays on the reading screen, with its length shown.
    @Test
    public void templateReadingPlays() {
        // Poem 2's template reading is the first norm_url entry of the bean the screen receives.
        String token = AppTestSupport.signIn("13800100017");
        Intent intent = audioIntent(token, 2);
        String norm = ((PoetryBean) intent.getSerializableExtra("poetryBean")).getData().getNorm_url().get(0);
        // Registers the template as 65 000 ms long, so the player reports that duration once
        // prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(norm), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, intent).setup().get();
        audio.findViewById(R.id.media_control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 65 000 ms is 65 s, which is 1 min 5 s and shown as 01:05.
        assertEquals("01:05", ((TextView) audio.findViewById(R.id.tv_total)).getText().toString());
    }

    // J24 gate: a non-member is refused the exercises of a paid lesson, but may open the first free ones.
    @Test
    public void exercisesAreForMembersExceptTheFreeLessons() {
        String token = AppTestSupport.signIn("13800100009");
        // The user is stored and refreshed as a non-member before the paid lesson is opened.
        setVip(token, 0);
        // Clears the static helper named shared on PoetryDetailActivity, so the screen builds a
        // new one for this application.
        forgetStatic(PoetryDetailActivity.class, "shared");
        Robolectric.buildActivity(PoetryDetailActivity.class, detailIntent(1)).setup().get()
                .findViewById(R.id.img_prac).performClick();
        assertEquals("此为会员专享课程哦~", ShadowToast.getTextOfLatestToast());
        // The refusal starts nothing: the started-activity queue is empty.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The grade stored in the app's preferences, with isLook true and position 2 below, opens
        // poem 1 as a free lesson even though the user is not a member.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "chinesePoetry").put("poetryGrade", 1);
        Intent free = detailIntent(1);
        free.putExtra("isLook", true);
        free.putExtra("position", 2);
        Robolectric.buildActivity(PoetryDetailActivity.class, free).setup().get()
                .findViewById(R.id.img_prac).performClick();
        // This time the exercise screen is started with the same poem id 1.
        assertEquals(1, started(ExerciseActivity.class).getIntExtra("r_id", 0));
    }

    // J24: submitting with a question unanswered asks first; a poem the server does not know shows its message.
    @Test
    public void exercisesAskBeforeSubmittingUnansweredAndShowServerRefusal() {
        String token = AppTestSupport.signIn("13800100010");
        setVip(token, 1);
        // The exercise screen is opened directly with poem 2 instead of coming from the detail
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class);
        intent.putExtra("r_id", 2);
        ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
        AppTestSupport.settle();
        ((ViewPager) exercise.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting on the last page with unanswered questions opens a confirm dialog instead of
        // sending answers.
        exercise.findViewById(R.id.btSubmit).performClick();
        String dialog = AppTestSupport.screenText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("你还有题目未作答：确认提交？"));
        synchronized (AppTestSupport.server().store()) {
            // No ExerciseResult of this user may exist yet, proving nothing was sent before
            // confirmation.
            for (Store.ExerciseResult x : AppTestSupport.server().store().exercises.values()) {
                assertTrue(x.user_id != userId(token));
            }
        }
        // The same intent reused with a poem id the server has no exercises for; the app shows the
        // server's message as a toast.
        intent.putExtra("r_id", 999);
        Robolectric.buildActivity(ExerciseActivity.class, intent).setup();
        AppTestSupport.settle();
        assertEquals("暂无资源", ShadowToast.getTextOfLatestToast());
    }

    // J26 checks: nothing to re-record or submit before recording; no music once recording; leaving asks.
    @Test
    public void recordingScreenChecksItsOrder() {
        String token = AppTestSupport.signIn("13800100011");
        ShadowAudioRecord.setSource(new Voice(true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, audioIntent(token, 1)).setup().get();
        // Before recording starts, both re-record and submit are refused with their own toasts.
        audio.findViewById(R.id.tv_re_record).performClick();
        assertEquals("还未开始录制，请开始录制", ShadowToast.getTextOfLatestToast());
        audio.findViewById(R.id.btn_submit).performClick();
        assertEquals("还未开始录制，无法提交", ShadowToast.getTextOfLatestToast());
        audio.findViewById(R.id.btn_record).performClick();
        // Lets recording begin, after which the music chooser (the parent of area_data) refuses to
        // open.
        pass(300);
        ((View) audio.findViewById(R.id.area_data).getParent()).performClick();
        assertEquals("开始录音后,背景音乐不能选择", ShadowToast.getTextOfLatestToast());
        // Leaving while recording asks first through a FrimDialog; the activity only finishes
        // after sure is tapped.
        audio.findViewById(R.id.title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = audio.getSupportFragmentManager().findFragmentByTag(FrimDialog.class.getName()).getView();
        assertTrue(AppTestSupport.screenText(confirm).contains("正在录音,退出后录音将不保存"));
        assertTrue(!audio.isFinishing());
        confirm.findViewById(R.id.sure).performClick();
        assertTrue(audio.isFinishing());
    }

    // J26: a recording with no voice in it is refused by the evaluator and no result page opens.
    @Test
    public void silentRecordingIsNotScored() {
        String token = AppTestSupport.signIn("13800100012");
        // Voice(false) feeds only the faint hiss, so there is no voice for the evaluator to score.
        AudioActivity audio = startRecording(token, 1, new Voice(false));
        pass(2000);
        audio.findViewById(R.id.btn_record).performClick();
        audio.findViewById(R.id.btn_submit).performClick();
        // The evaluator's reply arrives asynchronously; polling runs until its failure toast
        // shows, for at most 15 s.
        passUntil(() -> "讯飞评测语音失败".equals(ShadowToast.getTextOfLatestToast()));
        Intent next;
        // Drains every queued start and checks that none of them is the result screen.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(!isOf(next, AudioReslultActivity.class));
        }
    }

    // J27 refusals: a failed upload, the class circle without a class, and a task score below the bar.
    @Test
    public void publishingRefusesWhatItCannotDo() {
        String token = AppTestSupport.signIn("13800100013");
        // A normal recording of poem 4 gives a real result page to publish from.
        Intent result = recordAndSubmit(token, 4, new Voice(true));
        AudioReslultActivity page = Robolectric.buildActivity(AudioReslultActivity.class, result).setup().get();
        AppTestSupport.settle();
        ReleaseAudioDialog dialog = openReleaseDialog(page);
        RecyclerView options = dialog.recyclerView;
        // Lays the option list out so its rows exist; row 1 is the class-circle option, refused
        // because this user is in no class.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, 1920);
        options.getChildAt(1).performClick();
        assertEquals("您暂未加入班级，无法发布班级圈", ShadowToast.getTextOfLatestToast());
        // Deleting the recorded file makes the upload fail once sure is tapped.
        new java.io.File(((ReadScoreBean) result.getSerializableExtra("readScoreBean")).getVoice_url()).delete();
        dialog.sure.performClick();
        AppTestSupport.await(() -> "录音文件上传失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload no share of this user may exist.
        synchronized (AppTestSupport.server().store()) {
            for (Store.Share s : AppTestSupport.server().store().shares.values()) {
                assertTrue(s.user_id != userId(token));
            }
        }
        // A new page from the same intent, with fromType 3 and task_score 101, compares the
        // recording's score with that bar and refuses to submit below it.
        result.putExtra("fromType", 3);
        result.putExtra("task_score", 101);
        AudioReslultActivity task = Robolectric.buildActivity(AudioReslultActivity.class, result).setup().get();
        task.findViewById(R.id.area_submit).performClick();
        assertEquals("分数不能低于101,无法提交", ShadowToast.getTextOfLatestToast());
    }

    // J27 class circle: a student picks the class in the class chooser; the work is stored for that class.
    @Test
    public void publishToClassCirclePicksTheClass() {
        // A signed-in teacher's id is needed only as the teacher_id of the class built below.
        int teacher = userId(AppTestSupport.signIn("13800100015"));
        String token = AppTestSupport.signIn("13800100016");
        int classId;
        // The class and its membership are written straight into the Store under its lock, with
        // ids from store.nextId so they don't collide with other rows.
        synchronized (AppTestSupport.server().store()) {
            Store store = AppTestSupport.server().store();
            Store.ClassRoom room = new Store.ClassRoom();
            room.id = classId = store.nextId();
            room.teacher_id = teacher;
            room.grade_id = 1;
            room.max_student_number = 50;
            room.name = "一年级二班";
            room.code = "C" + room.id;
            store.classes.put(room.id, room);
            Store.Member member = new Store.Member();
            member.id = store.nextId();
            member.class_id = room.id;
            member.user_id = userId(token);
            member.student_name = "小明";
            store.members.add(member);
            // The student's user_type is changed in the Store as well, alongside the class
            // membership.
            store.users.get(userId(token)).user_type = 5;
        }
        AudioReslultActivity page = Robolectric.buildActivity(AudioReslultActivity.class,
                recordAndSubmit(token, 3, new Voice(true))).setup().get();
        AppTestSupport.settle();
        ReleaseAudioDialog dialog = openReleaseDialog(page);
        dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        dialog.recyclerView.layout(0, 0, 1080, 1920);
        // Row 1 picks the class circle; now that the user is in a class, sure opens a class
        // chooser dialog instead of refusing.
        dialog.recyclerView.getChildAt(1).performClick();
        dialog.sure.performClick();
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the chooser with dialog_ok uploads the work for the one class this user
        // belongs to.
        chooser.findViewById(R.id.dialog_ok).performClick();
        AppTestSupport.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (AppTestSupport.server().store()) {
            int works = 0;
            // Exactly one work of this user must exist, with type 2 and the id of the class built
            // above.
            for (Store.Share s : AppTestSupport.server().store().shares.values()) {
                if (s.user_id == userId(token)) {
                    assertEquals(2, s.type);
                    assertEquals(classId, s.class_id);
                    works++;
                }
            }
            assertEquals(1, works);
        }
    }

    /** Drops a static helper that an earlier test built on its own application. */
    private static void forgetStatic(Class<?> type, String field) {
        // Setting a static field takes a null receiver; a missing field is turned into an
        // unchecked exception so the test fails.
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tapping area_submit shows a ReleaseAudioDialog; idling commits the fragment transaction so
     * findFragmentByTag can find it by its class-name tag.
     */
    private static ReleaseAudioDialog openReleaseDialog(AudioReslultActivity page) {
        page.findViewById(R.id.area_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ReleaseAudioDialog) page.getSupportFragmentManager().findFragmentByTag(ReleaseAudioDialog.class.getName());
    }

    /** The reader opens the author's personal centre and taps the first work of the public list. */
    private static AudioReslultActivity openWorkOf(String readerToken, String authorToken) {
        // The centre lists the works of the user_id given in the intent, here the author's.
        Intent centre = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class);
        centre.putExtra("user_id", userId(authorToken));
        PersonalCenterActivity person = Robolectric.buildActivity(PersonalCenterActivity.class, centre).setup().get();
        AppTestSupport.settle();
        RecyclerView works = fragment(person, PublicFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for the public list to load, then lays it out so row 0 exists to be clicked.
        AppTestSupport.await(() -> works.getAdapter().getItemCount() > 0);
        works.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        works.layout(0, 0, 1080, 1920);
        works.getChildAt(0).performClick();
        // Clicking a work starts the result page; the intent the list sent is used to build it.
        AudioReslultActivity page = Robolectric.buildActivity(AudioReslultActivity.class,
                passUntilStarted(AudioReslultActivity.class)).setup().get();
        AppTestSupport.settle();
        return page;
    }

    /** A reading of poem rid published straight to the server (as J26/J27 make it); returns its id. */
    private static int publish(String token, int rid, int shareType) {
        // The first call opens a reading log on the server and returns its aloud_id in data.
        String log = AppTestSupport.post("api/Readaloud/addAloudLog", "token", token, "r_id", String.valueOf(rid));
        String aloudId = new Gson().fromJson(log, com.google.gson.JsonObject.class)
                .getAsJsonObject("data").get("aloud_id").getAsString();
        // The second call posts the finished reading as JSON; voice_url points at the server's
        // template file of that poem, so rid 3 gives /media/norm3.wav.
        postJson("index.php/api/Readaloud/readAloudAdd", "{\"token\":\"" + token + "\",\"r_id\":" + rid
                + ",\"aloud_id\":" + aloudId + ",\"voice_url\":\"/media/norm" + rid + ".wav\",\"duration\":\"5\","
                + "\"score\":\"88\",\"error_wordage\":\"霜\",\"share_type\":" + shareType + ",\"scoring_details\":"
                + "{\"fluency_score\":\"90\",\"integrity_score\":\"95\",\"phone_score\":\"80\",\"tone_score\":\"85\"}}");
        // The aloud_id doubles as the reading id that shareOf matches against Share.reading_id.
        return Integer.parseInt(aloudId);
    }

    /**
     * Sends the JSON body to the test server at baseUrl + path; try-with-resources closes the
     * response, and an IOException fails the test unchecked.
     */
    private static String postJson(String path, String json) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(AppTestSupport.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first share whose reading_id matches, or fails the test when there is none.
     */
    private static Store.Share shareOf(Store store, int readingId) {
        for (Store.Share s : store.shares.values()) {
            if (s.reading_id == readingId) {
                return s;
            }
        }
        throw new AssertionError("no work of reading " + readingId);
    }

    /** Test code only: marks the user as member (or not) and refreshes the stored user as the app does. */
    private static void setVip(String token, int vip) {
        // The Store change alone would not reach the app, so getUser is fetched again and passed
        // to UserStorage as the app stores a refreshed user.
        synchronized (AppTestSupport.server().store()) {
            AppTestSupport.server().store().users.get(userId(token)).is_vip = vip;
        }
        UserStorage.getInstance().refreshUserInfo(RuntimeEnvironment.getApplication(),
                AppTestSupport.post("api/user/getUser", "token", token));
    }

    /** The poem detail screen as the course list opens it. */
    private static Intent detailIntent(int rid) {
        // detail_type and teacher_type are both 1 and isLook is false, so membership rules apply
        // unless a test overrides isLook.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoetryDetailActivity.class);
        intent.putExtra("r_id", rid);
        intent.putExtra("detail_type", 1);
        intent.putExtra("teacher_type", 1);
        intent.putExtra("isLook", false);
        return intent;
    }

    /** The first row of the question list on page index of the exercise. */
    private static View questionRow(ExerciseActivity exercise, int index) {
        // Each page is an ExerciseFragment whose argument v holds its page index; the match is
        // laid out at 1080 × 1920 so its first row is bound before it is returned.
        for (Fragment f : exercise.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseFragment && f.getArguments().getInt("v") == index) {
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 1920);
                return rows.getChildAt(0);
            }
        }
        // Fails when no fragment for that page has been created yet.
        throw new AssertionError("no page " + index);
    }

    // J25: the centre button opens the read-aloud page; a poem of the list opens the recording screen.
    @Test
    public void j25_centreButtonPicksPoemToReadAloud() {
        AppTestSupport.signIn("13800100001");
        MainActivity main = AppTestSupport.launch(MainActivity.class);
        // The bar's first child holds the tabs; the first child of tab 1 is the centre button that
        // opens the read-aloud page.
        ViewGroup frame = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationbar)).getChildAt(0);
        ((ViewGroup) frame.getChildAt(1)).getChildAt(0).performClick();
        AppTestSupport.settle();
        RecyclerView list = fragment(main, ReadAloudFragment.class).getView().findViewById(R.id.recyclerview);
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measure specs of 0 are UNSPECIFIED, so the list takes the size its rows need before
        // being placed at 1080 × 1920.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first line of the list's text is the first poem's name, later compared with the bean
        // the recording screen gets.
        String first = AppTestSupport.screenText(list).split("\n")[0];
        list.getChildAt(0).performClick();
        Intent next = passUntilStarted(AudioActivity.class);
        // The read-aloud list opens the recording screen with fromType 1.
        assertEquals(1, next.getIntExtra("fromType", 0));
        assertEquals(first, ((PoetryBean) next.getSerializableExtra("poetryBean")).getData().getResource_name());
    }

    // J25: the "recent" dropdown lists the poems read lately; one opens the recording screen for it again.
    @Test
    public void recentReadingsReopenThePoem() {
        String token = AppTestSupport.signIn("13800100018");
        // Publishing poem 5 gives this user a recent reading for the dropdown to list.
        publish(token, 5, 1);
        MainActivity main = AppTestSupport.launch(MainActivity.class);
        ViewGroup frame = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationbar)).getChildAt(0);
        ((ViewGroup) frame.getChildAt(1)).getChildAt(0).performClick();
        AppTestSupport.settle();
        View page = fragment(main, ReadAloudFragment.class).getView();
        page.findViewById(R.id.recent_readaloud).performClick();
        RecyclerView recent = page.findViewById(R.id.recyclerView_accent);
        // The click on recent_readaloud makes the dropdown list visible before its rows are laid
        // out.
        assertEquals(View.VISIBLE, recent.getVisibility());
        recent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recent.layout(0, 0, 1080, 1920);
        // The only recent entry is poem 5, whose name here reads 画.
        assertEquals("画", AppTestSupport.screenText(recent).trim());
        recent.getChildAt(0).performClick();
        Intent next = passUntilStarted(AudioActivity.class);
        assertEquals(Integer.valueOf(5), ((PoetryBean) next.getSerializableExtra("poetryBean")).getData().getId());
    }

    // J26: record on the reading screen, submit, and the result page shows the evaluator's score.
    @Test
    public void j26_recordReadingAndGetScore() {
        String token = AppTestSupport.signIn("13800100002");
        Intent result = recordAndSubmit(token, 1, new Voice(true));
        // The intent after submitting points at the result screen and carries the evaluator's
        // score bean.
        assertEquals(AudioReslultActivity.class.getName(), result.getComponent().getClassName());
        ReadScoreBean bean = (ReadScoreBean) result.getSerializableExtra("readScoreBean");
        int total = Integer.parseInt(bean.getScore());
        // A voiced 5.6 s recording scores above 50.
        assertTrue("score " + total, total > 50);
        synchronized (AppTestSupport.server().store()) {
            // The bean's aloud_id keys the reading logged on the server for this user and poem 1.
            Store.Reading logged = AppTestSupport.server().store().readings.get(bean.getAloud_id());
            assertEquals(userId(token), logged.user_id);
            assertEquals(1, logged.r_id);
        }
        AudioReslultActivity page = Robolectric.buildActivity(AudioReslultActivity.class, result).setup().get();
        assertEquals(String.valueOf(total), ((TextView) page.findViewById(R.id.total_score)).getText().toString());
        // A fresh recording's page offers 发布 for publishing it.
        assertEquals("发布", ((TextView) page.findViewById(R.id.tv_submite)).getText().toString());
        // A fresh recording's result offers no 点赞/评论/收藏 or 分享作品 (those are for a listed work).
        assertEquals(View.GONE, page.findViewById(R.id.action_otheruser).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.shareTomydysc).getVisibility());
    }

    // J27: "发布" → 公开上传 uploads the recording and stores a public work; the app then opens the personal centre.
    @Test
    public void j27_publishReadingPublicly() {
        String token = AppTestSupport.signIn("13800100003");
        // MainActivity is launched before the recording.
        MainActivity main = AppTestSupport.launch(MainActivity.class);
        Intent result = recordAndSubmit(token, 2, new Voice(true));
        AudioReslultActivity page = Robolectric.buildActivity(AudioReslultActivity.class, result).setup().get();
        AppTestSupport.settle();
        // Tapping sure on the release dialog with no option changed publishes the work, which here
        // stores a share of type 3.
        openReleaseDialog(page).sure.performClick();
        AppTestSupport.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The extra's file name has its spaces removed before it is compared with the stored
        // file's name.
        String fileName = result.getStringExtra("audioFileName").replace(" ", "");
        synchronized (AppTestSupport.server().store()) {
            Store store = AppTestSupport.server().store();
            Store.Share work = null;
            // The last share of this user found in the map is taken as the work.
            for (Store.Share s : store.shares.values()) {
                if (s.user_id == userId(token)) {
                    work = s;
                }
            }
            assertEquals(3, work.type);
            Store.Reading reading = store.readings.get(work.reading_id);
            // The reading's voice_url and the server's file map both point at the uploaded
            // recording under /record/.
            assertTrue(reading.voice_url, reading.voice_url.endsWith("record/" + fileName));
            assertNotNull(store.files.get("/record/" + fileName));
        }
        // After publishing, the app starts the personal centre and finishes the result page.
        Intent next = started(PersonalCenterActivity.class);
        assertTrue(page.isFinishing());
    }

    /** Opens the reading screen as the read-aloud page does, records the voice for 5.6 s and submits. */
    private static Intent recordAndSubmit(String token, int rid, Voice voice) {
        // Records for 5.6 s of real and looper time, stops, submits, and waits up to 15 s for the
        // result screen to start.
        AudioActivity audio = startRecording(token, rid, voice);
        pass(5600);
        audio.findViewById(R.id.btn_record).performClick();
        audio.findViewById(R.id.btn_submit).performClick();
        return passUntilStarted(AudioReslultActivity.class);
    }

    /**
     * The voice source and permissions are set before the screen is built, so the first btn_record
     * tap starts recording at once.
     */
    private static AudioActivity startRecording(String token, int rid, Voice voice) {
        ShadowAudioRecord.setSource(voice);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, audioIntent(token, rid)).setup().get();
        audio.findViewById(R.id.btn_record).performClick();
        return audio;
    }

    /** The reading screen as the read-aloud page opens it for a poem (fromType 1). */
    private static Intent audioIntent(String token, int rid) {
        // The PoetryBean comes from the server's getResourceInfo reply for rid, as the read-aloud
        // page gets it.
        PoetryBean poem = new Gson().fromJson(AppTestSupport.post("api/Course/getResourceInfo", "token", token,
                "r_id", String.valueOf(rid)), PoetryBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class);
        intent.putExtra("poetryBean", poem);
        intent.putExtra("fromType", 1);
        return intent;
    }

    /**
     * Lets ms of real time pass while the main looper's clock follows it: the recorder keeps its
     * file at the pace of that clock.
     */
    private static void pass(long ms) {
        // The loop ends on wall-clock time while the looper gains 20 ms per round, so slow sleeps
        // make it advance somewhat less than ms; pass(100) runs about 5 rounds.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The condition is checked before each 20 ms step, so a condition already true returns at
     * once; after 15 000 ms of real time the test fails.
     */
    private static void passUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pass(20);
        }
    }

    /** The next started activity of that class; the activities started before it are passed over. */
    private static Intent started(Class<? extends Activity> type) {
        // Intents of other classes are discarded while searching; a null means the queue is empty,
        // and the assertion then fails without waiting.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !isOf(next, type));
        assertNotNull("not started: " + type.getSimpleName(), next);
        return next;
    }

    /**
     * Only explicit intents match; an intent with no component never counts as a start of type.
     */
    private static boolean isOf(Intent intent, Class<? extends Activity> type) {
        return intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    /**
     * The one-element array carries the matching intent out of the lambda, which may only capture
     * effectively final locals; each poll also drops intents of other classes.
     */
    private static Intent passUntilStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        passUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && !isOf(next, type)) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /**
     * An interrupt is rethrown unchecked, so the test fails.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Maps a token to its user id through the server's token map; an unknown token gives null,
     * which fails on unboxing.
     */
    private static int userId(String token) {
        synchronized (AppTestSupport.server().store()) {
            return AppTestSupport.server().store().tokens.get(token);
        }
    }

    /**
     * What the microphone hears: a voice of four syllables a second (180 ms of a 220 Hz tone
     * swelling and fading, then a pause) over a faint hiss, or only the hiss.
     */
    private static final class Voice implements ShadowAudioRecord.AudioRecordSource {
        /**
         * False leaves the tone out and feeds only the hiss.
         */
        private final boolean speaking;
        /**
         * Running sample index kept across reads, so tone and envelope continue smoothly from one
         * buffer to the next.
         */
        private long sample;

        Voice(boolean speaking) {
            this.speaking = speaking;
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
            // Writes 16-bit samples two bytes at a time and reports the whole size as read.
            for (int i = 0; i + 1 < size; i += 2) {
                // The formula treats the rate as 16 000 samples a second, so 4000 samples make one
                // 250 ms cycle: four per second.
                long n = sample % 4000;
                // The first 2880 samples (180 ms) carry a 220 Hz tone whose half-sine envelope
                // rises from 0 to 9000 at n = 1440 and falls back to 0.
                double v = speaking && n < 2880
                        ? 9000 * Math.sin(Math.PI * n / 2880) * Math.sin(2 * Math.PI * 220 * sample / 16000.0) : 0;
                // (sample × 7919) mod 61 lies in 0..60, so the hiss adds a value between -30 and
                // 30 to every sample.
                v += (sample * 7919 % 61) - 30;
                sample++;
                short s = (short) v;
                // Little-endian PCM: low byte first, then the high byte.
                data[offset + i] = (byte) s;
                data[offset + i + 1] = (byte) (s >> 8);
            }
            return size;
        }
    }

    /**
     * Returns the first fragment of the given type among the activity's fragment manager
     * fragments, or fails the test when none is present.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
