/*
 * Stand-in for the app's API server (which cannot be had): everything it knows, in memory. The
 * content (grades, books, poems, courses, teachers, skills, topics, banners, music, VIP plans,
 * level and task rules, the newest app version) is seeded from the data file, the area codes and
 * names from the app's own area file (src/main/assets/area.json); the rest (users,
 * tokens, works, classes, tasks, points, messages ...) is made by requests. Records have public
 * fields so that test code can read and change them (e.g. User.is_vip, which no request sets).
 */
package server;

import com.google.gson.JsonArray;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class Store {

    // ---- seeded content -------------------------------------------------------------------

    public static final class Seed {
        public List<Grade> grades = new ArrayList<>();
        public List<Book> books = new ArrayList<>();
        public List<Chapter> chapters = new ArrayList<>();
        public List<Teacher> teachers = new ArrayList<>();
        public List<Poem> poems = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public List<Skill> skills = new ArrayList<>();
        public List<Topic> topics = new ArrayList<>();
        public List<String> banners = new ArrayList<>();
        public List<MusicCategory> music = new ArrayList<>();
        public List<VipPlan> vip_plans = new ArrayList<>();
        public List<Level> levels = new ArrayList<>();
        public List<DailyTask> daily_tasks = new ArrayList<>();
        public List<Integer> sign_in_scores = new ArrayList<>();
        public List<String> class_names = new ArrayList<>();
        /** Read from the app's area file, not from the seed file. */
        public List<Area> areas = new ArrayList<>();
        public String default_avatar;
        public Version version;
    }

    public static final class Grade {
        public int grade_id;
        public String name;
    }

    public static final class Book {
        public int id;
        public int grade_id;
        public String book_name;
    }

    public static final class Chapter {
        public int id;
        public int book_id;
        public String chapter_name;
    }

    public static final class Teacher {
        public int id;
        public String name, avatar, achievement, info, desc;
    }

    public static final class Info {
        public int info_id;
        public String content;
    }

    public static final class Poem {
        public int id, chapter_id, teacher_id, view_num;
        public String resource_name, author, content, background, video, cover;
        public List<String> norm = new ArrayList<>();
        public List<Info> info = new ArrayList<>();
    }

    public static final class Question {
        public int id, r_id;
        public String question_type, title, question_text, answer_json, answer, analysis;
    }

    public static final class Skill {
        public int id, teacher_id, view_num;
        public String resource_name, resource_content, video, cover;
    }

    public static final class Topic {
        public int id;
        public String name, desc, cover;
        public List<Integer> resource_ids = new ArrayList<>();
    }

    public static final class Track {
        public int id, duration, music_type;
        public String title, file;
    }

    public static final class MusicCategory {
        public int id;
        public String name;
        public List<Track> music = new ArrayList<>();
    }

    public static final class VipPlan {
        public int id;
        public String name, several_months, price;
    }

    public static final class Level {
        public int id, min_score, max_score;
        public String name;
        public List<Level> son = new ArrayList<>();
    }

    public static final class DailyTask {
        public int id, score, count, sort;
        public String title, desc, cover;
    }

    /** A province, city or district of the app's area file, with the areas under it. */
    public static final class Area {
        public String area_code, area_name;
        public List<Area> son;
    }

    public static final class Version {
        public int id, systemno;
        public String app_name, version, file, notes, updatetime, padtype, compel_status;
    }

    // ---- records made by requests ---------------------------------------------------------

    public static final class User {
        public int id;
        public String mobile, username, nickname, avatar;
        /** Empty until set with resetpwd: registration sends no password. */
        public String password = "";
        public String name = "", birthday = "", school = "", bio = "";
        public String province_code = "", city_code = "", district_code = "";
        public int gender, grade_id;
        /** 0 no identity, 3 teacher, 5 student. */
        public int user_type;
        /** Points. */
        public int score;
        /** Membership: only test code sets these; no request does. */
        public int is_vip;
        public long vip_starttime, vip_endtime;
        public long jointime, logintime, prevtime, updatetime;
        public final Set<String> activeDays = new LinkedHashSet<>();
        public boolean deleted;

        /** Member now: is_vip 1 and no end time, or an end time still ahead. */
        public boolean isVip() {
            return is_vip == 1 && (vip_endtime == 0 || vip_endtime > System.currentTimeMillis());
        }
    }

    /** One SMS that the gateway would have sent. */
    public static final class Sms {
        public String mobile, event, code;
        public long time;
        public boolean used;
    }

    /** A comment on a course (kind 1), a skill (2) or a work (3). */
    public static final class Comment {
        public int id, kind, target, user_id;
        /** 0 for a top-level comment, else the top-level comment it belongs to. */
        public int parent_id;
        /** The comment answered (0 for a top-level comment). */
        public int reply_to;
        public String desc;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public long ctime;
        public boolean deleted;
    }

    /** A collected course (type 1) or skill (type 2). */
    public static final class Collect {
        public int id, user_id, type, relevance_id;
        public long ctime;
    }

    /** A reading aloud ("aloud" record): begun by addAloudLog, filled by readAloudAdd. */
    public static final class Reading {
        public int id, user_id, r_id, music_id, assign_id, class_id;
        public String score = "0", duration = "0", error_wordage = "", voice_url = "";
        public Map<String, String> scoring = new LinkedHashMap<>();
        /** 0 begun, 1 submitted. */
        public int status;
        public long ctime, utime;
    }

    /** A published reading (work): type 3 public, 2 class circle, 1 private. */
    public static final class Share {
        public int id, reading_id, user_id, type, class_id, play_total, heat_points, outer_total;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public long ctime, utime;
        public boolean deleted;
    }

    public static final class WorkCollect {
        public int id, user_id, share_id;
        public long ctime;
    }

    public static final class Follow {
        public int id, fan, focus;
        public long ctime;
    }

    public static final class ClassRoom {
        public int id, grade_id, max_student_number, teacher_id;
        public String code, name;
        public long ctime, utime;
    }

    public static final class Member {
        public int id, class_id, user_id;
        public String student_name;
        public long ctime, utime;
    }

    /** A read-aloud task given to a class. */
    public static final class Assign {
        public int id, teacher_id, resource_id, class_id, min_score, read_aloud_type;
        public long start_time, end_time, ctime, utime;
    }

    /** A student's answer to a task (the reading it was done with). */
    public static final class Submission {
        public int id, assign_id, user_id, reading_id, score;
        public long ctime, utime;
    }

    public static final class ExerciseResult {
        public int id, user_id, r_id;
        public String duration, accuracy, ques_ids;
        public JsonArray submit_content;
        public long ctime;
    }

    public static final class ScoreLog {
        public int id, user_id, source_user_id, score, before, after, type;
        public String memo;
        public long createtime;
    }

    /** Progress of one daily task of one user on one day. */
    public static final class TaskDay {
        public int user_id, task_id, count;
        public String day;
        public boolean claimed;
        public long ctime, utime;
    }

    public static final class SignIn {
        public int id, user_id, count, score;
        public String day;
        public boolean claimed;
        public long ctime, utime;
    }

    public static final class Message {
        public int id, user_id, type, topic_id, relevance_id, teacher_id, source_user_id;
        public String msg_type, resource_name, desc;
        /** "1" unread, "2" read. */
        public String state = "1";
        public long ctime, utime;
    }

    public static final class SearchLog {
        public int id, user_id, type;
        public String text;
        public long ctime;
    }

    /** Seconds spent: kind 2 watching a video, 3 reading aloud, 4 doing exercises. */
    public static final class TimeLog {
        public int user_id, kind, r_id, resource_type, seconds;
        public long time;
    }

    /** A view of a course or skill detail (LearningRecord). */
    public static final class LearnRecord {
        public int user_id, type, r_id;
        public long time;
    }

    /** A VIP order: WeChat Pay is an outside service, so it stays unpaid. */
    public static final class Order {
        public int id, user_id, vip_type;
        public String price, status = "unpaid";
        public long ctime;
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---- state ------------------------------------------------------------------------------

    public final Seed seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Every SMS code, oldest first (the SMS gateway's outbox). */
    public final List<Sms> outbox = Collections.synchronizedList(new ArrayList<>());
    public final List<Comment> comments = new ArrayList<>();
    public final Map<Integer, Set<Integer>> poemLikes = new HashMap<>();
    public final Map<Integer, Set<Integer>> skillLikes = new HashMap<>();
    public final List<Collect> collects = new ArrayList<>();
    public final Map<Integer, Reading> readings = new LinkedHashMap<>();
    public final Map<Integer, Share> shares = new LinkedHashMap<>();
    public final List<WorkCollect> workCollects = new ArrayList<>();
    public final List<Follow> follows = new ArrayList<>();
    public final Map<Integer, ClassRoom> classes = new LinkedHashMap<>();
    public final List<Member> members = new ArrayList<>();
    public final Map<Integer, Assign> assigns = new LinkedHashMap<>();
    public final List<Submission> submissions = new ArrayList<>();
    public final Map<Integer, ExerciseResult> exercises = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> questionCollects = new HashMap<>();
    public final List<ScoreLog> scoreLogs = new ArrayList<>();
    public final List<TaskDay> taskDays = new ArrayList<>();
    public final List<SignIn> signIns = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<SearchLog> searchLogs = new ArrayList<>();
    /** How often each text was searched, by "type|text". */
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    public final List<TimeLog> timeLogs = new ArrayList<>();
    public final List<LearnRecord> learnRecords = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** The hot-feed order handed to each user (getHotShare), until removeHot. */
    public final Map<Integer, List<Integer>> hotOrder = new HashMap<>();
    /** Placeholder media and uploaded files, by path ("/media/poem1.png"). */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    private final Random random = new Random();
    private int seq = 1;

    public Store(Seed seed) {
        this.seed = seed;
        addPlaceholders();
    }

    /** The seed file is stubs/server/data/seed.json; the area file is src/main/assets/area.json of the same project. */
    public static Store load(Path seedFile) throws IOException {
        Path areaFile = seedFile.toAbsolutePath().resolve("../../../../src/main/assets/area.json").normalize();
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8);
             Reader a = Files.newBufferedReader(areaFile, StandardCharsets.UTF_8)) {
            Seed seed = Json.GSON.fromJson(r, Seed.class);
            seed.areas = Json.GSON.fromJson(a, new com.google.gson.reflect.TypeToken<List<Area>>() { }.getType());
            return new Store(seed);
        }
    }

    public synchronized int nextId() {
        return seq++;
    }

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** Placeholder files for every media path the content names. */
    private void addPlaceholders() {
        List<String> paths = new ArrayList<>();
        Map<String, Integer> seconds = new HashMap<>();
        paths.add(seed.default_avatar);
        for (Teacher t : seed.teachers) paths.add(t.avatar);
        for (Poem p : seed.poems) {
            paths.add(p.video);
            paths.add(p.cover);
            for (String n : p.norm) {
                paths.add(n);
                seconds.put(n, 3);
            }
        }
        for (Skill s : seed.skills) {
            paths.add(s.video);
            paths.add(s.cover);
        }
        for (Topic t : seed.topics) paths.add(t.cover);
        paths.addAll(seed.banners);
        for (MusicCategory c : seed.music) {
            for (Track t : c.music) {
                paths.add(t.file);
                seconds.put(t.file, t.duration);
            }
        }
        for (DailyTask t : seed.daily_tasks) paths.add(t.cover);
        if (seed.version != null) paths.add(seed.version.file);
        for (String p : paths) {
            if (p == null || !p.startsWith("/") || files.containsKey(p)) continue;
            byte[] bytes = Media.placeholder(p, seconds.containsKey(p) ? seconds.get(p) : 1);
            if (bytes != null) {
                files.put(p, new StoredFile(Media.contentType(p), bytes));
            }
        }
    }

    // ---- look-ups -----------------------------------------------------------------------------

    /** The user holding this token, or null. */
    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** The live (not cancelled) user with this mobile number, or null. */
    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.deleted && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** The newest SMS code sent to a mobile number, or null (for tests). */
    public String lastSmsCode(String mobile) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i).mobile.equals(mobile)) return outbox.get(i).code;
            }
        }
        return null;
    }

    public Poem poem(int id) {
        for (Poem p : seed.poems) if (p.id == id) return p;
        return null;
    }

    public Skill skill(int id) {
        for (Skill s : seed.skills) if (s.id == id) return s;
        return null;
    }

    public Teacher teacher(int id) {
        for (Teacher t : seed.teachers) if (t.id == id) return t;
        return null;
    }

    public Chapter chapter(int id) {
        for (Chapter c : seed.chapters) if (c.id == id) return c;
        return null;
    }

    public Book book(int id) {
        for (Book b : seed.books) if (b.id == id) return b;
        return null;
    }

    public Book bookOfPoem(Poem p) {
        Chapter c = chapter(p.chapter_id);
        return c == null ? null : book(c.book_id);
    }

    public Grade grade(int id) {
        for (Grade g : seed.grades) if (g.grade_id == id) return g;
        return null;
    }

    /** The name of an area code, null for an unset or unknown one. */
    public String areaName(String code) {
        return areaName(seed.areas, code);
    }

    private static String areaName(List<Area> areas, String code) {
        if (areas == null) return null;
        for (Area a : areas) {
            String name = a.area_code.equals(code) ? a.area_name : areaName(a.son, code);
            if (name != null) return name;
        }
        return null;
    }

    public Comment comment(int id) {
        for (Comment c : comments) if (c.id == id && !c.deleted) return c;
        return null;
    }

    /** The level (a sub-level of the seed's levels) holding a score; the top one above all. */
    public Level levelOf(int score) {
        Level last = null;
        for (Level parent : seed.levels) {
            for (Level l : parent.son) {
                last = l;
                if (score >= l.min_score && score <= l.max_score) return l;
            }
        }
        return last;
    }

    public Level parentOf(Level son) {
        for (Level parent : seed.levels) if (parent.son.contains(son)) return parent;
        return null;
    }

    /** Whether fan follows focus. */
    public boolean follows(int fan, int focus) {
        for (Follow f : follows) if (f.fan == fan && f.focus == focus) return true;
        return false;
    }

    public Member member(int classId, int userId) {
        for (Member m : members) if (m.class_id == classId && m.user_id == userId) return m;
        return null;
    }

    public List<Member> membersOf(int classId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) if (m.class_id == classId) out.add(m);
        return out;
    }

    /** The newest submission of a student to a task, or null. */
    public Submission submission(int assignId, int userId) {
        Submission found = null;
        for (Submission s : submissions) {
            if (s.assign_id == assignId && s.user_id == userId) found = s;
        }
        return found;
    }

    public void addMessage(int to, int type, String msgType, int topicId, int relevanceId, int teacherId,
                           String resourceName, String desc, int from) {
        if (to == from && from != 0) return;
        Message m = new Message();
        m.id = nextId();
        m.user_id = to;
        m.type = type;
        m.msg_type = msgType;
        m.topic_id = topicId;
        m.relevance_id = relevanceId;
        m.teacher_id = teacherId;
        m.resource_name = resourceName;
        m.desc = desc;
        m.source_user_id = from;
        m.ctime = m.utime = System.currentTimeMillis();
        messages.add(m);
    }

    /** Adds (or with a negative score takes) points and logs it. */
    public void addPoints(User u, int score, String memo) {
        ScoreLog l = new ScoreLog();
        l.id = nextId();
        l.user_id = u.id;
        l.before = u.score;
        u.score = Math.max(0, u.score + score);
        l.after = u.score;
        l.score = Math.abs(score);
        l.type = score >= 0 ? 1 : 2;
        l.memo = memo;
        l.createtime = System.currentTimeMillis() / 1000;
        scoreLogs.add(l);
    }

    // ---- dates ------------------------------------------------------------------------------

    public static String today() {
        return Json.date(System.currentTimeMillis());
    }

    /** Midnight of the Monday of the week holding t. */
    public static long weekStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        c.add(Calendar.DAY_OF_MONTH, -((dow + 5) % 7));
        return c.getTimeInMillis();
    }

    public static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static final long DAY = 24L * 3600 * 1000;

    /** Ids from a comma list ("3,5," gives 3 and 5); non-numbers are skipped. */
    public static Set<Integer> ids(String s) {
        Set<Integer> out = new LinkedHashSet<>();
        if (s == null) return out;
        for (String part : s.split(",")) {
            try {
                out.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    static Set<Integer> set(Map<Integer, Set<Integer>> m, int key) {
        Set<Integer> s = m.get(key);
        if (s == null) {
            s = new HashSet<>();
            m.put(key, s);
        }
        return s;
    }
}
