/*
 * Robolectric tests for the app's history, discovery feeds, rankings, personal centres, follow
 * lists, collected works, messages and search screens, each checked against the test server
 * reachable through AppTestSupport. Each test first builds server state over HTTP with post: users
 * logged in by SMS code, published works, follows, collects and likes. Some tests also edit the
 * server store's records directly while holding its lock. The test then opens activities, clicks
 * views found by text or id, calls settle so queued work runs, and asserts on both the screen and
 * the store. Every activity opened through open is recorded and torn down in reverse order after
 * each test.
 */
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
import static rjw.net.cnpoetry.AppTestSupport.signIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicInteger;

import rjw.net.cnpoetry.adapter.SearchResultAdapter;
import rjw.net.cnpoetry.bean.RecordingWorksBean;
import rjw.net.cnpoetry.bean.SearchBean;
import rjw.net.cnpoetry.bean.WorkCollectionBean;
import rjw.net.cnpoetry.ui.MainActivity;
import rjw.net.cnpoetry.ui.find.FindFragment;
import rjw.net.cnpoetry.ui.find.classes.ClassesWorksFragment;
import rjw.net.cnpoetry.ui.find.follow.FollowWorksFragment;
import rjw.net.cnpoetry.ui.find.popular.PopularWorksFragment;
import rjw.net.cnpoetry.ui.find.popular.RankingListActivity;
import rjw.net.cnpoetry.ui.find.popular.TodayRankingFragment;
import rjw.net.cnpoetry.ui.find.popular.WeekRankingFragment;
import rjw.net.cnpoetry.ui.mine.MineFragment;
import rjw.net.cnpoetry.ui.mine.collection.CollectionActivity;
import rjw.net.cnpoetry.ui.mine.collection.collectionskills.CollectionRecordFragment;
import rjw.net.cnpoetry.ui.mine.history.HistoryActivity;
import rjw.net.cnpoetry.ui.mine.personl.PersonalCenterActivity;
import rjw.net.cnpoetry.ui.mine.personl.PravacyWordFragment;
import rjw.net.cnpoetry.ui.mine.personl.PublicFragment;
import rjw.net.cnpoetry.ui.mine.personl.SubscribeActivity;
import rjw.net.cnpoetry.ui.read.audio.result.AudioReslultActivity;
import rjw.net.cnpoetry.ui.read.message.MessageActivity;
import rjw.net.cnpoetry.ui.read.message.great.GreatMessageFragment;
import rjw.net.cnpoetry.ui.read.popup.CommentPopup;
import rjw.net.cnpoetry.ui.read.popup.SendCommentDialogFragment;
import rjw.net.cnpoetry.ui.search.SearchActivity;
import server.Store.Share;

/** J30-J40: history, the 发现 tab's feeds, rankings, personal centres, follows, collected works, messages, search. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /**
     * Seeded from System.nanoTime so that separate runs tend to start at different phone suffixes
     * against the same store; getAndIncrement hands each call its own value, even across threads.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 9000));

    /** A fresh mobile of this test class (1380011xxxx). */
    private static String mobile() {
        // The counter is reduced modulo 10000 and zero-padded to four digits, so a counter of 42
        // yields "13800110042". After 10000 calls the suffixes start to repeat.
        return String.format("1380011%04d", NEXT.getAndIncrement() % 10000);
    }

    /** A token of a new user, without storing the login in the app. */
    private static String token(String mobile) {
        // Requests a login code first, because mobilelogin needs the captcha the server recorded
        // for this number; lastSmsCode reads that code straight from the server store.
        post("api/sms/send", "mobile", mobile, "event", "mobilelogin");
        // The login answer carries the new user's token under data.userinfo.token. Unlike signIn,
        // nothing in the app learns of this login, so the token stays usable for other users'
        // actions.
        String login = post("api/user/mobilelogin", "mobile", mobile, "captcha", server().store().lastSmsCode(mobile));
        return data(login).getAsJsonObject("userinfo").get("token").getAsString();
    }

    private static JsonObject data(String answer) {
        // Every API answer used here wraps its payload in a top-level "data" object; this returns
        // that object, or null when the member is absent.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    private static int userId(String token) {
        // Resolves a token to its numeric user id through getUserInfo. Follow and like assertions
        // need the id because the store keys users by id, not by token.
        return data(post("api/user/getUserInfo", "token", token)).get("id").getAsInt();
    }

    /** A work of poem rId published with shareType (3 public, 1 private, 2 class); returns its share id. */
    private static int work(String token, int rId, int score, int shareType, int classId) {
        // Posts a reading to readAloudAdd with a voice path built from rId, so rId 5 becomes
        // "/media/norm5.wav", with a fixed duration of 3. It returns the share_id that the feeds
        // and store use to identify the work.
        return data(post("api/Readaloud/readAloudAdd", "token", token, "r_id", String.valueOf(rId), "score",
                String.valueOf(score), "voice_url", "/media/norm" + rId + ".wav", "duration", "3",
                "share_type", String.valueOf(shareType), "class_id", String.valueOf(classId))).get("share_id").getAsInt();
    }

    private static int work(String token, int rId) {
        // Shortcut for the common case: score 80, share type 3 (public) and class 0, so the work
        // appears in the public feeds.
        return work(token, rId, 80, 3, 0);
    }

    /** The activities a test opened; destroyed after it so that their players and subscribers stop. */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Runs after every test so players and subscribers started by the screens do not leak into the
     * next test.
     */
    @After
    public void closeActivities() {
        // Walks the list backwards, so the most recently opened activity is paused, stopped and
        // destroyed before the ones beneath it, mirroring how a back stack unwinds.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // Driving a controller whose activity already finished itself throws. Catching the
                // exception lets the remaining activities still be closed.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
    }

    private <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start and resume. A null intent, as main
        // passes, gives a default launch intent for the class.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        // The controller is recorded before settle runs, so even if settling throws,
        // closeActivities still tears the activity down.
        opened.add(controller);
        // Lets the requests and posted tasks started by onCreate and onResume finish, so the
        // returned activity already shows server data.
        settle();
        return controller.get();
    }

    private MainActivity main() {
        // The launcher screen with no extras; the tests switch its bottom tabs by clicking the tab
        // labels.
        return open(MainActivity.class, null);
    }

    /** Clicks the view showing text, or text with a count "(n)" (or its nearest clickable parent). */
    private static void click(View root, String text) {
        // Depth-first search of the tree under root; the first match in child order wins.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // Labels are often plain TextViews inside a clickable container, so the search climbs
        // parents until one is clickable. It stops at the top of the tree, where the parent is no
        // longer a View, and clicks whatever it reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    private static View find(View root, String text) {
        // Matches the exact text, or text followed directly by "(", so "朗读" also finds a label
        // such as "朗读(3)". A plain prefix such as "朗读本" does not match.
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || ((TextView) root).getText().toString().startsWith(text + "("))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The activity that from started last, set up. */
    private <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be consumed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compares class names because the started intent only carries the component. The same
        // intent is then passed to open, so its extras reach the new activity.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    private static String text(Activity a) {
        // Reads every text under the window's decor view, so dialogs and popups with their own
        // windows are not included.
        return screenText(a.getWindow().getDecorView());
    }

    /** The first list inside root that has rows. */
    private static RecyclerView list(View root) {
        // Only a RecyclerView that has an adapter and at least one item counts. Empty lists are
        // skipped and the search continues into later siblings, so an empty header list cannot
        // shadow the real feed.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void layout(View root) {
        // Measures at an exact 1080 by 4000 pixels and lays the tree out at that size. A
        // RecyclerView creates view holders only during layout, and the tall height lets several
        // rows exist at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The first fragment of the class inside a, at any depth. */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Starts from the activity's own fragments; the overload below descends into child
        // fragment managers, which is where the feed fragments inside the find tab live.
        return fragment(a.getSupportFragmentManager().getFragments(), c);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(java.util.List<Fragment> fragments, Class<T> c) {
        // Depth-first in manager order: a fragment of the wanted class is returned before any of
        // its children are examined.
        for (Fragment f : fragments) {
            if (c.isInstance(f)) {
                return (T) f;
            }
            // getChildFragmentManager throws for a fragment that is not attached, so only added
            // fragments are descended into. A detached fragment is still matched by class itself.
            if (f.isAdded()) {
                T inner = fragment(f.getChildFragmentManager().getFragments(), c);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The row view of the list item at position (the list laid out first). */
    private static View row(Activity a, RecyclerView list, int position) {
        // Lays out the whole window rather than the list alone, so the list gets its real width
        // and bound rows before the holder is looked up.
        layout(a.getWindow().getDecorView());
        // Returns null for positions outside the laid-out area, for example a row below 4000
        // pixels, and the assertion then reports which row was missing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The position of the feed row of share id in the adapter, or -1. */
    private static int position(java.util.List<RecordingWorksBean.DataDTO.ListDTO> rows, int shareId) {
        // Linear search by share id. The tests use -1 to prove a work is absent from a feed and
        // the index to reach its row.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId() == shareId) {
                return i;
            }
        }
        return -1;
    }

    private static Share share(int id) {
        // Reads the shares map while holding the store's monitor, the same lock the tests hold
        // when they edit fields. The store keeps shares keyed by share id.
        synchronized (server().store()) {
            return server().store().shares.get(id);
        }
    }

    // ---- J30 learning history ----------------------------------------------------------------

    @Test
    public void j30_historyShowsWeekStatisticsAndReadings() {
        // Both works are private (share type 1), scoring 70 and 90. Their average, (70 + 90) / 2 =
        // 80.0, and their maximum, 90, are what the statistics block must show.
        String token = signIn(mobile());
        work(token, 1, 70, 1, 0);
        work(token, 2, 90, 1, 0);
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "我的");
        // seeMore lives on the "我的" tab opened just before; clicking it starts the history screen,
        // which next then opens.
        main.findViewById(R.id.seeMore).performClick();
        HistoryActivity history = next(main, HistoryActivity.class);
        String shown = text(history);
        assertTrue(shown, shown.contains("1天"));
        assertTrue(shown, shown.contains("80.0\n平均成绩\n90\n最高成绩"));
        assertTrue(shown, shown.contains("静夜思") && shown.contains("咏鹅"));
        // The row at position 1 carries the first posted reading, whose score 70 is passed on as
        // the string extra total_score.
        row(history, history.findViewById(R.id.recyclerView), 1).performClick();
        settle();
        Intent result = shadowOf(history).getNextStartedActivity();
        assertEquals(AudioReslultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("70", result.getStringExtra("total_score"));
        // fromType 2 marks that the result page was reached from history; the collection test
        // below expects 4 for its own entry point.
        assertEquals(2, result.getIntExtra("fromType", 0));
    }

    // ---- J31 works of people I follow ---------------------------------------------------------

    @Test
    public void j31_followTabShowsOnlyWorksOfFollowedUsers() {
        // Two authors with one public work each; only the first is followed by the signed-in user,
        // so the follow feed must contain exactly one row.
        String followed = token(mobile());
        String stranger = token(mobile());
        int mine = work(followed, 3);
        int other = work(stranger, 4);
        String token = signIn(mobile());
        // The follow is made through the API before the main screen opens, so the feed's first
        // load already includes it.
        post("api/fans/fansFocus", "token", token, "user_id", String.valueOf(userId(followed)));
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        // The follow tab's fragment is read directly, and its adapter data is compared by share id
        // rather than by what is drawn.
        FollowWorksFragment follow = fragment(main, FollowWorksFragment.class);
        java.util.List<RecordingWorksBean.DataDTO.ListDTO> rows = follow.recordingWorksAdapter.getData();
        assertEquals(1, rows.size());
        assertEquals(mine, rows.get(0).getId());
        assertTrue(screenText(follow.getView()).contains("《春晓》"));
        assertEquals(-1, position(rows, other));
    }

    // ---- J32 hot works --------------------------------------------------------------------------

    @Test
    public void j32_hotTabOrdersByHeatReportsALikeAndDropsItsOrderOnLeave() {
        // One author publishes both works, so ordering can depend only on the heat set below.
        String author = token(mobile());
        int cooler = work(author, 5);
        int hotter = work(author, 6);
        // Heat is written into the store under its lock: 9000 for the second work and 5000 for the
        // first, so the hot tab must place the second earlier.
        synchronized (server().store()) {
            share(cooler).heat_points = 5000;
            share(hotter).heat_points = 9000;
        }
        String token = signIn(mobile());
        int me = userId(token);
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        click(find.getView(), "热门");
        PopularWorksFragment hot = fragment(main, PopularWorksFragment.class);
        java.util.List<RecordingWorksBean.DataDTO.ListDTO> rows = hot.recordingWorksAdapter.getData();
        int pos = position(rows, cooler);
        assertTrue(position(rows, hotter) >= 0 && position(rows, hotter) < pos);
        // Loading the hot tab leaves an ordering entry for the viewer in the store's hotOrder map;
        // the test later checks that leaving the tab removes it.
        assertTrue(server().store().hotOrder.containsKey(me));
        // The like button of the cooler work's row is clicked by its adapter position, which was
        // found by share id.
        row(main, list(hot.getView()), pos).findViewById(R.id.like).performClick();
        settle();
        // A like is worth 2 heat points, so the cooler work moves from 5000 to 5002.
        assertTrue(share(cooler).likes.contains(me));
        // the like's heat (2) reached the big-data host, i.e. the stand-in through the setting
        assertEquals(5002, share(cooler).heat_points);
        // Switching to "关注" is what drops the viewer's entry from hotOrder.
        click(find.getView(), "关注");
        assertFalse(server().store().hotOrder.containsKey(me));
    }

    // ---- J33 class circle -------------------------------------------------------------------------

    /** A teacher's new class; returns {class id, code}. */
    private static String[] newClass() {
        // A class can be created only after the account has a teacher identity, so setIdentity
        // comes first.
        String teacher = token(mobile());
        post("api/userteacher/setIdentity", "token", teacher, "name", "王老师", "school", "实验小学");
        // The class is created for grade 1 with room for 40 students. The answer gives both the
        // numeric class_id used when sharing and the code students join with.
        JsonObject c = data(post("api/userclass/setClass", "token", teacher, "grade_id", "1", "name", "三班",
                "max_student_number", "40"));
        return new String[]{c.get("class_id").getAsString(), c.get("code").getAsString()};
    }

    private static void join(String token, String code) {
        // The student identity must be set before studentAddClass accepts a join code.
        post("api/userstudent/setIdentity", "token", token);
        post("api/userclass/studentAddClass", "token", token, "name", "小明", "code", code);
    }

    @Test
    public void j33_classTabShowsTheWorksSharedToMyClass() {
        // room[0] is the class id and room[1] its join code, as newClass returns them.
        String[] room = newClass();
        String classmate = token(mobile());
        join(classmate, room[1]);
        // Share type 2 with the class id makes this a class-only work; the next work of the same
        // author is public, and the class tab must leave it out.
        int classWork = work(classmate, 7, 85, 2, Integer.parseInt(room[0]));
        int publicWork = work(classmate, 8);
        String token = signIn(mobile());
        join(token, room[1]);
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        click(find.getView(), "班级");
        ClassesWorksFragment classes = fragment(main, ClassesWorksFragment.class);
        java.util.List<RecordingWorksBean.DataDTO.ListDTO> rows = classes.recordingWorksAdapter.getData();
        assertEquals(1, rows.size());
        assertEquals(classWork, rows.get(0).getId());
        assertEquals(-1, position(rows, publicWork));
        // The empty-state area stays hidden once the class feed has a row, and the class name must
        // appear in the tab.
        assertEquals(View.GONE, classes.getView().findViewById(R.id.area_empty).getVisibility());
        assertTrue(screenText(classes.getView()).contains("三班"));
    }

    @Test
    public void j33_withoutAClassTheJoinButtonLeadsAUserWithoutIdentityToTheClassTab() {
        // A fresh user with no identity and no class, so the class tab shows its empty state.
        signIn(mobile());
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        click(find.getView(), "班级");
        ClassesWorksFragment classes = fragment(main, ClassesWorksFragment.class);
        assertEquals(View.VISIBLE, classes.getView().findViewById(R.id.area_empty).getVisibility());
        // The join button moves the main view pager to index 2 instead of starting an activity,
        // which the final assertion checks.
        classes.getView().findViewById(R.id.joinclass).performClick();
        settle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
    }

    // ---- J34 interact with a work in a list -------------------------------------------------------

    @Test
    public void j34_likeCollectCommentAndPlayAWorkInTheFollowList() {
        String author = token(mobile());
        int work = work(author, 9);
        String token = signIn(mobile());
        int me = userId(token);
        // Following the author puts the work into this user's follow feed, which is where the row
        // is clicked.
        post("api/fans/fansFocus", "token", token, "user_id", String.valueOf(userId(author)));
        // The voice URL is read from the follow feed's answer so the media player shadow can be
        // told about exactly that source.
        String url = data(post("api/Share/getFansShare", "token", token)).getAsJsonArray("list").get(0)
                .getAsJsonObject().get("voice_url").getAsString();
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it: a 4000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FollowWorksFragment follow = fragment(main, FollowWorksFragment.class);
        // The first non-empty list under the follow fragment is the feed, so position 0 is the
        // followed author's only work.
        RecyclerView list = list(follow.getView());
        row(main, list, 0).findViewById(R.id.like).performClick();
        settle();
        assertTrue(share(work).likes.contains(me));
        assertEquals(2, share(work).heat_points);
        // A second click on like removes the like, and the heat falls back from 2 to 0, so likes
        // toggle symmetrically.
        row(main, list, 0).findViewById(R.id.like).performClick();
        settle();
        assertFalse(share(work).likes.contains(me));
        assertEquals(0, share(work).heat_points);
        row(main, list, 0).findViewById(R.id.collect).performClick();
        settle();
        // shareGetCollect's total counts the works this user has collected; one click on collect
        // gives 1.
        assertEquals(1, data(post("api/Share/shareGetCollect", "token", token)).get("total").getAsInt());
        // comment through the popup and its input dialog
        row(main, list, 0).findViewById(R.id.comment).performClick();
        settle();
        CommentPopup popup = fragment(main, CommentPopup.class);
        // The popup's edit area does not take text itself; it opens a separate input dialog
        // fragment.
        popup.getView().findViewById(R.id.area_edit).performClick();
        settle();
        SendCommentDialogFragment input = fragment(main, SendCommentDialogFragment.class);
        // The input lives in the dialog's own window, so its views are searched from that window's
        // decor view.
        View dialog = input.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit)).setText("读得真好");
        dialog.findViewById(R.id.btn_send).performClick();
        settle();
        // The comment is checked on the server by reading all comments of the share; the newest is
        // expected at index 0.
        JsonObject comments = data(post("api/Share/shareGetDiscussAll", "token", token, "share_id", String.valueOf(work)));
        assertEquals("读得真好", comments.getAsJsonArray("list").get(0).getAsJsonObject().get("desc").getAsString());
        input.dismiss();
        // Both the input dialog and the comment popup are closed before the row is inspected,
        // after which the row must show a comment count of "1".
        popup.getDialog().cancel();
        settle();
        assertEquals("1", ((TextView) row(main, list, 0).findViewById(R.id.comment)).getText().toString());
        // the count shows beside the comment icon, as like's and collect's beside theirs
        assertNotNull(((TextView) row(main, list, 0).findViewById(R.id.comment)).getCompoundDrawablesRelative()[0]);
        // play: the shared player prepares the work's file; past half its length the play is counted
        row(main, list, 0).findViewById(R.id.img_play).performClick();
        FindFragment find = fragment(main, FindFragment.class);
        settle();
        // await polls until the store counts one play; play counting happens asynchronously once
        // playback passes half the length.
        await(() -> share(work).play_total == 1);
        assertTrue(find.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, find.getView().findViewById(R.id.area_playcontrol).getVisibility());
    }

    // ---- J35 rankings -------------------------------------------------------------------------------

    @Test
    public void j35_rankingsShowMyRankAndTheTopWorksOfTodayAndTheWeek() {
        // The user gets one public work with heat 7000 so that the rankings can include them.
        String token = signIn(mobile());
        int mine = work(token, 10);
        synchronized (server().store()) {
            share(mine).heat_points = 7000;
        }
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        click(find.getView(), "热门");
        // The ranking entry sits on the hot tab's layout, so the hot tab has to be shown first.
        fragment(main, PopularWorksFragment.class).getView().findViewById(R.id.layout_ranking).performClick();
        RankingListActivity ranking = next(main, RankingListActivity.class);
        // The expected rank is read from the same API the screen uses, so the test does not depend
        // on other users' works in the store.
        int top = data(post("api/share/getTodayShare", "token", token, "type", "1")).get("user_top").getAsInt();
        // Ranks below 10 are shown with a leading zero, so 3 becomes "03" while 12 stays "12".
        String rank = top < 10 ? "0" + top : String.valueOf(top);
        // Both the today page and the week page must show the same rank and the same work name in
        // their bottom bar.
        for (Class<? extends Fragment> c : java.util.Arrays.asList(TodayRankingFragment.class, WeekRankingFragment.class)) {
            View page = fragment(ranking, c).getView().findViewById(R.id.layout_bottom);
            assertEquals(rank, ((TextView) page.findViewById(R.id.tv_ranking)).getText().toString());
            assertEquals("所见", ((TextView) page.findViewById(R.id.tv_recource_name)).getText().toString());
        }
        String shown = screenText(fragment(ranking, TodayRankingFragment.class).getView());
        assertTrue(shown, shown.contains("所见"));
    }

    @Test
    public void j35_withoutAWorkTodayIAmNotRanked() {
        // Only signed in, with no works at all, so the bottom bar must show the not-ranked texts.
        signIn(mobile());
        // The ranking screen is opened directly, with no intent extras.
        RankingListActivity ranking = open(RankingListActivity.class, null);
        View page = fragment(ranking, TodayRankingFragment.class).getView().findViewById(R.id.layout_bottom);
        assertEquals("未上榜", ((TextView) page.findViewById(R.id.tv_ranking)).getText().toString());
        assertEquals("暂无作品", ((TextView) page.findViewById(R.id.tv_recource_name)).getText().toString());
    }

    // ---- J36 personal centre ---------------------------------------------------------------------

    @Test
    public void j36_anotherUsersCentreShowsTheirWorksAndFollowsAndUnfollows() {
        // The author's work is public, so it shows on the hot tab, from which the author's centre
        // is opened.
        String author = token(mobile());
        int authorId = userId(author);
        int work = work(author, 2);
        String token = signIn(mobile());
        int me = userId(token);
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        click(find.getView(), "热门");
        PopularWorksFragment hot = fragment(main, PopularWorksFragment.class);
        int pos = position(hot.recordingWorksAdapter.getData(), work);
        // Clicking the row's portrait starts the author's personal centre.
        row(main, list(hot.getView()), pos).findViewById(R.id.portrait).performClick();
        PersonalCenterActivity centre = next(main, PersonalCenterActivity.class);
        TextView follow = centre.findViewById(R.id.subscirbe);
        assertEquals("关注", follow.getText().toString());
        PublicFragment works = fragment(centre, PublicFragment.class);
        assertEquals(work, works.recordingWorksAdapter.getData().get(0).getId());
        // The first click follows immediately; the store then records the follow from this user to
        // the author.
        follow.performClick();
        settle();
        assertEquals("已关注", follow.getText().toString());
        assertTrue(server().store().follows(me, authorId));
        // Unfollowing asks for confirmation, so the latest dialog's OK button is clicked before
        // checking that the follow is gone.
        follow.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        settle();
        assertEquals("关注", follow.getText().toString());
        assertFalse(server().store().follows(me, authorId));
    }

    @Test
    public void j36_myCentreShowsPublicAndPrivateWorksAndDeletesMyOwn() throws Exception {
        // One public work and one private one (share type 1, score 60), to check that each tab
        // lists its own.
        String token = signIn(mobile());
        int open = work(token, 3);
        int hidden = work(token, 4, 60, 1, 0);
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "我的");
        fragment(main, MineFragment.class).getView().findViewById(R.id.portrait).performClick();
        PersonalCenterActivity centre = next(main, PersonalCenterActivity.class);
        // In the user's own centre the follow button is hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.subscirbe).getVisibility());
        PublicFragment publicWorks = fragment(centre, PublicFragment.class);
        assertEquals(open, publicWorks.recordingWorksAdapter.getData().get(0).getId());
        // The tab labels live in the topIndicator view, so the click searches there and does not
        // hit other texts with the same words.
        click(centre.findViewById(R.id.topIndicator), "私密");
        PravacyWordFragment privateWorks = fragment(centre, PravacyWordFragment.class);
        assertEquals(hidden, privateWorks.recordingWorksAdapter.getData().get(0).getId());
        click(centre.findViewById(R.id.topIndicator), "公开");
        row(centre, list(publicWorks.getView()), 0).findViewById(R.id.ic_more).performClick();
        // The delete menu is a private deletePop field of the adapter, reached by reflection
        // because it is not a fragment or dialog the test can find otherwise.
        java.lang.reflect.Field pop = publicWorks.recordingWorksAdapter.getClass().getDeclaredField("deletePop");
        pop.setAccessible(true);
        ((com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup) pop.get(publicWorks.recordingWorksAdapter))
                .getView(R.id.tv_delete).performClick();
        settle();
        // Deleting marks the share deleted in the store and removes the row from the adapter's
        // data.
        assertTrue(share(open).deleted);
        assertEquals(0, publicWorks.recordingWorksAdapter.getData().size());
    }

    // ---- J37 follow lists ----------------------------------------------------------------------------

    @Test
    public void j37_followingAndFansListsFromMyCentre() {
        // Three users: this user follows the idol and the fan follows this user, so each count is
        // 1.
        String idol = token(mobile());
        String fan = token(mobile());
        String token = signIn(mobile());
        int me = userId(token);
        int idolId = userId(idol);
        post("api/fans/fansFocus", "token", token, "user_id", String.valueOf(idolId));
        post("api/fans/fansFocus", "token", fan, "user_id", String.valueOf(me));
        // A null intent opens the centre without a user_id extra, and the counts shown are the
        // signed-in user's.
        PersonalCenterActivity centre = open(PersonalCenterActivity.class, null);
        assertEquals("1", ((TextView) centre.findViewById(R.id.fanscount)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.subscirbe_count)).getText().toString());
        centre.findViewById(R.id.area_follow).performClick();
        SubscribeActivity following = next(centre, SubscribeActivity.class);
        assertEquals(idolId, following.subscribeAdapter.getData().get(0).focus_user_id);
        // On the following list the row's button unfollows at once; no dialog is clicked before
        // the store is checked.
        row(following, list(following.getWindow().getDecorView()), 0).findViewById(R.id.subscirbe).performClick();
        settle();
        assertFalse(server().store().follows(me, idolId));
        centre.findViewById(R.id.area_fans).performClick();
        SubscribeActivity fans = next(centre, SubscribeActivity.class);
        // The fan row's view is kept and reused for two clicks: the first follows back, the second
        // opens the fan's centre.
        View fanRow = row(fans, list(fans.getWindow().getDecorView()), 0);
        fanRow.findViewById(R.id.subscirbe).performClick();
        settle();
        assertTrue(server().store().follows(me, userId(fan)));
        fanRow.findViewById(R.id.portrait).performClick();
        Intent intent = shadowOf(fans).getNextStartedActivity();
        // The portrait click passes the fan's id as the user_id extra; the intent is read but not
        // opened.
        assertEquals(userId(fan), intent.getIntExtra("user_id", 0));
    }

    @Test
    public void j37_iCannotFollowMyselfFromAnotherUsersFansList() {
        String idol = token(mobile());
        int idolId = userId(idol);
        String token = signIn(mobile());
        int me = userId(token);
        post("api/fans/fansFocus", "token", token, "user_id", String.valueOf(idolId));
        // Opens the idol's fans list directly, with isFollow false selecting the fans list, so
        // this user appears as its first row.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra("user_id", idolId).putExtra("isFollow", false);
        SubscribeActivity fans = open(SubscribeActivity.class, intent);
        assertEquals(me, fans.subscribeAdapter.getData().get(0).user_id);
        row(fans, list(fans.getWindow().getDecorView()), 0).findViewById(R.id.subscirbe).performClick();
        settle();
        // Following oneself is refused with a toast, and the existing follow to the idol stays in
        // place.
        assertEquals("不能关注自己哟", ShadowToast.getTextOfLatestToast());
        assertTrue(server().store().follows(me, idolId));
    }

    // ---- J38 collected works -----------------------------------------------------------------------

    @Test
    public void j38_collectedWorksListedAndCancelled() {
        // The mobile is kept so the author's nickname can be read from the store at the end.
        String authorMobile = mobile();
        String author = token(authorMobile);
        int first = work(author, 5);
        int second = work(author, 6);
        String token = signIn(mobile());
        // Both works are collected through the API; the list then shows the later collect first.
        post("api/Share/shareCollect", "token", token, "share_id", String.valueOf(first));
        post("api/Share/shareCollect", "token", token, "share_id", String.valueOf(second));
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.myCollection).performClick();
        CollectionActivity collection = next(main, CollectionActivity.class);
        // The collection screen has several tabs; "朗读" selects the readings tab, whose fragment is
        // then looked up.
        click(collection.getWindow().getDecorView(), "朗读");
        CollectionRecordFragment works = fragment(collection, CollectionRecordFragment.class);
        assertEquals(2, works.skillCollectionCourseAdapter.dataBeanList.size());
        assertEquals(second, works.skillCollectionCourseAdapter.dataBeanList.get(0).getShare_id());
        // The row's delete button opens a popup window rather than a dialog, found through the
        // application shadow's latest popup.
        row(collection, list(works.getView()), 0).findViewById(R.id.delete).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lin_cancel).performClick();
        settle();
        assertEquals(1, works.skillCollectionCourseAdapter.dataBeanList.size());
        assertEquals(first, works.skillCollectionCourseAdapter.dataBeanList.get(0).getShare_id());
        row(collection, list(works.getView()), 0).performClick();
        settle();
        // A row click opens the result page with fromType 4 and the row's bean as the serializable
        // extra workDetailBean.
        Intent result = shadowOf(collection).getNextStartedActivity();
        assertEquals(AudioReslultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("fromType", 0));
        assertEquals(server().store().userByMobile(authorMobile).nickname,
                ((WorkCollectionBean.DataDTO.ListDTO) result.getSerializableExtra("workDetailBean")).getNickname());
    }

    // ---- J39 messages ---------------------------------------------------------------------------------

    @Test
    public void j39_messagesShowUnreadCountsAndAreMarkedRead() {
        String token = signIn(mobile());
        int work = work(token, 7);
        String fan = token(mobile());
        // The fan likes the work and comments on it, adding one like and one reply message for its
        // author.
        post("api/Share/shareLike", "token", fan, "share_id", String.valueOf(work));
        post("api/Share/shareDiscuss", "token", fan, "share_id", String.valueOf(work), "r_id", "0", "desc", "真好听");
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        // The badge counts 3: the like, the reply and one system message, which later shows as
        // "欢迎加入".
        assertEquals("3", ((TextView) find.getView().findViewById(R.id.messageNum)).getText().toString());
        find.getView().findViewById(R.id.img_message).performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        String shown = text(messages);
        assertTrue(shown, shown.contains("欢迎加入"));
        // Visiting "回复我的" and "收到的赞" marks those messages read; the likes tab is the one left
        // shown.
        click(messages.getWindow().getDecorView(), "回复我的");
        click(messages.getWindow().getDecorView(), "收到的赞");
        shown = text(messages);
        assertTrue(shown, shown.contains("真好听"));
        // a like of my work opens the work's result page
        GreatMessageFragment likes = fragment(messages, GreatMessageFragment.class);
        row(messages, list(likes.getView()), 0).performClick();
        settle();
        Intent result = shadowOf(messages).getNextStartedActivity();
        assertEquals(AudioReslultActivity.class.getName(), result.getComponent().getClassName());
        // replies and likes are marked read when shown; system messages through "clear unread"
        assertEquals(1, data(post("api/Message/getMsgAllTotal", "token", token)).get("total").getAsInt());
        click(messages.getWindow().getDecorView(), "系统消息");
        // Clearing unread acts on the system messages, after which the server total is 0.
        messages.findViewById(R.id.tv_ClearUnread).performClick();
        settle();
        shown = text(messages);
        assertEquals(0, data(post("api/Message/getMsgAllTotal", "token", token)).get("total").getAsInt());
        // Each tab label is followed directly by a line break, so none of them carries a count
        // suffix any more.
        assertTrue(shown, shown.contains("系统消息\n") && shown.contains("回复我的\n") && shown.contains("收到的赞\n"));
    }

    // ---- J40 search -------------------------------------------------------------------------------------

    @Test
    public void j40_searchShowsHotWordsResultsAndHistoryAndClearsTheHistory() throws Exception {
        // Another user searches "悯农" thirty times so that it ranks among the hot words shown when
        // the search screen opens.
        String other = token(mobile());
        for (int i = 0; i < 30; i++) {
            // type 2 and place 1 are sent as given with every search.
            post("api/Search/getSearch", "token", other, "search", "悯农", "type", "2", "place", "1");
        }
        String token = signIn(mobile());
        MainActivity main = main();
        main.findViewById(R.id.area_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        assertTrue(text(search).contains("悯农"));
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("静夜思");
        // IME_ACTION_SEARCH runs the same path as the keyboard's search key.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The results come from the activity's private adapter, read by reflection in results.
        java.util.List<SearchBean.DataDTO.ListDTO> found = results(search);
        assertEquals(1, found.size());
        assertEquals("静夜思", found.get(0).getResource_name());
        assertEquals(View.VISIBLE, search.findViewById(R.id.areaHis).getVisibility());
        // The search is logged on the server: one entry, and the history area is shown.
        assertEquals(1, data(post("api/Search/getSearchLog", "token", token, "type", "2")).get("total").getAsInt());
        // The delete button clears the history both on screen and on the server.
        search.findViewById(R.id.delete).performClick();
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.areaHis).getVisibility());
        assertEquals(0, data(post("api/Search/getSearchLog", "token", token, "type", "2")).get("total").getAsInt());
    }

    // ---- rules, branches and error paths ------------------------------------------------------------

    @Test
    public void messageBadgeIsHiddenAtZeroAndCappedAt99Plus() {
        String token = signIn(mobile());
        int me = userId(token);
        // Marks all messages read first, so the badge starts from zero and is hidden.
        post("api/Message/setRead", "token", token, "msg_id", "all");
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        TextView badge = find.getView().findViewById(R.id.messageNum);
        assertEquals(View.GONE, badge.getVisibility());
        synchronized (server().store()) {
            // 120 system messages are added straight to the store under its lock, more than the
            // badge can show.
            for (int i = 0; i < 120; i++) {
                server().store().addMessage(me, 1, "0", 0, 0, 0, "系统通知", "第" + i + "条", 0);
            }
        }
        // the user leaves the app and comes back
        opened.get(0).pause().resume();
        settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Counts above 99 are shown as "99+".
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void aCancelledAuthorsWorkCannotBeLikedCollectedOrVisited() {
        // The author's work gets high heat so it shows on the hot tab, and the author then deletes
        // the account through userOff.
        String author = token(mobile());
        int work = work(author, 1);
        synchronized (server().store()) {
            share(work).heat_points = 8000;
        }
        post("api/user/userOff", "token", author);
        String token = signIn(mobile());
        MainActivity main = main();
        click(main.getWindow().getDecorView(), "发现");
        FindFragment find = fragment(main, FindFragment.class);
        click(find.getView(), "热门");
        PopularWorksFragment hot = fragment(main, PopularWorksFragment.class);
        View row = row(main, list(hot.getView()), position(hot.recordingWorksAdapter.getData(), work));
        // A row of a cancelled account shows a fixed name in place of the author's.
        assertEquals("该用户已注销", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Like, collect and portrait are each clicked; none of them may change the store or open
        // the author's centre.
        row.findViewById(R.id.like).performClick();
        settle();
        row.findViewById(R.id.collect).performClick();
        settle();
        row.findViewById(R.id.portrait).performClick();
        assertTrue(share(work).likes.isEmpty());
        assertEquals(0, data(post("api/Share/shareGetCollect", "token", token)).get("total").getAsInt());
        // Drains every started intent. An intent without a component is allowed, but none may open
        // the personal centre.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(PersonalCenterActivity.class.getName()));
        }
    }

    @Test
    public void followingSomeoneWhoFollowsMeMakesUsMutual() {
        // The fan follows this user first, so a follow back makes the relation mutual.
        String fan = token(mobile());
        int fanId = userId(fan);
        String token = signIn(mobile());
        int me = userId(token);
        post("api/fans/fansFocus", "token", fan, "user_id", String.valueOf(me));
        // The centre is opened with the fan's id in user_id, so the follow button acts on the fan.
        PersonalCenterActivity centre = open(PersonalCenterActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)
                        .putExtra("user_id", fanId));
        TextView follow = centre.findViewById(R.id.subscirbe);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        settle();
        // A follow that completes a mutual pair changes the button to "互相关注", and the store holds
        // both directions.
        assertEquals("互相关注", follow.getText().toString());
        assertTrue(server().store().follows(me, fanId) && server().store().follows(fanId, me));
    }

    @Test
    public void collectedWorksAreCancelledTogetherInManageMode() {
        String author = token(mobile());
        int first = work(author, 8);
        int second = work(author, 9);
        String token = signIn(mobile());
        post("api/Share/shareCollect", "token", token, "share_id", String.valueOf(first));
        post("api/Share/shareCollect", "token", token, "share_id", String.valueOf(second));
        CollectionActivity collection = open(CollectionActivity.class, null);
        click(collection.getWindow().getDecorView(), "朗读");
        CollectionRecordFragment works = fragment(collection, CollectionRecordFragment.class);
        // The management button switches the list into selection mode, and layout_select then
        // selects every row.
        collection.findViewById(R.id.tvManagement).performClick();
        settle();
        works.getView().findViewById(R.id.layout_select).performClick();
        settle();
        TextView cancel = works.getView().findViewById(R.id.cancelAll);
        // The cancel button's label carries the selection count, here 2.
        assertEquals("取消收藏(2)", cancel.getText().toString());
        cancel.performClick();
        settle();
        assertEquals(0, data(post("api/Share/shareGetCollect", "token", token)).get("total").getAsInt());
        // With no collects left the empty-tips view is shown.
        assertEquals(View.VISIBLE, works.getView().findViewById(R.id.lin_imgTips).getVisibility());
    }

    @Test
    public void aSearchWithoutMatchesShowsItsHint() {
        // Signed in with no searches, so a query with no match shows the no-result hint.
        signIn(mobile());
        MainActivity main = main();
        main.findViewById(R.id.area_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("无此诗句");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(text(search).contains("搜索无内容"));
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<SearchBean.DataDTO.ListDTO> results(SearchActivity search) throws Exception {
        // searchResultAdapter is private in SearchActivity, so reflection is the only way to read
        // the result rows.
        java.lang.reflect.Field results = SearchActivity.class.getDeclaredField("searchResultAdapter");
        results.setAccessible(true);
        return ((SearchResultAdapter) results.get(search)).getData();
    }

    @Test
    public void theSearchPlaceMenuLimitsMatchesToTitlesOrTexts() throws Exception {
        signIn(mobile());
        MainActivity main = main();
        main.findViewById(R.id.area_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("明月");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("静夜思", results(search).get(0).getResource_name());
        // mPopupViews is a private list of menu views in SearchActivity; index 0 is the place
        // menu's ListView.
        java.lang.reflect.Field menus = SearchActivity.class.getDeclaredField("mPopupViews");
        menus.setAccessible(true);
        android.widget.ListView places = (android.widget.ListView) ((java.util.List<?>) menus.get(search)).get(0);
        // performItemClick takes view, position and id; no row view is needed, so null is passed.
        // Position 1 leaves no results for "明月".
        places.performItemClick(null, 1, 1);
        settle();
        assertEquals(0, results(search).size());
        // Position 2 brings "静夜思" back as the first result.
        places.performItemClick(null, 2, 2);
        settle();
        assertEquals("静夜思", results(search).get(0).getResource_name());
    }
}
