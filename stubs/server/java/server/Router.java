/*
 * Stand-in for the app's API server (which cannot be had): one handler per action of the app's
 * HTTP contract (server-contract.md). Every answer is computed from the Store and the request.
 * Paths are matched without regard to case, "index.php/api/..." as "api/...". Answers use the
 * envelope {code, msg, time, data} (code 1 success, 0 failure with a readable msg); the update
 * check answers {state, msg, result}. Where a token is needed, a missing or empty one gets code 0
 * ("请先登录") and an unknown one HTTP 401.
 * Outside services are not rebuilt: SMS codes go to the Store's outbox (and stdout), WeChat Pay
 * orders stay unpaid, learning cards and free VIP claims are refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.ApiServer.Req;
import server.Store.Assign;
import server.Store.ClassRoom;
import server.Store.Collect;
import server.Store.Comment;
import server.Store.DailyTask;
import server.Store.ExerciseResult;
import server.Store.Follow;
import server.Store.Level;
import server.Store.Member;
import server.Store.Message;
import server.Store.Poem;
import server.Store.Question;
import server.Store.Reading;
import server.Store.ScoreLog;
import server.Store.SearchLog;
import server.Store.Share;
import server.Store.SignIn;
import server.Store.Skill;
import server.Store.Sms;
import server.Store.Submission;
import server.Store.TaskDay;
import server.Store.Teacher;
import server.Store.TimeLog;
import server.Store.User;
import server.Store.WorkCollect;

import static server.Json.obj;

final class Router {

    /** A token that is given but unknown: HTTP 401. */
    static final class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Unauthorized() {
            super("unauthorized", null, false, false);
        }
    }

    /** A refused request: code 0 with a readable msg, and data when the caller needs its shape. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Object data;

        Fail(String msg, Object data) {
            super(msg, null, false, false);
            this.data = data;
        }
    }

    private interface Handler {
        Object handle(Req r);
    }

    private static final int COURSE = 1;
    private static final int SKILL = 2;
    private static final int WORK = 3;

    private final Store st;
    private final Map<String, Handler> routes = new HashMap<>();

    Router(Store st) {
        this.st = st;
        // user / auth
        on("api/sms/send", this::smsSend);
        on("api/sms/check", this::smsCheck);
        on("api/user/register", this::register);
        on("api/user/login", this::login);
        on("api/user/mobilelogin", this::mobileLogin);
        on("api/user/getuser", this::getUser);
        on("api/user/resetpwd", this::resetPwd);
        on("api/user/profile", this::profile);
        on("api/user/useroff", this::userOff);
        on("api/user/getuserinfo", this::getUserInfo);
        on("api/userteacher/setidentity", this::becomeTeacher);
        on("api/userstudent/setidentity", this::becomeStudent);
        // content
        on("api/course/getbooklist", this::getBookList);
        on("api/course/getcourselist", this::getCourseList);
        on("api/course/getresourceinfo", this::getResourceInfo);
        on("api/skill/getskillinfo", this::getSkillInfo);
        on("api/course/getresourceanalysis", this::getResourceAnalysis);
        on("api/course/getteacherinfo", this::getTeacherInfo);
        on("api/index/getbanner", this::getBanner);
        on("api/course/gettypelist", this::getTypeList);
        on("api/course/getresourcetypelist", this::getResourceTypeList);
        on("api/skill/getskill", this::getSkill);
        on("api/course/learningrecord", r -> learningRecord(r, COURSE));
        on("api/skill/learningrecord", r -> learningRecord(r, SKILL));
        on("api/user/learningtimelog", this::learningTimeLog);
        on("api/course/userlikeadd", r -> likeContent(r, COURSE, true));
        on("api/course/userlikecancel", r -> likeContent(r, COURSE, false));
        on("api/skill/userlikeadd", r -> likeContent(r, SKILL, true));
        on("api/skill/userlikecancel", r -> likeContent(r, SKILL, false));
        on("api/collect/collectsave", this::collectSave);
        on("api/collect/collectremove", this::collectRemove);
        on("api/collect/collectmanyremove", this::collectManyRemove);
        on("api/collect/collectlist", this::collectList);
        // comments
        on("api/course/getresourcediscuss", r -> discussList(r, COURSE));
        on("api/skill/getresourcediscuss", r -> discussList(r, SKILL));
        on("api/course/getresourcediscussson", r -> discussSons(r, COURSE));
        on("api/skill/getskilldiscussson", r -> discussSons(r, SKILL));
        on("api/course/userdiscussadd", r -> discussAdd(r, COURSE));
        on("api/skill/userdiscussadd", r -> discussAdd(r, SKILL));
        on("api/course/userdiscussdel", this::discussDel);
        on("api/skill/userdiscussdel", this::discussDel);
        on("api/course/discusslike", r -> discussLike(r, true));
        on("api/course/discusslikedel", r -> discussLike(r, false));
        on("api/skill/discusslike", r -> discussLike(r, true));
        on("api/skill/discusslikedel", r -> discussLike(r, false));
        // readings and works
        on("api/readaloud/addaloudlog", this::addAloudLog);
        on("api/readaloud/readaloudadd", this::readAloudAdd);
        on("api/share/setpower", this::setPower);
        on("api/readaloud/readaloudlist", this::readAloudList);
        on("api/readaloud/readaloudinfo", this::readAloudInfo);
        on("api/share/getshareinfo", this::getShareInfo);
        on("api/share/getfansshare", this::getFansShare);
        on("api/share/gethotshare", this::getHotShare);
        on("api/share/getclassring", this::getClassRing);
        on("api/share/getuserpublicproduction", this::getUserPublicProduction);
        on("api/share/getuserprotectedproduction", this::getUserProtectedProduction);
        on("api/share/removehot", this::removeHot);
        on("api/share/sharelike", r -> shareLike(r, true));
        on("api/share/sharecancellike", r -> shareLike(r, false));
        on("api/share/sharecollect", this::shareCollect);
        on("api/share/sharecancelcollect", this::shareCancelCollect);
        on("api/share/shareremove", this::shareRemove);
        on("api/share/setplaytotal", this::setPlayTotal);
        on("api/share/sharegetcollect", this::shareGetCollect);
        on("api/share/sharegetdiscussall", r -> discussList(r, WORK));
        on("api/share/sharediscuss", r -> discussAdd(r, WORK));
        on("api/share/sharediscusslike", r -> discussLike(r, true));
        on("api/share/sharediscusslikeremove", r -> discussLike(r, false));
        on("api/share/getoutershare", this::getOuterShare);
        on("api/share/outershare", this::outerShare);
        on("api/share/gettodayshare", this::getTodayShare);
        on("api/musicvolume/getmusiclist", this::getMusicList);
        // exercises
        on("api/exercise/getquestionlist", this::getQuestionList);
        on("api/exercise/dowork", this::doWork);
        on("api/exercise/getexerciseinfo", this::getExerciseInfo);
        on("api/exercise/addquestioncollect", r -> questionCollect(r, true));
        on("api/exercise/delquestioncollect", r -> questionCollect(r, false));
        // classes and tasks
        on("api/userclass/getclasslist", this::getClassList);
        on("api/userclass/setclass", r -> saveClass(r, false));
        on("api/userclass/updateclass", r -> saveClass(r, true));
        on("api/userclass/getdefaultclassnamelist", this::getDefaultClassNameList);
        on("api/grade/getgradelist", this::getGradeList);
        on("api/userclass/getclassstatus", this::getClassStatus);
        on("api/userclass/delstudent", this::delStudent);
        on("api/userclass/studentaddclass", this::studentAddClass);
        on("api/userclass/studentoutclass", this::studentOutClass);
        on("api/assign/saveassign", this::saveAssign);
        on("api/assign/getassignlistteacher", this::getAssignListTeacher);
        on("api/assign/removeassign", this::removeAssign);
        on("api/assign/getteacherassignall", this::getTeacherAssignAll);
        on("api/assign/getassigninfo", this::getAssignInfo);
        on("api/assign/getassignweekliststudent", this::getAssignWeekListStudent);
        on("api/assign/getassignliststudent", r -> studentTasks(r, false));
        on("api/assign/getunfinishedassignlist", r -> studentTasks(r, true));
        // points
        on("api/scoretask/finishtask", this::finishTask);
        on("api/scoretask/getscore", this::getTaskScore);
        on("api/scoretask/gettasklist", this::getTaskList);
        on("api/scoretask/getuserweersign", this::getUserWeekSign);
        on("api/user/getuserscorelevel", this::getUserScoreLevel);
        on("api/score/getscoreloglist", this::getScoreLogList);
        on("api/score/getscoretypelist", this::getScoreTypeList);
        on("api/user/getexercise", this::getTodayStudy);
        on("api/user/getstatisticallearning", this::getStatisticalLearning);
        // messages
        on("api/message/getmsgalltotal", r -> msgTotal(r, false));
        on("api/message/getmsgtotal", r -> msgTotal(r, true));
        on("api/message/getmsglist", this::getMsgList);
        on("api/message/setread", this::setRead);
        // search
        on("api/search/gethotsearch", this::getHotSearch);
        on("api/readaloud/gethotresource", this::getHotResource);
        on("api/search/getsearchlog", this::getSearchLog);
        on("api/search/removesearchlog", this::removeSearchLog);
        on("api/search/getsearch", this::getSearch);
        // fans
        on("api/fans/fanstotal", this::fansTotal);
        on("api/fans/fansfocuslist", r -> fansList(r, true));
        on("api/fans/fanslist", r -> fansList(r, false));
        on("api/fans/fansfocus", this::fansFocus);
        on("api/fans/fansunfollow", this::fansUnfollow);
        // VIP: outside services, never granted
        on("api/vip/getviptypelist", this::getVipTypeList);
        on("api/vip/getvip", this::getVip);
        on("api/order/payorder", this::payOrder);
        on("api/user/iccradactive", this::icCardActive);
        on("api/user/iccradregister", this::icCardRegister);
        // other hosts
        on("api/all/get_update_version", this::getUpdateVersion);
        on("background/heatsaveorupdate", this::heatSaveOrUpdate);
    }

    private void on(String route, Handler h) {
        routes.put(route, h);
    }

    /** The routes served (lower case), for tests and the report. */
    Set<String> routes() {
        return routes.keySet();
    }

    /** The answer to a request, or null for an unknown path. */
    Object route(Req r) {
        Handler h = routes.get(r.route);
        if (h == null) {
            return null;
        }
        try {
            return h.handle(r);
        } catch (Fail f) {
            return Json.envelope(0, f.getMessage(), f.data);
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Map<String, Object> ok(String msg, Object data) {
        return Json.envelope(1, msg, data);
    }

    private static Fail fail(String msg) {
        return new Fail(msg, null);
    }

    private static Fail fail(String msg, Object data) {
        return new Fail(msg, data);
    }

    /** The user of the token; code 0 when it is missing or empty, HTTP 401 when it is unknown. */
    private User auth(Req r) {
        return auth(r, null);
    }

    /** As auth(r), with the data that a missing token's answer carries for a caller that reads its shape. */
    private User auth(Req r, Object failData) {
        String token = r.s("token");
        if (token == null || token.isEmpty()) {
            throw fail("请先登录", failData);
        }
        User u = st.userByToken(token);
        if (u == null) {
            throw new Unauthorized();
        }
        u.activeDays.add(Store.today());
        return u;
    }

    /** The user of the token, or null without one; HTTP 401 for an unknown token. */
    private User optUser(Req r) {
        String t = r.s("token");
        return t == null || t.isEmpty() ? null : auth(r);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long millis) {
        return Json.dateTime(millis);
    }

    private static <T> List<T> page(List<T> all, Req r, int defSize) {
        int page = Math.max(1, r.i("page", 1));
        int size = r.i("size", defSize);
        if (size <= 0) size = defSize;
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> listData(int total, List<?> list) {
        return obj("total", total, "list", list);
    }

    private static Map<String, Object> emptyList() {
        return listData(0, new ArrayList<>());
    }

    private static int parseInt(String s, int def) {
        if (s == null) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String fmt1(double d) {
        return String.format(Locale.US, "%.1f", d);
    }

    private String nickname(User u) {
        return u == null || u.deleted ? "该用户已注销" : u.nickname;
    }

    private String avatar(User u, Req r) {
        return u == null || u.deleted ? "" : r.url(u.avatar);
    }

    // ---- users -------------------------------------------------------------------------------

    private Object smsSend(Req r) {
        String mobile = r.s("mobile", "");
        String event = r.s("event", "");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号不正确");
        if (!event.equals("register") && !event.equals("mobilelogin") && !event.equals("resetpwd")) throw fail("事件不正确");
        User u = st.userByMobile(mobile);
        if (event.equals("register") && u != null) throw fail("该手机号已被注册");
        if (event.equals("resetpwd") && u == null) throw fail("该手机号未注册");
        synchronized (st.outbox) {
            for (Sms s : st.outbox) {
                if (s.mobile.equals(mobile) && s.event.equals(event) && now() - s.time < 60_000) throw fail("发送频繁，请稍后再试");
            }
        }
        Sms s = new Sms();
        s.mobile = mobile;
        s.event = event;
        s.code = st.randomDigits(4);
        s.time = now();
        st.outbox.add(s);
        System.out.println("[sms] " + mobile + " " + s.code);
        return ok("发送成功", null);
    }

    /** Whether captcha is the newest unused code sent to mobile for event in the last 10 minutes. */
    private boolean checkCode(String mobile, String event, String captcha, boolean use) {
        if (captcha == null || captcha.isEmpty()) return false;
        synchronized (st.outbox) {
            for (int i = st.outbox.size() - 1; i >= 0; i--) {
                Sms s = st.outbox.get(i);
                if (!s.mobile.equals(mobile) || !s.event.equals(event)) continue;
                if (s.used || now() - s.time > 600_000 || !s.code.equals(captcha)) return false;
                if (use) s.used = true;
                return true;
            }
        }
        return false;
    }

    private Object smsCheck(Req r) {
        User u = optUser(r);
        String mobile = r.s("mobile", "");
        String event = r.s("event", "");
        if (u != null && !u.mobile.equals(mobile)) throw fail("手机号与当前账号不一致");
        if (!checkCode(mobile, event, r.s("captcha"), false)) throw fail("验证码不正确");
        return ok("成功", null);
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = st.nextId();
        u.mobile = mobile;
        u.username = mobile;
        u.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        u.avatar = st.seed.default_avatar;
        u.jointime = u.updatetime = now();
        st.users.put(u.id, u);
        st.addMessage(u.id, 1, "0", 0, 0, 0, "系统通知", "欢迎加入！选一首喜欢的古诗，开始你的第一次朗读吧。", 0);
        return u;
    }

    /** A new token for u and the userinfo answer of login and register. */
    private Map<String, Object> signIn(User u, Req r) {
        String token;
        do {
            token = java.util.UUID.randomUUID().toString();
        } while (st.tokens.containsKey(token));
        st.tokens.put(token, u.id);
        u.prevtime = u.logintime == 0 ? now() : u.logintime;
        u.logintime = now();
        u.activeDays.add(Store.today());
        long expires = 30L * 24 * 3600;
        return obj("userinfo", obj("id", u.id, "user_id", u.id, "username", u.username, "nickname", u.nickname,
                "mobile", u.mobile, "avatar", r.url(u.avatar), "score", u.score, "gender", u.gender, "grade_id", u.grade_id,
                "token", token, "createtime", u.jointime / 1000, "expiretime", now() / 1000 + expires, "expires_in", expires));
    }

    private Object register(Req r) {
        String mobile = r.s("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号不正确");
        if (st.userByMobile(mobile) != null) throw fail("该手机号已被注册");
        if (!checkCode(mobile, "register", r.s("code"), true)) throw fail("验证码不正确");
        User u = newUser(mobile);
        String pw = r.s("password", "");
        if (!pw.isEmpty()) u.password = pw;
        return ok("注册成功", signIn(u, r));
    }

    private Object login(Req r) {
        String account = r.s("account", "");
        User u = st.userByMobile(account);
        if (u == null) {
            for (User x : st.users.values()) {
                if (!x.deleted && x.username.equals(account)) u = x;
            }
        }
        if (u == null) throw fail("账号不存在");
        if (u.password.isEmpty()) throw fail("尚未设置密码，请使用验证码登录");
        if (!u.password.equals(r.s("password", ""))) throw fail("密码错误");
        return ok("登录成功", signIn(u, r));
    }

    private Object mobileLogin(Req r) {
        String mobile = r.s("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号不正确");
        if (!checkCode(mobile, "mobilelogin", r.s("captcha"), true)) throw fail("验证码不正确");
        User u = st.userByMobile(mobile);
        if (u == null) u = newUser(mobile);
        return ok("登录成功", signIn(u, r));
    }

    private int fansTotal(int uid) {
        int n = 0;
        for (Follow f : st.follows) if (f.focus == uid) n++;
        return n;
    }

    private int focusTotal(int uid) {
        int n = 0;
        for (Follow f : st.follows) if (f.fan == uid) n++;
        return n;
    }

    /** Consecutive sign-in days up to today (or yesterday). */
    private int[] signInStreaks(User u) {
        Set<String> days = new LinkedHashSet<>();
        for (SignIn s : st.signIns) if (s.user_id == u.id) days.add(s.day);
        int current = 0;
        long t = now();
        if (!days.contains(Json.date(t))) t -= Store.DAY;
        while (days.contains(Json.date(t))) {
            current++;
            t -= Store.DAY;
        }
        int max = 0;
        for (String d : days) {
            long start = Json.parseTime(d);
            int run = 0;
            while (days.contains(Json.date(start + run * Store.DAY + 3600_000))) run++;
            max = Math.max(max, run);
        }
        return new int[]{current, max};
    }

    private Map<String, Object> userInfo(User u, String token, Req r) {
        int[] streaks = signInStreaks(u);
        Level level = st.levelOf(u.score);
        int levelNo = 0;
        int i = 0;
        for (Level p : st.seed.levels) {
            for (Level l : p.son) {
                i++;
                if (l == level) levelNo = i;
            }
        }
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        boolean vip = u.isVip();
        Map<String, Object> info = obj("id", u.id, "group_id", 0, "nickname", u.nickname, "username", u.username, "name", u.name, "age", null,
                "level", levelNo, "birthday", u.birthday, "bio", u.bio, "money", "0.00", "score", u.score,
                "successions", streaks[0], "maxsuccessions", streaks[1], "prevtime", u.prevtime / 1000,
                "logintime", u.logintime / 1000, "loginip", "", "loginfailure", 0, "joinip", "", "jointime", u.jointime / 1000,
                "createtime", u.jointime / 1000, "updatetime", u.updatetime / 1000, "status", "normal",
                "is_vip", vip ? 1 : 0, "vip_starttime", vip && u.vip_starttime > 0 ? u.vip_starttime / 1000 : null,
                "vip_endtime", vip && u.vip_endtime > 0 ? u.vip_endtime / 1000 : null,
                "province_code", u.province_code, "city_code", u.city_code, "district_code", u.district_code, "email", null,
                "mobile", u.mobile, "avatar", r.url(u.avatar), "gender", u.gender, "login_number", u.activeDays.size(),
                "ic_crad", null, "url", "", "school", u.school, "token", token, "salt", "", "password", "",
                "focus_total", focusTotal(u.id), "fans_total", fansTotal(u.id), "verification", obj("email", 0, "mobile", 1),
                "grade_id", u.grade_id, "semester_type", month >= 2 && month <= 7 ? "2" : "1",
                "city_name", st.areaName(u.city_code), "district_name", st.areaName(u.district_code),
                "province_name", st.areaName(u.province_code), "user_type", u.user_type);
        // The app reads a JSON null string as "": an area name that is not set is left out, which
        // the app reads as null (its 地区 then shows "未设置").
        for (String k : new String[]{"province_name", "city_name", "district_name"}) if (info.get(k) == null) info.remove(k);
        return info;
    }

    private Object getUser(Req r) {
        User u = auth(r);
        return ok("获取成功", userInfo(u, r.s("token"), r));
    }

    private Object resetPwd(Req r) {
        User u = auth(r);
        String pw = r.s("password", "");
        if (!pw.equals(r.s("password_code", ""))) throw fail("两次输入的密码不一致");
        if (pw.length() < 6 || pw.length() > 16 || pw.matches("\\d+")) throw fail("密码格式错误，请重新输入");
        u.password = pw;
        u.updatetime = now();
        return ok("重置密码成功", null);
    }

    private Object profile(Req r) {
        User u = auth(r);
        boolean changed = false;
        if (r.has("nickname")) {
            String n = r.s("nickname");
            if (n.isEmpty()) throw fail("昵称不能为空");
            if (n.length() > 14) throw fail("昵称不能超过14个字");
            u.nickname = n;
            changed = true;
        }
        if (r.has("gender")) {
            int g = r.i("gender", -1);
            if (g != 0 && g != 1) throw fail("性别不正确");
            u.gender = g;
            changed = true;
        }
        if (r.has("grade_id")) {
            int g = r.i("grade_id", -1);
            if (st.grade(g) == null) throw fail("年级不正确");
            u.grade_id = g;
            changed = true;
        }
        if (r.has("birthday")) {
            String b = r.s("birthday");
            long t = Json.parseTime(b);
            if (t < 0 || t > now() || !b.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw fail("生日格式不正确");
            u.birthday = Json.date(t);
            changed = true;
        }
        if (r.has("province_code") || r.has("city_code") || r.has("district_code")) {
            u.province_code = r.s("province_code", "");
            u.city_code = r.s("city_code", "");
            u.district_code = r.s("district_code", "");
            changed = true;
        }
        if (r.has("avatar")) {
            String a = r.s("avatar");
            if (a.isEmpty()) throw fail("头像不能为空");
            u.avatar = a;
            changed = true;
        }
        if (r.has("name")) {
            u.name = r.s("name");
            changed = true;
        }
        if (r.has("school")) {
            u.school = r.s("school");
            changed = true;
        }
        if (!changed) throw fail("没有要修改的资料");
        u.updatetime = now();
        return ok("操作成功", userInfo(u, r.s("token"), r));
    }

    private Object userOff(Req r) {
        User u = auth(r);
        u.deleted = true;
        st.tokens.values().removeIf(id -> id == u.id);
        st.follows.removeIf(f -> f.fan == u.id || f.focus == u.id);
        st.members.removeIf(m -> m.user_id == u.id);
        for (Iterator<ClassRoom> it = st.classes.values().iterator(); it.hasNext(); ) {
            ClassRoom c = it.next();
            if (c.teacher_id == u.id) {
                st.members.removeIf(m -> m.class_id == c.id);
                st.assigns.values().removeIf(a -> a.class_id == c.id);
                it.remove();
            }
        }
        st.hotOrder.remove(u.id);
        return ok("注销成功", null);
    }

    /** Relation of me to other: 0 none, 1 other follows me, 2 I follow other, 3 both. */
    private int relation(int me, int other) {
        return (st.follows(other, me) ? 1 : 0) + (st.follows(me, other) ? 2 : 0);
    }

    private Object getUserInfo(Req r) {
        User me = auth(r);
        int id = r.i("user_id", me.id);
        User u = st.users.get(id);
        if (u == null || u.deleted) {
            String msg = u == null ? "用户不存在" : "该用户已注销";
            throw fail(msg, obj("id", id, "username", msg, "avatar", "", "gender", 0, "state", 0,
                    "score", 0, "school", "", "fans_total", 0, "focus_total", 0, "score_level", st.levelOf(0).name));
        }
        return ok("获取成功", obj("id", u.id, "username", u.nickname, "avatar", r.url(u.avatar), "gender", u.gender,
                "state", relation(me.id, u.id), "jointime", u.jointime / 1000, "score", u.score,
                "logintime", u.logintime / 1000, "prevtime", u.prevtime / 1000, "school", u.school,
                "fans_total", fansTotal(u.id), "focus_total", focusTotal(u.id), "score_level", st.levelOf(u.score).name,
                "foucs_type", relation(me.id, u.id), "logintime_text", time(u.logintime), "prevtime_text", time(u.prevtime),
                "jointime_text", time(u.jointime)));
    }

    private Object becomeTeacher(Req r) {
        User u = auth(r);
        String school = r.s("school", "");
        String name = r.s("name", "");
        if (name.isEmpty()) throw fail("教师姓名不能为空");
        if (school.isEmpty()) throw fail("学校名不能为空");
        if (u.user_type == 5) throw fail("您已是学生身份，不能成为教师");
        u.user_type = 3;
        u.name = name;
        u.school = school;
        u.updatetime = now();
        return ok("设置成功", obj("user_type", 3));
    }

    private Object becomeStudent(Req r) {
        User u = auth(r);
        if (u.user_type == 3) throw fail("您已是教师身份，不能成为学生");
        u.user_type = 5;
        u.updatetime = now();
        return ok("设置成功", obj("user_type", 5));
    }

    // ---- content ------------------------------------------------------------------------------

    private Object getBookList(Req r) {
        List<Object> list = new ArrayList<>();
        List<Store.Book> books = new ArrayList<>(st.seed.books);
        books.sort(Comparator.comparingInt((Store.Book b) -> b.grade_id).thenComparingInt(b -> b.id));
        for (Store.Book b : books) list.add(obj("id", b.id, "grade_id", b.grade_id, "book_name", b.book_name));
        return ok("获取成功", list);
    }

    private Object getCourseList(Req r) {
        Store.Book book = st.book(r.i("course_id", 0));
        if (book == null) throw fail("课本不存在", obj("chapter", new ArrayList<>(), "resource", new ArrayList<>()));
        int teacher = r.i("teacher_id", 0);
        List<Object> chapters = new ArrayList<>();
        List<Object> flat = new ArrayList<>();
        Store.Chapter first = null;
        for (Store.Chapter c : st.seed.chapters) {
            if (c.book_id != book.id) continue;
            if (first == null) first = c;
            List<Object> res = new ArrayList<>();
            for (Poem p : st.seed.poems) {
                if (p.chapter_id != c.id || (teacher > 0 && p.teacher_id != teacher)) continue;
                Map<String, Object> item = obj("id", p.id, "resource_name", p.resource_name);
                res.add(item);
                flat.add(item);
            }
            chapters.add(obj("id", c.id, "chapter_name", c.chapter_name, "chapter_id", String.valueOf(c.id), "resource", res));
        }
        return ok("获取成功", obj("id", book.id, "grade_id", book.grade_id, "book_name", book.book_name,
                "chapter_id", first == null ? "" : String.valueOf(first.id), "chapter_name", first == null ? "" : first.chapter_name,
                "chapter", chapters, "resource", flat));
    }

    private String content(Poem p) {
        return p.author + " " + p.content;
    }

    private int likeCount(int kind, int id) {
        Set<Integer> s = (kind == COURSE ? st.poemLikes : st.skillLikes).get(id);
        return s == null ? 0 : s.size();
    }

    private boolean liked(int kind, int id, User u) {
        Set<Integer> s = (kind == COURSE ? st.poemLikes : st.skillLikes).get(id);
        return u != null && s != null && s.contains(u.id);
    }

    private int collectCount(int type, int id) {
        int n = 0;
        for (Collect c : st.collects) if (c.type == type && c.relevance_id == id) n++;
        return n;
    }

    private Collect collectOf(int type, int id, User u) {
        if (u == null) return null;
        for (Collect c : st.collects) if (c.type == type && c.relevance_id == id && c.user_id == u.id) return c;
        return null;
    }

    private int discussCount(int kind, int target) {
        int n = 0;
        for (Comment c : st.comments) if (!c.deleted && c.kind == kind && c.target == target) n++;
        return n;
    }

    private boolean discussed(int kind, int target, User u) {
        if (u == null) return false;
        for (Comment c : st.comments) if (!c.deleted && c.kind == kind && c.target == target && c.user_id == u.id) return true;
        return false;
    }

    /** The PoetryBean data of a course (poem) or a skill. */
    private Map<String, Object> detail(int kind, int id, User u, Req r) {
        String name, text, video, cover;
        int teacherId;
        List<String> norm = new ArrayList<>();
        if (kind == COURSE) {
            Poem p = st.poem(id);
            if (p == null) return null;
            name = p.resource_name;
            text = content(p);
            video = p.video;
            cover = p.cover;
            teacherId = p.teacher_id;
            for (String n : p.norm) norm.add(r.url(n));
        } else {
            Skill s = st.skill(id);
            if (s == null) return null;
            name = s.resource_name;
            text = s.resource_content;
            video = s.video;
            cover = s.cover;
            teacherId = s.teacher_id;
        }
        Teacher t = st.teacher(teacherId);
        return obj("id", id, "resource_name", name, "resource_content", text, "teacher_id", String.valueOf(teacherId),
                "teacher_name", t == null ? "" : t.name, "teacher_avatar", t == null ? "" : r.url(t.avatar),
                "video_url", r.url(video), "cover", r.url(cover), "diagrammatize", r.url(cover), "norm_url", norm,
                "like_total", likeCount(kind, id), "collect_total", collectCount(kind, id), "discuss_total", discussCount(kind, id),
                "user_like", liked(kind, id, u) ? 1 : 0, "user_collect", collectOf(kind, id, u) != null ? 1 : 0,
                "user_discuss", discussed(kind, id, u) ? 1 : 0, "user_id", u == null ? 0 : u.id);
    }

    private Object getResourceInfo(Req r) {
        User u = optUser(r);
        Map<String, Object> d = detail(COURSE, r.i("r_id", 0), u, r);
        if (d == null) throw fail("暂无资源");
        return ok("获取成功", d);
    }

    private Object getSkillInfo(Req r) {
        User u = optUser(r);
        Map<String, Object> d = detail(SKILL, r.i("s_id", r.i("r_id", 0)), u, r);
        if (d == null) throw fail("暂无资源");
        return ok("获取成功", d);
    }

    private Object getResourceAnalysis(Req r) {
        optUser(r);
        Poem p = st.poem(r.i("r_id", 0));
        if (p == null) throw fail("暂无资源");
        List<Object> info = new ArrayList<>();
        List<Store.Info> sorted = new ArrayList<>(p.info);
        sorted.sort(Comparator.comparingInt(i -> i.info_id));
        for (Store.Info i : sorted) info.add(obj("info_id", i.info_id, "content", i.content));
        // The 图集 tab (info_id 5): the poem's picture, whose text the app hides.
        info.add(obj("info_id", 5, "content", r.url(p.cover)));
        return ok("获取成功", obj("id", p.id, "resource_name", p.resource_name, "resource_content", content(p),
                "background", p.background, "info", info));
    }

    private Object getTeacherInfo(Req r) {
        optUser(r);
        Teacher t = st.teacher(r.i("teacher_id", 0));
        if (t == null) throw fail("老师不存在");
        return ok("获取成功", obj("id", t.id, "name", t.name, "avatar", r.url(t.avatar), "achievement", t.achievement,
                "info", t.info, "desc", t.desc));
    }

    private Object getBanner(Req r) {
        List<Object> list = new ArrayList<>();
        for (String b : st.seed.banners) list.add(obj("banner", r.url(b)));
        return ok("获取成功", obj("list", list));
    }

    private Object getTypeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Topic t : st.seed.topics) list.add(obj("id", t.id, "cover", r.url(t.cover), "name", t.name));
        return ok("获取成功", list);
    }

    private Object getResourceTypeList(Req r) {
        Store.Topic topic = null;
        for (Store.Topic t : st.seed.topics) if (t.id == r.i("type_id", 0)) topic = t;
        if (topic == null) {
            throw fail("专题不存在", obj("id", 0, "name", "", "desc", "", "cover", "", "ctime", null, "utime", null, "resource", new ArrayList<>()));
        }
        List<Object> res = new ArrayList<>();
        for (int id : topic.resource_ids) {
            Poem p = st.poem(id);
            if (p == null) continue;
            res.add(obj("id", p.id, "resource_name", p.resource_name, "resource_content", content(p),
                    "chapter_id", String.valueOf(p.chapter_id), "cover", r.url(p.cover),
                    "norm_url", p.norm.isEmpty() ? "" : r.url(p.norm.get(0)), "special_id", topic.id, "teacher_id", p.teacher_id,
                    "top_id", "", "video_url", r.url(p.video), "view_num", p.view_num));
        }
        return ok("获取成功", obj("id", topic.id, "name", topic.name, "desc", topic.desc, "cover", r.url(topic.cover),
                "ctime", null, "utime", null, "resource", res));
    }

    private Object getSkill(Req r) {
        List<Object> all = new ArrayList<>();
        for (Skill s : st.seed.skills) {
            Teacher t = st.teacher(s.teacher_id);
            all.add(obj("id", s.id, "name", t == null ? "" : t.name, "resource_name", s.resource_name, "cover", r.url(s.cover),
                    "video_url", r.url(s.video), "avatar", t == null ? "" : r.url(t.avatar), "teacher_id", s.teacher_id,
                    "like_total", likeCount(SKILL, s.id), "discuss_total", discussCount(SKILL, s.id), "view_num", s.view_num));
        }
        return ok("获取成功", page(all, r, 10));
    }

    private Object learningRecord(Req r, int kind) {
        User u = auth(r);
        int id = kind == COURSE ? r.i("r_id", 0) : r.i("s_id", r.i("r_id", 0));
        if (kind == COURSE) {
            Poem p = st.poem(id);
            if (p == null) throw fail("暂无资源");
            p.view_num++;
        } else {
            Skill s = st.skill(id);
            if (s == null) throw fail("暂无资源");
            s.view_num++;
        }
        Store.LearnRecord l = new Store.LearnRecord();
        l.user_id = u.id;
        l.type = kind;
        l.r_id = id;
        l.time = now();
        st.learnRecords.add(l);
        return ok("记录成功", null);
    }

    private Object learningTimeLog(Req r) {
        User u = auth(r);
        int type = r.i("type", 0);
        int seconds = parseInt(r.s("duration"), -1);
        if (type != 2 && type != 3) throw fail("类型不正确");
        if (seconds < 0 || seconds > 24 * 3600) throw fail("时长不正确");
        TimeLog l = new TimeLog();
        l.user_id = u.id;
        l.kind = type;
        l.r_id = r.i("r_id", 0);
        l.resource_type = r.i("resource_type", 1);
        l.seconds = seconds;
        l.time = now();
        st.timeLogs.add(l);
        return ok("记录成功", null);
    }

    private Object likeContent(Req r, int kind, boolean add) {
        User u = auth(r);
        int id = r.i("r_id", r.i("s_id", 0));
        if (kind == COURSE ? st.poem(id) == null : st.skill(id) == null) throw fail("暂无资源");
        Set<Integer> s = Store.set(kind == COURSE ? st.poemLikes : st.skillLikes, id);
        if (add && !s.add(u.id)) throw fail("已经点过赞了");
        if (!add && !s.remove(u.id)) throw fail("还没有点赞");
        return ok(add ? "点赞成功" : "取消点赞成功", obj("like_total", s.size()));
    }

    private Object collectSave(Req r) {
        User u = auth(r);
        int type = r.i("type", 0);
        int id = r.i("relevance_id", 0);
        if (type != COURSE && type != SKILL) throw fail("类型不正确");
        if (type == COURSE ? st.poem(id) == null : st.skill(id) == null) throw fail("暂无资源");
        if (collectOf(type, id, u) != null) throw fail("已经收藏过了");
        Collect c = new Collect();
        c.id = st.nextId();
        c.user_id = u.id;
        c.type = type;
        c.relevance_id = id;
        c.ctime = now();
        st.collects.add(c);
        return ok("收藏成功", obj("id", c.id));
    }

    private Object collectRemove(Req r) {
        User u = auth(r);
        Collect c = collectOf(r.i("type", 0), r.i("relevance_id", 0), u);
        if (c == null) throw fail("还没有收藏");
        st.collects.remove(c);
        return ok("取消收藏成功", null);
    }

    private Object collectManyRemove(Req r) {
        User u = auth(r);
        Set<Integer> ids = Store.ids(r.s("collect_id"));
        int before = st.collects.size();
        st.collects.removeIf(c -> c.user_id == u.id && ids.contains(c.id));
        if (st.collects.size() == before) throw fail("没有可取消的收藏");
        return ok("取消收藏成功", null);
    }

    private Object collectList(Req r) {
        User u = auth(r);
        Set<Integer> types = Store.ids(r.s("type", "1,2"));
        List<Object> all = new ArrayList<>();
        for (int i = st.collects.size() - 1; i >= 0; i--) {
            Collect c = st.collects.get(i);
            if (c.user_id != u.id || !types.contains(c.type)) continue;
            String name;
            String video;
            int teacher;
            if (c.type == COURSE) {
                Poem p = st.poem(c.relevance_id);
                name = p.resource_name;
                video = p.video;
                teacher = p.teacher_id;
            } else {
                Skill s = st.skill(c.relevance_id);
                name = s.resource_name;
                video = s.video;
                teacher = s.teacher_id;
            }
            all.add(obj("id", c.id, "user_id", u.id, "teacher_id", teacher, "type", c.type, "relevance_id", c.relevance_id,
                    "resource_name", name, "collect_total", collectCount(c.type, c.relevance_id),
                    "diss_total", discussCount(c.type, c.relevance_id), "ctime", time(c.ctime), "video_url", r.url(video),
                    "user_is_like", liked(c.type, c.relevance_id, u) ? 1 : 0, "like_total", likeCount(c.type, c.relevance_id)));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 8)));
    }

    // ---- comments (courses, skills, works) ----------------------------------------------------

    /** The id a comment request names for its kind: r_id, s_id or share_id. */
    private int target(Req r, int kind) {
        if (kind == COURSE) return r.i("r_id", 0);
        if (kind == SKILL) return r.i("s_id", r.i("r_id", 0));
        return r.i("share_id", 0);
    }

    /** Whether the target exists and u may see it. */
    private boolean targetExists(int kind, int id, User u) {
        if (kind == COURSE) return st.poem(id) != null;
        if (kind == SKILL) return st.skill(id) != null;
        Share s = st.shares.get(id);
        return s != null && shareVisible(s, u);
    }

    private String targetName(int kind, int id) {
        if (kind == COURSE) return st.poem(id).resource_name;
        if (kind == SKILL) return st.skill(id).resource_name;
        Share s = st.shares.get(id);
        Reading rd = st.readings.get(s.reading_id);
        return st.poem(rd.r_id).resource_name;
    }

    private int targetTeacher(int kind, int id) {
        if (kind == COURSE) return st.poem(id).teacher_id;
        if (kind == SKILL) return st.skill(id).teacher_id;
        return 0;
    }

    private Map<String, Object> commentItem(Comment c, User viewer, Req r, boolean sons) {
        User author = st.users.get(c.user_id);
        Map<String, Object> m = obj("id", c.id, "desc", c.desc, "r_id", c.kind == WORK ? 0 : c.target,
                "share_id", c.kind == WORK ? c.target : 0, "ctime", time(c.ctime), "utime", time(c.ctime),
                "u_id", c.user_id, "status", 1, "user_id", c.user_id, "parent_id", c.parent_id,
                "user_name", nickname(author), "user_avatar", avatar(author, r), "like_num", c.likes.size(),
                "is_like", viewer != null && c.likes.contains(viewer.id) ? 1 : 0);
        if (c.reply_to != 0) {
            Comment to = null;
            for (Comment x : st.comments) if (x.id == c.reply_to) to = x;
            m.put("parent_name", to == null ? "" : nickname(st.users.get(to.user_id)));
        }
        List<Object> son = new ArrayList<>();
        if (sons) {
            for (Comment x : st.comments) {
                if (!x.deleted && x.parent_id == c.id) son.add(commentItem(x, viewer, r, false));
            }
        }
        m.put("son", son);
        return m;
    }

    private Object discussList(Req r, int kind) {
        User u = optUser(r);
        int target = target(r, kind);
        if (!targetExists(kind, target, u)) throw fail(kind == WORK ? "作品不存在" : "暂无资源", emptyList());
        List<Object> all = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment c = st.comments.get(i);
            if (!c.deleted && c.kind == kind && c.target == target && c.parent_id == 0) all.add(commentItem(c, u, r, true));
        }
        List<Object> list = kind == WORK && !r.has("page") ? all : page(all, r, 10);
        return ok("获取成功", obj("total", all.size(), "discuss_total", discussCount(kind, target),
                "user_discuss", discussed(kind, target, u) ? 1 : 0, "list", list));
    }

    private Object discussSons(Req r, int kind) {
        User u = optUser(r);
        Comment parent = st.comment(r.i("parent_id", 0));
        if (parent == null || parent.kind != kind) throw fail("评论不存在", emptyList());
        List<Object> all = new ArrayList<>();
        for (Comment c : st.comments) {
            if (!c.deleted && c.parent_id == parent.id) all.add(commentItem(c, u, r, false));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object discussAdd(Req r, int kind) {
        User u = auth(r);
        int target = target(r, kind);
        if (!targetExists(kind, target, u)) throw fail(kind == WORK ? "作品不存在" : "暂无资源");
        String desc = r.s("desc", "");
        if (desc.isEmpty()) throw fail("评论内容不能为空");
        if (desc.length() > 500) throw fail("评论内容不能超过500字");
        Comment parent = null;
        int discussId = r.i("discuss_id", 0);
        if (discussId != 0) {
            parent = st.comment(discussId);
            if (parent == null || parent.kind != kind || parent.target != target) throw fail("回复的评论不存在");
        }
        Comment c = new Comment();
        c.id = st.nextId();
        c.kind = kind;
        c.target = target;
        c.user_id = u.id;
        c.desc = desc;
        c.ctime = now();
        if (parent != null) {
            c.parent_id = parent.parent_id == 0 ? parent.id : parent.parent_id;
            c.reply_to = parent.id;
        }
        st.comments.add(c);
        String msgType = kind == COURSE ? "2" : kind == SKILL ? "3" : "1";
        int to = parent != null ? parent.user_id : kind == WORK ? st.shares.get(target).user_id : 0;
        if (to != 0) {
            st.addMessage(to, 2, msgType, target, c.id, targetTeacher(kind, target), targetName(kind, target), desc, u.id);
        }
        return ok("评论成功", obj("id", c.id, "desc", c.desc, "ctime", time(c.ctime), "utime", time(c.ctime),
                "user_nickname", u.nickname, "u_id", u.id, "user_id", u.id, "parent_id", c.parent_id,
                "share_id", kind == WORK ? target : 0, "status", 1, "discuss_total", discussCount(kind, target), "user_discuss", 1));
    }

    private Object discussDel(Req r) {
        User u = auth(r);
        Comment c = st.comment(r.i("d_id", 0));
        if (c == null) throw fail("评论不存在");
        if (c.user_id != u.id) throw fail("只能删除自己的评论");
        c.deleted = true;
        for (Comment x : st.comments) if (x.parent_id == c.id) x.deleted = true;
        return ok("删除成功", null);
    }

    private Object discussLike(Req r, boolean add) {
        User u = auth(r);
        Comment c = st.comment(r.i("disc_id", 0));
        if (c == null) throw fail("评论不存在");
        if (add) {
            if (!c.likes.add(u.id)) throw fail("已经点过赞了");
            String msgType = c.kind == COURSE ? "2" : c.kind == SKILL ? "3" : "4";
            st.addMessage(c.user_id, 3, msgType, c.target, c.id, targetTeacher(c.kind, c.target),
                    targetName(c.kind, c.target), c.desc, u.id);
        } else if (!c.likes.remove(u.id)) {
            throw fail("还没有点赞");
        }
        return ok(add ? "点赞成功" : "取消点赞成功", obj("like_num", c.likes.size()));
    }

    // ---- readings and works -------------------------------------------------------------------

    private boolean inClass(User u, int classId) {
        ClassRoom c = st.classes.get(classId);
        return u != null && c != null && (c.teacher_id == u.id || st.member(classId, u.id) != null);
    }

    private boolean shareVisible(Share s, User u) {
        if (s.deleted) return false;
        if (s.type == 3) return true;
        return u != null && (s.user_id == u.id || (s.type == 2 && inClass(u, s.class_id)));
    }

    private List<Share> sharesOf(Reading rd) {
        List<Share> out = new ArrayList<>();
        for (Share s : st.shares.values()) if (!s.deleted && s.reading_id == rd.id) out.add(s);
        return out;
    }

    private boolean readingVisible(Reading rd, User u) {
        if (rd.user_id == u.id) return true;
        for (Share s : sharesOf(rd)) if (shareVisible(s, u)) return true;
        Assign a = st.assigns.get(rd.assign_id);
        if (a != null && a.teacher_id == u.id) return true;
        ClassRoom c = st.classes.get(rd.class_id);
        return c != null && c.teacher_id == u.id;
    }

    private int workCollectCount(int shareId) {
        int n = 0;
        for (WorkCollect c : st.workCollects) if (c.share_id == shareId) n++;
        return n;
    }

    private WorkCollect workCollectOf(int shareId, User u) {
        if (u == null) return null;
        for (WorkCollect c : st.workCollects) if (c.share_id == shareId && c.user_id == u.id) return c;
        return null;
    }

    /** Heat of a work: the big-data host's reports alone (the app reports likes, collections and comments). */
    private int heat(Share s) {
        return s.heat_points;
    }

    private Map<String, Object> scoring(Reading rd) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"fluency_score", "integrity_score", "phone_score", "tone_score", "rescouce_url", "rescouce_url_mix"}) {
            m.put(k, rd.scoring.containsKey(k) ? rd.scoring.get(k) : "");
        }
        return m;
    }

    /** One row of the work feeds (RecordingWorksBean). */
    private Map<String, Object> workItem(Share s, User viewer, Req r) {
        Reading rd = st.readings.get(s.reading_id);
        Poem p = st.poem(rd.r_id);
        User author = st.users.get(s.user_id);
        Object info = null;
        if (author != null && !author.deleted) {
            Member m = s.class_id == 0 ? null : st.member(s.class_id, author.id);
            info = obj("id", author.id, "nickname", author.nickname, "avatar", r.url(author.avatar),
                    "student_name", m != null ? m.student_name : author.name);
        }
        int discuss = discussCount(WORK, s.id);
        return obj("id", s.id, "read_aloud_id", rd.id, "r_id", rd.r_id, "resource_name", p.resource_name,
                "type", String.valueOf(s.type), "user_id", s.user_id, "voice_url", r.url(rd.voice_url),
                "duration", rd.duration, "score", rd.score,
                "like_total", s.likes.size(), "user_like", viewer != null && s.likes.contains(viewer.id) ? 1 : 0,
                "collect_total", workCollectCount(s.id), "user_collect", workCollectOf(s.id, viewer) != null ? 1 : 0,
                "disc_total", discuss, "discuss_total", discuss, "user_discuss", discussed(WORK, s.id, viewer) ? 1 : 0,
                "play_total", s.play_total, "heat", String.valueOf(heat(s)), "class_id", s.class_id,
                "ctime", time(s.ctime), "utime", time(s.utime), "user_info", info);
    }

    private Reading ownReading(Req r, User u, String key) {
        Reading rd = st.readings.get(r.i(key, 0));
        if (rd == null || rd.user_id != u.id) throw fail("朗读记录不存在");
        return rd;
    }

    private Object addAloudLog(Req r) {
        User u = auth(r);
        Poem p = st.poem(r.i("r_id", 0));
        if (p == null) throw fail("暂无资源");
        Reading rd = new Reading();
        rd.id = st.nextId();
        rd.user_id = u.id;
        rd.r_id = p.id;
        rd.ctime = rd.utime = now();
        st.readings.put(rd.id, rd);
        return ok("成功", obj("aloud_id", String.valueOf(rd.id)));
    }

    private Share newShare(Reading rd, int type, int classId) {
        Share s = new Share();
        s.id = st.nextId();
        s.reading_id = rd.id;
        s.user_id = rd.user_id;
        s.type = type;
        s.class_id = type == 2 ? classId : 0;
        s.ctime = s.utime = now();
        st.shares.put(s.id, s);
        return s;
    }

    private Object readAloudAdd(Req r) {
        User u = auth(r);
        int aloudId = r.i("aloud_id", 0);
        Reading rd;
        if (aloudId == 0) {
            Poem p = st.poem(r.i("r_id", 0));
            if (p == null) throw fail("暂无资源");
            rd = new Reading();
            rd.id = st.nextId();
            rd.user_id = u.id;
            rd.r_id = p.id;
            rd.ctime = now();
        } else {
            rd = st.readings.get(aloudId);
            if (rd == null || rd.user_id != u.id) throw fail("朗读记录不存在");
            if (rd.status == 1) throw fail("该朗读已提交");
        }
        int score = parseInt(r.s("score"), -1);
        if (score < 0 || score > 100) throw fail("分数不正确");
        String voice = r.s("voice_url", "");
        if (voice.isEmpty()) throw fail("请先上传录音文件");
        int music = r.i("music_id", 0);
        if (music != 0 && track(music) == null) throw fail("背景音乐不存在");
        int shareType = r.i("share_type", 3);
        int classId = r.i("class_id", 0);
        int assignId = r.i("assign_id", 0);
        Assign a = null;
        if (shareType == 0) {
            a = st.assigns.get(assignId);
            if (a == null) throw fail("任务不存在");
            if (st.member(a.class_id, u.id) == null) throw fail("你不在该任务的班级中");
            if (a.resource_id != rd.r_id) throw fail("朗读的诗文与任务不符");
            if (now() < a.start_time) throw fail("任务尚未开始");
            if (now() > a.end_time) throw fail("任务已截止");
        } else if (shareType == 2) {
            if (!inClass(u, classId)) throw fail("请选择你所在的班级");
        } else if (shareType != 1 && shareType != 3) {
            throw fail("发布类型不正确");
        }
        rd.score = String.valueOf(score);
        rd.duration = String.valueOf(Math.max(0, parseInt(r.s("duration"), 0)));
        rd.error_wordage = r.s("error_wordage", "");
        rd.voice_url = voice;
        rd.music_id = music;
        rd.assign_id = a == null ? 0 : a.id;
        rd.class_id = a != null ? a.class_id : shareType == 2 ? classId : 0;
        rd.scoring.clear();
        if (r.json != null && r.json.has("scoring_details") && r.json.get("scoring_details").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject("scoring_details").entrySet()) {
                if (e.getValue().isJsonPrimitive()) rd.scoring.put(e.getKey(), e.getValue().getAsString());
            }
        }
        rd.status = 1;
        rd.utime = now();
        st.readings.put(rd.id, rd);
        Share s = null;
        if (a != null) {
            Submission sub = new Submission();
            sub.id = st.nextId();
            sub.assign_id = a.id;
            sub.user_id = u.id;
            sub.reading_id = rd.id;
            sub.score = score;
            sub.ctime = sub.utime = now();
            st.submissions.add(sub);
        } else {
            s = newShare(rd, shareType, classId);
        }
        Poem p = st.poem(rd.r_id);
        return ok("提交成功", obj("id", String.valueOf(rd.id), "r_id", String.valueOf(rd.r_id), "resource_name", p.resource_name,
                "resource_content", content(p), "duration", rd.duration, "score", rd.score, "error_wordage", rd.error_wordage,
                "voice_url", rd.voice_url, "type", shareType, "user_id", u.id, "ctime", time(rd.ctime), "utime", time(rd.utime),
                "music_id", String.valueOf(rd.music_id), "share_id", s == null ? 0 : s.id));
    }

    private Store.Track track(int id) {
        for (Store.MusicCategory c : st.seed.music) for (Store.Track t : c.music) if (t.id == id) return t;
        return null;
    }

    private Object setPower(Req r) {
        User u = auth(r);
        Reading rd = ownReading(r, u, "read_aloud_id");
        if (rd.status != 1) throw fail("朗读尚未提交");
        int type = r.i("type", 0);
        int classId = r.i("class_id", 0);
        if (type < 1 || type > 3) throw fail("发布类型不正确");
        if (type == 2 && !inClass(u, classId)) throw fail("请选择你所在的班级");
        List<Share> existing = sharesOf(rd);
        Share s;
        if (existing.isEmpty()) {
            s = newShare(rd, type, classId);
        } else {
            s = existing.get(0);
            s.type = type;
            s.class_id = type == 2 ? classId : 0;
            s.utime = now();
        }
        return ok("发布成功", obj("share_id", s.id, "type", s.type));
    }

    private Map<String, Object> historyItem(Reading rd, Req r) {
        Poem p = st.poem(rd.r_id);
        return obj("id", rd.id, "r_id", rd.r_id, "r_name", p.resource_name, "resource_name", p.resource_name,
                "resource_content", content(p), "score", rd.score, "duration", rd.duration, "status", String.valueOf(rd.status),
                "error_wordage", rd.error_wordage, "voice_url", r.url(rd.voice_url), "user_id", rd.user_id,
                "music_id", rd.music_id, "del_status", "0", "score_content", null, "ctime", time(rd.ctime),
                "utime", time(rd.utime), "scoring_details", scoring(rd));
    }

    private Object readAloudList(Req r) {
        User u = auth(r);
        List<Reading> mine = new ArrayList<>();
        for (Reading rd : st.readings.values()) if (rd.user_id == u.id && rd.status == 1) mine.add(rd);
        mine.sort((a, b) -> Long.compare(b.utime, a.utime));
        if (r.i("status", 0) == 0) {
            List<Object> list = new ArrayList<>();
            Set<Integer> seen = new LinkedHashSet<>();
            for (Reading rd : mine) {
                if (seen.add(rd.r_id) && seen.size() <= 10) {
                    list.add(obj("r_id", String.valueOf(rd.r_id), "resource_name", st.poem(rd.r_id).resource_name));
                }
            }
            return ok("获取成功", obj("list", list));
        }
        List<Object> all = new ArrayList<>();
        for (Reading rd : mine) all.add(historyItem(rd, r));
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object readAloudInfo(Req r) {
        User u = auth(r);
        Reading rd = st.readings.get(r.i("read_aloud_id", 0));
        if (rd == null || rd.status != 1 || !readingVisible(rd, u)) throw fail("作品不存在或已删除");
        Poem p = st.poem(rd.r_id);
        List<Share> shares = sharesOf(rd);
        return ok("获取成功", obj("id", rd.id, "read_aloud_id", rd.id, "r_id", rd.r_id, "teacher_id", p.teacher_id,
                "resource_name", p.resource_name, "chapter_id", String.valueOf(p.chapter_id), "resource_content", content(p),
                "voice_url", r.url(rd.voice_url), "cover", r.url(p.cover), "music_id", rd.music_id,
                "type", shares.isEmpty() ? 0 : shares.get(0).type, "video_url", r.url(p.video), "top_id", "",
                "score", rd.score, "view_num", p.view_num, "score_content", null, "status", String.valueOf(rd.status),
                "ctime", time(rd.ctime), "utime", time(rd.utime), "user_id", rd.user_id, "duration", rd.duration,
                "norm_url", p.norm.isEmpty() ? "" : r.url(p.norm.get(0)), "scoring_details", scoring(rd),
                "error_wordage", rd.error_wordage, "del_status", "0", "special_id", 0,
                "share_id", shares.isEmpty() ? 0 : shares.get(0).id));
    }

    private Share visibleShare(Req r, User u) {
        Share s = st.shares.get(r.i("share_id", 0));
        if (s == null || !shareVisible(s, u)) throw fail("作品不存在或已删除");
        return s;
    }

    private Object getShareInfo(Req r) {
        User u = auth(r);
        Share s = visibleShare(r, u);
        Reading rd = st.readings.get(s.reading_id);
        Poem p = st.poem(rd.r_id);
        Teacher t = st.teacher(p.teacher_id);
        User author = st.users.get(s.user_id);
        int discuss = discussCount(WORK, s.id);
        return ok("获取成功", obj("id", s.id, "r_id", rd.r_id, "read_aloud_id", rd.id, "user_id", s.user_id,
                "resource_name", p.resource_name, "resource_content", content(p), "score", rd.score,
                "error_wordage", rd.error_wordage, "voice_url", r.url(rd.voice_url), "duration", rd.duration,
                "avatar", avatar(author, r), "nickname", author == null || author.deleted ? "" : author.nickname,
                "like_total", s.likes.size(), "user_like", s.likes.contains(u.id) ? 1 : 0,
                "collect_total", workCollectCount(s.id), "user_collect", workCollectOf(s.id, u) != null ? 1 : 0,
                "discuss_total", discuss, "user_discuss", discussed(WORK, s.id, u) ? 1 : 0,
                "play_total", String.valueOf(s.play_total), "score_content", null, "scoring_details", scoring(rd),
                "teacher_id", p.teacher_id, "teacher_name", t == null ? "" : t.name,
                "teacher_avatar", t == null ? "" : r.url(t.avatar), "ctime", time(s.ctime), "utime", time(s.utime)));
    }

    private List<Share> newestShares(java.util.function.Predicate<Share> filter) {
        List<Share> out = new ArrayList<>();
        for (Share s : st.shares.values()) if (!s.deleted && filter.test(s)) out.add(s);
        out.sort((a, b) -> Long.compare(b.ctime, a.ctime) != 0 ? Long.compare(b.ctime, a.ctime) : b.id - a.id);
        return out;
    }

    private Map<String, Object> feed(List<Share> shares, User u, Req r, int defSize) {
        List<Object> list = new ArrayList<>();
        for (Share s : page(shares, r, defSize)) list.add(workItem(s, u, r));
        return listData(shares.size(), list);
    }

    private Object getFansShare(Req r) {
        User u = auth(r, emptyList());
        return ok("获取成功", feed(newestShares(s -> s.type == 3 && st.follows(u.id, s.user_id)), u, r, 10));
    }

    private Object getHotShare(Req r) {
        User u = auth(r);
        List<Integer> order = null;
        JsonObject hot = r.json != null && r.json.has("hot") && r.json.get("hot").isJsonObject() ? r.json.getAsJsonObject("hot") : null;
        if (hot != null && hot.has("is_hot") && hot.get("is_hot").getAsInt() == 1 && hot.has("ids") && hot.get("ids").isJsonArray()) {
            order = new ArrayList<>();
            for (JsonElement e : hot.getAsJsonArray("ids")) order.add(parseInt(e.getAsString(), 0));
        } else if (r.i("page", 1) > 1 && st.hotOrder.containsKey(u.id)) {
            order = st.hotOrder.get(u.id);
        }
        if (order == null) {
            List<Share> all = newestShares(s -> s.type == 3);
            all.sort((a, b) -> heat(b) - heat(a));
            order = new ArrayList<>();
            for (Share s : all) order.add(s.id);
        }
        st.hotOrder.put(u.id, order);
        List<Share> shares = new ArrayList<>();
        for (int id : order) {
            Share s = st.shares.get(id);
            if (s != null && s.type == 3 && !s.deleted) shares.add(s);
        }
        List<String> ids = new ArrayList<>();
        for (int id : order) ids.add(String.valueOf(id));
        Map<String, Object> data = feed(shares, u, r, 10);
        data.put("hot", obj("is_hot", 1, "ids", ids));
        return ok("获取成功", data);
    }

    private Object removeHot(Req r) {
        User u = auth(r);
        st.hotOrder.remove(u.id);
        return ok("操作成功", null);
    }

    private Object getClassRing(Req r) {
        User u = auth(r);
        int classId = r.i("class_id", 0);
        if (!inClass(u, classId)) throw fail("你不在该班级中", emptyList());
        return ok("获取成功", feed(newestShares(s -> s.type == 2 && s.class_id == classId), u, r, 10));
    }

    private Object getUserPublicProduction(Req r) {
        User u = auth(r);
        int id = r.i("user_id", u.id);
        return ok("获取成功", feed(newestShares(s -> s.type == 3 && s.user_id == id), u, r, 10));
    }

    private Object getUserProtectedProduction(Req r) {
        User u = auth(r);
        return ok("获取成功", feed(newestShares(s -> s.type != 3 && s.user_id == u.id), u, r, 10));
    }

    private Object shareLike(Req r, boolean add) {
        User u = auth(r);
        Share s = visibleShare(r, u);
        if (add) {
            if (!s.likes.add(u.id)) throw fail("已经点过赞了");
            Reading rd = st.readings.get(s.reading_id);
            st.addMessage(s.user_id, 3, "1", s.id, rd.id, 0, st.poem(rd.r_id).resource_name, "赞了你的作品", u.id);
        } else if (!s.likes.remove(u.id)) {
            throw fail("还没有点赞");
        }
        return ok(add ? "点赞成功" : "取消点赞成功", obj("like_total", s.likes.size()));
    }

    private Object shareCollect(Req r) {
        User u = auth(r);
        Share s = visibleShare(r, u);
        if (workCollectOf(s.id, u) != null) throw fail("已经收藏过了");
        WorkCollect c = new WorkCollect();
        c.id = st.nextId();
        c.user_id = u.id;
        c.share_id = s.id;
        c.ctime = now();
        st.workCollects.add(c);
        return ok("收藏成功", obj("collect_total", workCollectCount(s.id)));
    }

    private Object shareCancelCollect(Req r) {
        User u = auth(r);
        Set<Integer> ids = Store.ids(r.s("share_id"));
        int before = st.workCollects.size();
        st.workCollects.removeIf(c -> c.user_id == u.id && ids.contains(c.share_id));
        if (st.workCollects.size() == before) throw fail("还没有收藏");
        return ok("取消收藏成功", null);
    }

    private Object shareRemove(Req r) {
        User u = auth(r);
        Share s = st.shares.get(r.i("share_id", 0));
        if (s == null || s.deleted) throw fail("作品不存在或已删除");
        if (s.user_id != u.id) throw fail("只能删除自己的作品");
        s.deleted = true;
        s.utime = now();
        return ok("删除成功", null);
    }

    private Object setPlayTotal(Req r) {
        User u = auth(r);
        Share s = visibleShare(r, u);
        s.play_total++;
        return ok("操作成功", obj("play_total", s.play_total));
    }

    private Object shareGetCollect(Req r) {
        User u = auth(r);
        List<Object> all = new ArrayList<>();
        for (int i = st.workCollects.size() - 1; i >= 0; i--) {
            WorkCollect c = st.workCollects.get(i);
            Share s = st.shares.get(c.share_id);
            if (c.user_id != u.id || !shareVisible(s, u)) continue;
            Reading rd = st.readings.get(s.reading_id);
            Poem p = st.poem(rd.r_id);
            User author = st.users.get(s.user_id);
            all.add(obj("id", c.id, "share_id", s.id, "read_aloud_id", rd.id, "r_id", rd.r_id, "user_id", s.user_id,
                    "teacher_id", p.teacher_id, "resource_name", p.resource_name, "avatar", avatar(author, r),
                    "nickname", author == null || author.deleted ? "" : author.nickname, "like_total", s.likes.size(),
                    "is_like", s.likes.contains(u.id) ? 1 : 0, "collect_total", workCollectCount(s.id), "is_collect", 1,
                    "discuss_total", discussCount(WORK, s.id), "is_discuss", discussed(WORK, s.id, u) ? 1 : 0,
                    "play_total", String.valueOf(s.play_total), "ctime", time(c.ctime)));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 8)));
    }

    private Object getOuterShare(Req r) {
        User u = auth(r);
        Reading rd = st.readings.get(r.i("read_aloud_id", 0));
        if (rd == null || rd.status != 1 || !readingVisible(rd, u)) throw fail("作品不存在或已删除");
        Poem p = st.poem(rd.r_id);
        Teacher t = st.teacher(p.teacher_id);
        User author = st.users.get(rd.user_id);
        List<Share> shares = sharesOf(rd);
        Share s = shares.isEmpty() ? null : shares.get(0);
        return ok("获取成功", obj("id", String.valueOf(rd.id), "share_id", s == null ? "" : String.valueOf(s.id),
                "nickname", author == null || author.deleted ? "" : author.nickname, "avatar", avatar(author, r),
                "teacher_id", String.valueOf(p.teacher_id), "teacher_name", t == null ? "" : t.name,
                "teacher_avatar", t == null ? "" : r.url(t.avatar), "type", s == null ? "0" : String.valueOf(s.type),
                "score", rd.score, "error_wordage", rd.error_wordage, "resource_name", p.resource_name,
                "resource_content", content(p), "scoring_details", Json.write(scoring(rd)),
                "music_id", String.valueOf(rd.music_id), "r_id", String.valueOf(rd.r_id), "voice_url", r.url(rd.voice_url),
                "user_id", String.valueOf(rd.user_id), "status", String.valueOf(rd.status), "ctime", time(rd.ctime),
                "utime", time(rd.utime), "del_status", "0", "like_total", s == null ? 0 : s.likes.size(),
                "collect_total", s == null ? 0 : workCollectCount(s.id), "discuss_total", s == null ? 0 : discussCount(WORK, s.id),
                "play_total", s == null ? "0" : String.valueOf(s.play_total), "score_content", null, "duration", rd.duration));
    }

    private Object outerShare(Req r) {
        User u = auth(r);
        Reading rd = st.readings.get(r.i("read_aloud_id", 0));
        if (rd == null || rd.status != 1 || !readingVisible(rd, u)) throw fail("作品不存在或已删除");
        String type = r.s("type", "");
        if (!type.equals("1") && !type.equals("2")) throw fail("分享渠道不正确");
        for (Share s : sharesOf(rd)) s.outer_total++;
        DailyTask task = dailyTask(3);
        if (task != null) {
            TaskDay td = taskDay(u, task.id);
            if (td.count < task.count) {
                td.count++;
                td.utime = now();
            }
        }
        return ok("分享成功", null);
    }

    private Object getTodayShare(Req r) {
        User u = auth(r);
        long since = r.i("type", 1) == 2 ? Store.weekStart(now()) : Store.dayStart(now());
        List<Share> all = newestShares(s -> s.type == 3 && s.ctime >= since);
        all.sort((a, b) -> heat(b) != heat(a) ? heat(b) - heat(a) : Long.compare(a.ctime, b.ctime));
        Integer top = null;
        Share mine = null;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).user_id == u.id) {
                top = i + 1;
                mine = all.get(i);
                break;
            }
        }
        List<Object> list = new ArrayList<>();
        for (Share s : page(all, r, 50)) {
            Reading rd = st.readings.get(s.reading_id);
            User author = st.users.get(s.user_id);
            int discuss = discussCount(WORK, s.id);
            list.add(obj("share_id", String.valueOf(s.id), "read_aloud_id", String.valueOf(rd.id), "r_id", String.valueOf(rd.r_id),
                    "user_id", String.valueOf(s.user_id), "resource_name", st.poem(rd.r_id).resource_name, "score", rd.score,
                    "heat", String.valueOf(heat(s)), "ctime", time(s.ctime), "play_total", String.valueOf(s.play_total),
                    "voice_url", r.url(rd.voice_url), "like_total", s.likes.size(), "user_like", s.likes.contains(u.id) ? 1 : 0,
                    "collect_total", workCollectCount(s.id), "user_collect", workCollectOf(s.id, u) != null ? 1 : 0,
                    "discuss_total", discuss, "user_discuss", discussed(WORK, s.id, u) ? 1 : 0, "share_discuss", discuss,
                    "user_info", author == null || author.deleted ? null : obj("avatar", r.url(author.avatar), "nickname", author.nickname)));
        }
        String mineName = mine == null ? "" : st.poem(st.readings.get(mine.reading_id).r_id).resource_name;
        return ok("获取成功", obj("user_top", top, "resource_name", mineName, "share_id", mine == null ? "" : String.valueOf(mine.id),
                "total", all.size(), "list", list));
    }

    private Object getMusicList(Req r) {
        auth(r);
        List<Object> list = new ArrayList<>();
        for (Store.MusicCategory c : st.seed.music) {
            List<Object> music = new ArrayList<>();
            for (Store.Track t : c.music) {
                music.add(obj("id", t.id, "title", t.title, "url", r.url(t.file), "duration", t.duration,
                        "bgm_time", t.duration, "music_type", t.music_type));
            }
            list.add(obj("id", c.id, "name", c.name, "music", music));
        }
        return ok("获取成功", obj("list", list));
    }

    // ---- exercises ----------------------------------------------------------------------------

    private Question question(int id) {
        for (Question q : st.seed.questions) if (q.id == id) return q;
        return null;
    }

    private Object getQuestionList(Req r) {
        User u = auth(r);
        Poem p = st.poem(r.i("r_id", 0));
        if (p == null) throw fail("暂无资源");
        Set<Integer> collected = Store.set(st.questionCollects, u.id);
        List<Object> list = new ArrayList<>();
        for (Question q : st.seed.questions) {
            if (q.r_id != p.id) continue;
            list.add(obj("id", String.valueOf(q.id), "question_type", q.question_type, "title", q.title,
                    "question_text", q.question_text, "answer_json", answerJson(q), "answer", q.answer, "analysis", q.analysis,
                    "is_collect", collected.contains(q.id) ? 1 : 0));
        }
        if (list.isEmpty()) throw fail("该课程暂无练习");
        return ok("获取成功", listData(list.size(), list));
    }

    /**
     * The options of a question; never empty, since the app splits it for every type: a judge
     * question's are √ and ×, a fill-in question's is its answer.
     */
    private static String answerJson(Question q) {
        if (q.answer_json != null && !q.answer_json.trim().isEmpty()) return q.answer_json;
        return q.question_type.equals("判断题") ? "√ ×" : q.answer;
    }

    /** The answer of sub-question n (1-based): "1.A 2.B" holds several, otherwise the whole answer. */
    private static String subAnswer(String answer, int n) {
        String a = answer == null ? "" : answer.trim();
        if (!a.matches("(?s)^\\d+\\..*")) return a;
        List<String> parts = new ArrayList<>();
        for (String part : a.split("\\s*\\d+\\.")) if (!part.trim().isEmpty()) parts.add(part.trim());
        return n >= 1 && n <= parts.size() ? parts.get(n - 1) : "";
    }

    private static String normalise(String s) {
        return s == null ? "" : s.replaceAll("[\\s，。、,.！？!?“”\"'‘’：:；;]", "");
    }

    private static boolean correct(Question q, String given, String expected) {
        if (given == null || given.trim().isEmpty()) return false;
        String g = given.trim();
        if (q.question_type.equals("判断题")) {
            boolean yes = g.equals("√") || g.equals("对") || g.equalsIgnoreCase("true");
            boolean no = g.equals("×") || g.equals("错") || g.equalsIgnoreCase("false");
            return expected.equals("√") ? yes : expected.equals("×") && no;
        }
        if (q.question_type.equals("选择题")) {
            return Character.toUpperCase(g.charAt(0)) == Character.toUpperCase(expected.isEmpty() ? ' ' : expected.charAt(0));
        }
        return normalise(g).equals(normalise(expected));
    }

    private Object doWork(Req r) {
        User u = auth(r);
        Poem p = st.poem(r.i("r_id", 0));
        if (p == null) throw fail("暂无资源");
        JsonElement content = r.json == null ? null : r.json.get("submit_content");
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) throw fail("请先作答");
        JsonArray graded = new JsonArray();
        int total = 0;
        int right = 0;
        List<String> qids = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray()) {
            if (!e.isJsonObject()) throw fail("答题内容不正确");
            JsonObject item = e.getAsJsonObject();
            Question q = item.has("id") ? question(parseInt(item.get("id").getAsString(), 0)) : null;
            if (q == null || q.r_id != p.id) throw fail("题目不正确");
            qids.add(String.valueOf(q.id));
            JsonArray subs = new JsonArray();
            JsonArray given = item.has("list") && item.get("list").isJsonArray() ? item.getAsJsonArray("list") : new JsonArray();
            for (JsonElement s : given) {
                if (!s.isJsonObject()) continue;
                JsonObject sub = s.getAsJsonObject();
                int n = sub.has("questionNumber") ? parseInt(sub.get("questionNumber").getAsString(), 1) : 1;
                String answer = sub.has("studentAnswer") && !sub.get("studentAnswer").isJsonNull() ? sub.get("studentAnswer").getAsString() : null;
                String expected = subAnswer(q.answer, n);
                boolean ok = correct(q, answer, expected);
                total++;
                if (ok) right++;
                JsonObject g = new JsonObject();
                g.addProperty("questionNumber", String.valueOf(n));
                if (answer != null) g.addProperty("studentAnswer", answer);
                g.addProperty("isTrue", String.valueOf(ok));
                g.addProperty("answer", expected);
                subs.add(g);
            }
            JsonObject q2 = new JsonObject();
            q2.addProperty("id", String.valueOf(q.id));
            q2.add("list", subs);
            graded.add(q2);
        }
        ExerciseResult x = new ExerciseResult();
        x.id = st.nextId();
        x.user_id = u.id;
        x.r_id = p.id;
        x.duration = String.valueOf(Math.max(0, parseInt(r.s("duration"), 0)));
        x.accuracy = fmt1(total == 0 ? 0 : 100.0 * right / total);
        x.ques_ids = String.join(",", qids);
        x.submit_content = graded;
        x.ctime = now();
        st.exercises.put(x.id, x);
        TimeLog l = new TimeLog();
        l.user_id = u.id;
        l.kind = 4;
        l.r_id = p.id;
        l.seconds = parseInt(x.duration, 0);
        l.time = now();
        st.timeLogs.add(l);
        return ok("提交成功", obj("exer_id", String.valueOf(x.id), "accuracy", x.accuracy));
    }

    private Object getExerciseInfo(Req r) {
        User u = auth(r);
        ExerciseResult x = st.exercises.get(r.i("exer_id", 0));
        if (x == null || x.user_id != u.id) throw fail("练习记录不存在");
        return ok("获取成功", obj("id", String.valueOf(x.id), "duration", x.duration, "accuracy", x.accuracy,
                "ctime", time(x.ctime), "utime", time(x.ctime), "ques_ids", x.ques_ids,
                "resource_name", st.poem(x.r_id).resource_name, "submit_content", x.submit_content));
    }

    private Object questionCollect(Req r, boolean add) {
        User u = auth(r);
        int id = r.i("ques_id", r.i("question_id", r.i("id", 0)));
        if (question(id) == null) throw fail("题目不存在");
        Set<Integer> s = Store.set(st.questionCollects, u.id);
        if (add && !s.add(id)) throw fail("已经收藏过了");
        if (!add && !s.remove(id)) throw fail("还没有收藏");
        return ok(add ? "收藏成功" : "取消收藏成功", obj("is_collect", add ? 1 : 0));
    }

    // ---- classes ------------------------------------------------------------------------------

    private Map<String, Object> classItem(ClassRoom c, Req r) {
        User t = st.users.get(c.teacher_id);
        Store.Grade g = st.grade(c.grade_id);
        return obj("class_id", c.id, "code", c.code, "grade_id", c.grade_id, "grade_name", g == null ? "" : g.name,
                "name", c.name, "school", t == null ? "" : t.school, "teacher", t == null ? "" : t.name,
                "student_number", st.membersOf(c.id).size(), "max_student_number", c.max_student_number,
                "ctime", time(c.ctime));
    }

    private List<ClassRoom> classesOf(User u) {
        List<ClassRoom> out = new ArrayList<>();
        for (ClassRoom c : st.classes.values()) {
            if ((u.user_type == 3 && c.teacher_id == u.id) || (u.user_type == 5 && st.member(c.id, u.id) != null)) out.add(c);
        }
        return out;
    }

    private Object getClassList(Req r) {
        User u = auth(r);
        List<Object> all = new ArrayList<>();
        for (ClassRoom c : classesOf(u)) all.add(classItem(c, r));
        List<Object> list = r.has("page") || r.has("size") ? page(all, r, 10) : all;
        return ok("获取成功", listData(all.size(), list));
    }

    private User teacher(Req r) {
        User u = auth(r);
        if (u.user_type != 3) throw fail("请先成为教师");
        return u;
    }

    private ClassRoom ownClass(User u, int id, Object failData) {
        ClassRoom c = st.classes.get(id);
        if (c == null || c.teacher_id != u.id) throw fail("班级不存在", failData);
        return c;
    }

    private Object saveClass(Req r, boolean update) {
        User u = teacher(r);
        ClassRoom c = update ? ownClass(u, r.i("class_id", 0), null) : new ClassRoom();
        int grade = r.i("grade_id", 0);
        String name = r.s("name", "");
        int max = r.i("max_student_number", 0);
        if (st.grade(grade) == null) throw fail("请选择年级");
        if (name.isEmpty()) throw fail("请选择班级名称");
        if (max < 1 || max > 200) throw fail("请设置班级人数（1-200）");
        if (update && max < st.membersOf(c.id).size()) throw fail("班级人数不能少于现有学生数");
        for (ClassRoom x : st.classes.values()) {
            if (x != c && x.teacher_id == u.id && x.grade_id == grade && x.name.equals(name)) throw fail("该班级已存在");
        }
        c.grade_id = grade;
        c.name = name;
        c.max_student_number = max;
        c.utime = now();
        if (!update) {
            c.id = st.nextId();
            c.teacher_id = u.id;
            c.ctime = now();
            boolean unique;
            do {
                c.code = st.randomDigits(6);
                unique = true;
                for (ClassRoom x : st.classes.values()) if (x.code.equals(c.code)) unique = false;
            } while (!unique || c.code.startsWith("0"));
            st.classes.put(c.id, c);
        }
        return ok(update ? "修改成功" : "创建成功", classItem(c, r));
    }

    private Object getDefaultClassNameList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (String name : st.seed.class_names) {
            int used = 0;
            for (ClassRoom c : st.classes.values()) if (c.teacher_id == u.id && c.name.equals(name)) used++;
            list.add(obj("id", ++i, "name", name, "use_number", used));
        }
        return ok("获取成功", obj("list", list));
    }

    private Object getGradeList(Req r) {
        auth(r);
        List<Object> grades = new ArrayList<>();
        for (Store.Grade g : st.seed.grades) grades.add(obj("grade_id", g.grade_id, "name", g.name));
        return ok("获取成功", obj("grade", grades));
    }

    private Object getClassStatus(Req r) {
        User u = teacher(r);
        ClassRoom c = ownClass(u, r.i("class_id", 0), emptyList());
        List<Object> all = new ArrayList<>();
        for (Member m : st.membersOf(c.id)) {
            User s = st.users.get(m.user_id);
            all.add(obj("id", m.id, "user_id", m.user_id, "class_id", c.id, "student_name", m.student_name,
                    "avatar", avatar(s, r), "score", String.valueOf(s == null ? 0 : s.score), "status", "1",
                    "ctime", time(m.ctime), "utime", time(m.utime)));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object delStudent(Req r) {
        User u = teacher(r);
        ClassRoom c = ownClass(u, r.i("class_id", 0), null);
        Set<Integer> ids = Store.ids(r.s("student_id"));
        List<Member> gone = new ArrayList<>();
        for (Member m : st.membersOf(c.id)) if (ids.contains(m.user_id)) gone.add(m);
        if (gone.isEmpty()) throw fail("请选择要删除的学生");
        st.members.removeAll(gone);
        for (Member m : gone) {
            st.addMessage(m.user_id, 1, "0", 0, c.id, 0, "班级通知", "你已被移出班级：" + c.name, u.id);
        }
        return ok("操作成功", obj("count", gone.size()));
    }

    private Object studentAddClass(Req r) {
        User u = auth(r);
        if (u.user_type != 5) throw fail("请先成为学生");
        String name = r.s("name", "");
        String code = r.s("code", "");
        if (name.isEmpty()) throw fail("请输入姓名");
        if (code.isEmpty()) throw fail("请输入班级号");
        ClassRoom c = null;
        for (ClassRoom x : st.classes.values()) if (x.code.equals(code)) c = x;
        if (c == null) throw fail("班级号不存在");
        if (st.member(c.id, u.id) != null) throw fail("你已在该班级中");
        if (st.membersOf(c.id).size() >= c.max_student_number) throw fail("班级人数已满");
        Member m = new Member();
        m.id = st.nextId();
        m.class_id = c.id;
        m.user_id = u.id;
        m.student_name = name;
        m.ctime = m.utime = now();
        st.members.add(m);
        st.addMessage(c.teacher_id, 1, "0", 0, c.id, 0, "班级通知", name + " 加入了班级：" + c.name, u.id);
        return ok("加入成功", classItem(c, r));
    }

    private Object studentOutClass(Req r) {
        User u = auth(r);
        Member m = st.member(r.i("class_id", 0), u.id);
        if (m == null) throw fail("你不在该班级中");
        st.members.remove(m);
        return ok("退出成功", null);
    }

    // ---- tasks --------------------------------------------------------------------------------

    private Object saveAssign(Req r) {
        User u = teacher(r);
        Set<Integer> poems = Store.ids(r.s("resource_id"));
        Set<Integer> classIds = Store.ids(r.s("class_id"));
        if (poems.isEmpty()) throw fail("请选择课程");
        for (int id : poems) if (st.poem(id) == null) throw fail("课程不存在");
        if (classIds.isEmpty()) throw fail("请选择一个班级");
        for (int id : classIds) ownClass(u, id, null);
        long start = Json.parseTime(r.s("start_time"));
        long end = Json.parseTime(r.s("end_time"));
        if (start < 0 || end < 0) throw fail("时间格式不正确");
        if (end <= start) throw fail("结束时间不能早于开始时间");
        int min = r.i("min_score", -1);
        if (min < 0 || min > 100) throw fail("最低分数不正确");
        int type = r.i("read_aloud_type", 1);
        if (type != 1 && type != 2) throw fail("任务类型不正确");
        List<Integer> made = new ArrayList<>();
        for (int classId : classIds) {
            for (int poem : poems) {
                Assign a = new Assign();
                a.id = st.nextId();
                a.teacher_id = u.id;
                a.resource_id = poem;
                a.class_id = classId;
                a.start_time = start;
                a.end_time = end;
                a.min_score = min;
                a.read_aloud_type = type;
                a.ctime = a.utime = now();
                st.assigns.put(a.id, a);
                made.add(a.id);
                String what = (type == 1 ? "朗读" : "背诵") + "《" + st.poem(poem).resource_name + "》";
                for (Member m : st.membersOf(classId)) {
                    st.addMessage(m.user_id, 1, "0", 0, a.id, 0, st.poem(poem).resource_name, "老师布置了新任务：" + what, u.id);
                }
            }
        }
        return ok("发布成功", obj("ids", made));
    }

    private int bestScore(Assign a) {
        int best = 0;
        for (Submission s : st.submissions) if (s.assign_id == a.id) best = Math.max(best, s.score);
        return best;
    }

    private int finished(Assign a) {
        int n = 0;
        for (Member m : st.membersOf(a.class_id)) {
            Submission s = st.submission(a.id, m.user_id);
            if (s != null && s.score >= a.min_score) n++;
        }
        return n;
    }

    private Object getAssignListTeacher(Req r) {
        User u = teacher(r);
        long day = Json.parseTime(r.s("time", Store.today()));
        if (day < 0) throw fail("日期格式不正确", emptyList());
        long dayEnd = day + Store.DAY;
        List<Object> list = new ArrayList<>();
        List<Assign> mine = new ArrayList<>();
        for (Assign a : st.assigns.values()) if (a.teacher_id == u.id && a.start_time < dayEnd && a.end_time >= day) mine.add(a);
        mine.sort(Comparator.comparingLong(a -> a.start_time));
        for (Assign a : mine) {
            ClassRoom c = st.classes.get(a.class_id);
            list.add(obj("id", a.id, "resource_id", a.resource_id, "resource_name", st.poem(a.resource_id).resource_name,
                    "class_id", a.class_id, "class_name", c.name, "grade_id", c.grade_id, "user_teacher_id", a.teacher_id,
                    "min_score", String.valueOf(a.min_score), "student_max_score", bestScore(a), "start_time", time(a.start_time),
                    "end_time", time(a.end_time), "read_aloud_type", a.read_aloud_type, "ctime", time(a.ctime), "utime", time(a.utime),
                    "finish_total", finished(a), "student_total", st.membersOf(a.class_id).size()));
        }
        return ok("获取成功", listData(list.size(), list));
    }

    private Object removeAssign(Req r) {
        User u = teacher(r);
        Set<Integer> ids = Store.ids(r.s("assign_id"));
        List<Integer> removed = new ArrayList<>();
        for (int id : ids) {
            Assign a = st.assigns.get(id);
            if (a != null && a.teacher_id == u.id) {
                st.assigns.remove(id);
                st.submissions.removeIf(s -> s.assign_id == id);
                removed.add(id);
            }
        }
        if (removed.isEmpty()) throw fail("任务不存在", obj("ids", removed));
        return ok("删除成功", obj("ids", removed));
    }

    private Object getTeacherAssignAll(Req r) {
        User u = teacher(r);
        ClassRoom c = ownClass(u, r.i("class_id", 0), emptyList());
        List<Assign> mine = new ArrayList<>();
        for (Assign a : st.assigns.values()) if (a.class_id == c.id) mine.add(a);
        mine.sort((a, b) -> Long.compare(b.start_time, a.start_time));
        List<Object> all = new ArrayList<>();
        for (Assign a : mine) {
            all.add(obj("id", String.valueOf(a.id), "resource_id", String.valueOf(a.resource_id),
                    "resource_name", st.poem(a.resource_id).resource_name, "class_id", String.valueOf(a.class_id), "name", c.name,
                    "user_teacher_id", String.valueOf(a.teacher_id), "min_score", String.valueOf(a.min_score),
                    "student_max_score", bestScore(a), "start_time", time(a.start_time), "end_time", time(a.end_time),
                    "read_aloud_type", String.valueOf(a.read_aloud_type), "ctime", time(a.ctime), "utime", time(a.utime)));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object getAssignInfo(Req r) {
        User u = teacher(r);
        Assign a = st.assigns.get(r.i("assign_id", 0));
        if (a == null || a.teacher_id != u.id) throw fail("任务不存在");
        List<Object> excellence = new ArrayList<>();
        List<Object> benign = new ArrayList<>();
        List<Object> ordinary = new ArrayList<>();
        List<Object> undone = new ArrayList<>();
        Map<String, Integer> words = new LinkedHashMap<>();
        int sum = 0;
        int done = 0;
        for (Member m : st.membersOf(a.class_id)) {
            User s = st.users.get(m.user_id);
            Submission sub = st.submission(a.id, m.user_id);
            Reading rd = sub == null ? null : st.readings.get(sub.reading_id);
            Map<String, Object> item = obj("id", m.id, "user_id", m.user_id, "student_name", m.student_name,
                    "avatar", avatar(s, r), "score", sub == null ? "0" : String.valueOf(sub.score),
                    "status", sub == null ? "1" : "2", "record_url", rd == null ? null : r.url(rd.voice_url),
                    "read_aloud_id", rd == null ? null : rd.id, "utime", time(sub == null ? m.utime : sub.utime));
            if (sub == null) {
                undone.add(item);
                continue;
            }
            sum += sub.score;
            done++;
            (sub.score >= 90 ? excellence : sub.score >= 75 ? benign : ordinary).add(item);
            Set<String> misread = new LinkedHashSet<>();
            for (String w : rd.error_wordage.split("[,，]")) {
                if (!w.trim().isEmpty() && misread.add(w.trim())) words.put(w.trim(), words.getOrDefault(w.trim(), 0) + 1);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(words.entrySet());
        sorted.sort((x, y) -> y.getValue() - x.getValue());
        List<Object> errors = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) errors.add(obj("word", e.getKey(), "total", e.getValue()));
        return ok("获取成功", obj("list", obj("id", a.id, "resource_id", a.resource_id,
                "resource_name", st.poem(a.resource_id).resource_name, "class_id", a.class_id, "user_teacher_id", a.teacher_id,
                "min_score", String.valueOf(a.min_score), "student_max_score", bestScore(a), "start_time", time(a.start_time),
                "end_time", time(a.end_time), "avg_score", done == 0 ? 0f : (float) sum / done, "ctime", time(a.ctime),
                "utime", time(a.utime),
                "student_list", obj("students_total", obj("excellence_total", excellence.size(), "benign_total", benign.size(),
                        "ordinary_total", ordinary.size(), "undone_total", undone.size()),
                        "students_list", obj("excellence", excellence, "benign", benign, "ordinary", ordinary, "undone", undone)),
                "error_wordage", errors)));
    }

    /** Task status for a student: 1 to do, 2 done (score reached), 3 handed in below the minimum. */
    private Map<String, Object> taskItem(Assign a, User u, Req r) {
        Submission sub = st.submission(a.id, u.id);
        Reading rd = sub == null ? null : st.readings.get(sub.reading_id);
        int status = sub == null ? 1 : sub.score >= a.min_score ? 2 : 3;
        ClassRoom c = st.classes.get(a.class_id);
        return obj("id", a.id, "assign_id", a.id, "r_id", a.resource_id, "resource_name", st.poem(a.resource_id).resource_name,
                "class_id", a.class_id, "class_name", c == null ? "" : c.name, "score", sub == null ? 0 : sub.score,
                "status", status, "min_score", a.min_score, "student_max_score", bestScore(a),
                "read_aloud_id", rd == null ? 0 : rd.id, "read_aloud_type", a.read_aloud_type, "finish_total", finished(a),
                "record_url", rd == null ? "" : r.url(rd.voice_url), "student_id", u.id, "ctime", time(a.start_time),
                "utime", time(a.utime), "start_time", time(a.start_time), "end_time", time(a.end_time));
    }

    private List<Assign> classAssigns(int classId) {
        List<Assign> out = new ArrayList<>();
        for (Assign a : st.assigns.values()) if (a.class_id == classId) out.add(a);
        out.sort((a, b) -> Long.compare(b.start_time, a.start_time));
        return out;
    }

    private Object getAssignWeekListStudent(Req r) {
        User u = auth(r);
        int classId = r.i("class_id", 0);
        if (st.member(classId, u.id) == null) throw fail("你不在该班级中", obj("today", new ArrayList<>(), "week", new ArrayList<>()));
        long day = Store.dayStart(now());
        long week = Store.weekStart(now());
        List<Object> today = new ArrayList<>();
        List<Object> rest = new ArrayList<>();
        List<Assign> all = classAssigns(classId);
        Collections.reverse(all);
        for (Assign a : all) {
            if (a.start_time < day + Store.DAY && a.end_time >= day) {
                today.add(taskItem(a, u, r));
            } else if (a.start_time < week + 7 * Store.DAY && a.end_time >= week) {
                rest.add(taskItem(a, u, r));
            }
        }
        return ok("获取成功", obj("today", today, "week", rest));
    }

    private Object studentTasks(Req r, boolean unfinished) {
        User u = auth(r);
        int classId = r.i("class_id", 0);
        if (st.member(classId, u.id) == null) throw fail("你不在该班级中", emptyList());
        List<Object> all = new ArrayList<>();
        for (Assign a : classAssigns(classId)) {
            Map<String, Object> item = taskItem(a, u, r);
            if (unfinished && ((int) item.get("status") == 2 || a.end_time < now())) continue;
            all.add(item);
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    // ---- points, daily tasks, statistics ------------------------------------------------------

    private DailyTask dailyTask(int id) {
        for (DailyTask t : st.seed.daily_tasks) if (t.id == id) return t;
        return null;
    }

    /** Today's progress of a task (made when missing). */
    private TaskDay taskDay(User u, int taskId) {
        String day = Store.today();
        for (TaskDay td : st.taskDays) if (td.user_id == u.id && td.task_id == taskId && td.day.equals(day)) return td;
        TaskDay td = new TaskDay();
        td.user_id = u.id;
        td.task_id = taskId;
        td.day = day;
        td.ctime = td.utime = now();
        st.taskDays.add(td);
        return td;
    }

    private List<SignIn> weekSignIns(User u) {
        long week = Store.weekStart(now());
        List<SignIn> out = new ArrayList<>();
        for (SignIn s : st.signIns) if (s.user_id == u.id && s.ctime >= week) out.add(s);
        return out;
    }

    private SignIn todaySignIn(User u) {
        for (SignIn s : st.signIns) if (s.user_id == u.id && s.day.equals(Store.today())) return s;
        return null;
    }

    /** Points of the n-th sign-in of a week (1-based). */
    private int signInScore(int n) {
        List<Integer> scores = st.seed.sign_in_scores;
        return scores.get(Math.min(Math.max(n, 1), scores.size()) - 1);
    }

    private Object finishTask(Req r) {
        User u = auth(r);
        DailyTask task = dailyTask(r.i("task_id", 0));
        if (task == null) throw fail("任务不存在");
        TaskDay td = taskDay(u, task.id);
        if (td.count >= task.count) throw fail("今日任务已完成");
        td.count++;
        td.utime = now();
        if (task.id == 1 && todaySignIn(u) == null) {
            SignIn s = new SignIn();
            s.id = st.nextId();
            s.user_id = u.id;
            s.day = Store.today();
            s.count = weekSignIns(u).size() + 1;
            s.score = signInScore(s.count);
            s.ctime = s.utime = now();
            st.signIns.add(s);
        }
        return ok(task.id == 1 ? "签到成功" : "任务完成", obj("task_id", task.id, "user_count", td.count));
    }

    private Object getTaskScore(Req r) {
        User u = auth(r);
        DailyTask task = dailyTask(r.i("task_id", 0));
        if (task == null) throw fail("任务不存在");
        TaskDay td = taskDay(u, task.id);
        if (td.count < task.count) throw fail("任务未完成");
        if (td.claimed) throw fail("积分已领取");
        int score = task.score;
        SignIn s = task.id == 1 ? todaySignIn(u) : null;
        if (s != null) {
            score = s.score;
            s.claimed = true;
            s.utime = now();
        }
        td.claimed = true;
        td.utime = now();
        st.addPoints(u, score, "任务 " + task.title);
        return ok("领取积分成功", obj("score", score, "user_score", u.score));
    }

    private Object getTaskList(Req r) {
        User u = auth(r);
        List<DailyTask> tasks = new ArrayList<>(st.seed.daily_tasks);
        tasks.sort(Comparator.comparingInt(t -> t.sort));
        List<Object> list = new ArrayList<>();
        for (DailyTask t : tasks) {
            TaskDay td = taskDay(u, t.id);
            int score = t.score;
            if (t.id == 1) {
                SignIn s = todaySignIn(u);
                score = s != null ? s.score : signInScore(weekSignIns(u).size() + 1);
            }
            int status = td.claimed ? 3 : td.count >= t.count ? 2 : 1;
            list.add(obj("id", t.id, "title", t.title, "desc", t.desc, "cover", r.url(t.cover), "score", String.valueOf(score),
                    "count", t.count, "user_count", td.count, "user_task_status", status, "status", 1, "sort", t.sort,
                    "ctime", time(td.ctime), "utime", time(td.utime)));
        }
        return ok("获取成功", listData(list.size(), list));
    }

    private Object getUserWeekSign(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (SignIn s : weekSignIns(u)) {
            list.add(obj("id", s.id, "task_id", 1, "user_id", u.id, "score", String.valueOf(s.score), "count", s.count,
                    "notes", "第" + s.count + "天签到", "status", s.claimed ? "2" : "1", "ctime", time(s.ctime), "utime", time(s.utime)));
        }
        return ok("获取成功", obj("tital", list.size(), "list", list));
    }

    private Object getUserScoreLevel(Req r) {
        User u = auth(r);
        Level l = st.levelOf(u.score);
        Level parent = st.parentOf(l);
        int parentId = parent == null ? 0 : parent.id;
        return ok("获取成功", obj("list", obj("id", l.id, "name", l.name, "type", parentId, "min_score", l.min_score,
                "max_score", l.max_score, "user_score", u.score, "parent_id", parentId)));
    }

    private Object getScoreLogList(Req r) {
        User u = auth(r);
        List<Object> all = new ArrayList<>();
        for (int i = st.scoreLogs.size() - 1; i >= 0; i--) {
            ScoreLog l = st.scoreLogs.get(i);
            if (l.user_id != u.id) continue;
            all.add(obj("id", l.id, "user_id", l.user_id, "source_user_id", l.source_user_id, "createtime", l.createtime,
                    "score", l.score, "before", l.before, "after", l.after, "memo", l.memo, "type", l.type));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object getScoreTypeList(Req r) {
        auth(r);
        List<Object> list = new ArrayList<>();
        for (Level p : st.seed.levels) {
            List<Object> son = new ArrayList<>();
            for (Level l : p.son) {
                son.add(obj("id", l.id, "name", l.name, "min_score", l.min_score, "max_score", l.max_score, "parent_id", p.id));
            }
            list.add(obj("id", p.id, "name", p.name, "min_score", p.min_score, "max_score", p.max_score, "parent_id", 0, "son", son));
        }
        return ok("获取成功", listData(list.size(), list));
    }

    private int seconds(User u, int kind, long since) {
        int n = 0;
        for (TimeLog l : st.timeLogs) if (l.user_id == u.id && l.kind == kind && l.time >= since) n += l.seconds;
        return n;
    }

    private Object getTodayStudy(Req r) {
        User u = auth(r);
        long day = Store.dayStart(now());
        return ok("获取成功", obj("exercise_total", seconds(u, 4, day), "read_total", seconds(u, 3, day),
                "learning_record_total", seconds(u, 2, day)));
    }

    private Object getStatisticalLearning(Req r) {
        User u = auth(r);
        long week = Store.weekStart(now());
        int read = seconds(u, 3, week);
        int study = seconds(u, 2, week);
        int exercise = seconds(u, 4, week);
        int count = 0;
        int sum = 0;
        int max = 0;
        for (Reading rd : st.readings.values()) {
            if (rd.user_id != u.id || rd.status != 1 || rd.utime < week) continue;
            int s = parseInt(rd.score, 0);
            count++;
            sum += s;
            max = Math.max(max, s);
        }
        return ok("获取成功", obj("read", read, "study", study, "exercise", exercise, "avg_read", fmt1(read / 7.0),
                "avg_study", fmt1(study / 7.0), "avg_read_score", fmt1(count == 0 ? 0 : (double) sum / count),
                "max_read_score", max, "sum_read", count,
                "week_time", obj("week_start", Json.date(week), "week_end", Json.date(week + 6 * Store.DAY + 3600_000))));
    }

    // ---- messages -----------------------------------------------------------------------------

    private Object msgTotal(Req r, boolean byType) {
        User u = auth(r);
        int type = byType ? r.i("type", 0) : 0;
        int n = 0;
        for (Message m : st.messages) {
            if (m.user_id == u.id && m.state.equals("1") && (type == 0 || m.type == type)) n++;
        }
        return ok("获取成功", obj("total", n));
    }

    private Object getMsgList(Req r) {
        User u = auth(r);
        int type = r.i("type", 1);
        List<Object> all = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Message m = st.messages.get(i);
            if (m.user_id != u.id || m.type != type) continue;
            User from = st.users.get(m.source_user_id);
            all.add(obj("id", m.id, "user_id", m.user_id, "type", String.valueOf(m.type), "msg_type", m.msg_type,
                    "topic_id", m.topic_id, "relevance_id", m.relevance_id, "teacher_id", m.teacher_id,
                    "resource_name", m.resource_name, "desc", m.desc, "source_user_id", m.source_user_id,
                    "source_user_name", from == null ? "系统" : nickname(from), "source_user_avatar", from == null ? "" : avatar(from, r),
                    "state", m.state, "ctime", time(m.ctime), "utime", time(m.utime)));
        }
        return ok("获取成功", page(all, r, 6));
    }

    private Object setRead(Req r) {
        User u = auth(r);
        String ids = r.s("msg_id", "");
        Set<Integer> set = Store.ids(ids);
        int n = 0;
        for (Message m : st.messages) {
            if (m.user_id == u.id && m.state.equals("1") && (ids.equals("all") || set.contains(m.id))) {
                m.state = "2";
                m.utime = now();
                n++;
            }
        }
        if (n == 0 && !ids.equals("all") && set.isEmpty()) throw fail("请选择消息");
        return ok("操作成功", null);
    }

    // ---- search -------------------------------------------------------------------------------

    private Object getHotSearch(Req r) {
        auth(r);
        List<Map.Entry<String, Integer>> hot = new ArrayList<>();
        for (Map.Entry<String, Integer> e : st.searchCounts.entrySet()) if (e.getKey().startsWith("2|")) hot.add(e);
        hot.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> all = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Integer> e : hot) {
            String text = e.getKey().substring(2);
            all.add(obj("id", ++i, "type", 2, "desc", text, "resource_name", text, "frequency", e.getValue()));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object getHotResource(Req r) {
        auth(r);
        Map<Integer, Integer> reads = new HashMap<>();
        for (Reading rd : st.readings.values()) if (rd.status == 1) reads.put(rd.r_id, reads.getOrDefault(rd.r_id, 0) + 1);
        List<Poem> poems = new ArrayList<>(st.seed.poems);
        poems.sort((a, b) -> reads.getOrDefault(b.id, 0) - reads.getOrDefault(a.id, 0) != 0
                ? reads.getOrDefault(b.id, 0) - reads.getOrDefault(a.id, 0) : a.id - b.id);
        List<Object> all = new ArrayList<>();
        for (Poem p : poems) all.add(searchItem(p, null, r, reads.getOrDefault(p.id, 0)));
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Map<String, Object> searchItem(Poem p, String text, Req r, int frequency) {
        Teacher t = st.teacher(p.teacher_id);
        return obj("id", p.id, "type", 1, "teacher_id", p.teacher_id, "teacher_name", t == null ? "" : t.name,
                "resource_name", p.resource_name, "resource_content", content(p), "desc", text == null ? p.resource_name : text,
                "frequency", frequency);
    }

    private Object getSearchLog(Req r) {
        User u = auth(r);
        int type = r.i("type", 2);
        List<Object> all = new ArrayList<>();
        for (int i = st.searchLogs.size() - 1; i >= 0; i--) {
            SearchLog l = st.searchLogs.get(i);
            if (l.user_id != u.id || l.type != type) continue;
            all.add(obj("id", l.id, "type", l.type, "desc", l.text, "resource_name", l.text,
                    "frequency", st.searchCounts.getOrDefault(l.type + "|" + l.text, 0)));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object removeSearchLog(Req r) {
        User u = auth(r);
        int type = r.i("type", 0);
        String ids = r.s("ids", "");
        Set<Integer> set = Store.ids(ids);
        st.searchLogs.removeIf(l -> l.user_id == u.id && (type == 0 || l.type == type) && (ids.equals("all") || set.contains(l.id)));
        return ok("删除成功", null);
    }

    private Object getSearch(Req r) {
        User u = auth(r);
        String text = r.s("search", "");
        int type = r.i("type", 2);
        int place = r.i("place", 1);
        // The app sends grade_id 1 for all grades and n+1 for grade n.
        int grade = r.i("grade_id", 1) - 1;
        if (text.isEmpty()) throw fail("请输入搜索内容", emptyList());
        st.searchLogs.removeIf(l -> l.user_id == u.id && l.type == type && l.text.equals(text));
        SearchLog log = new SearchLog();
        log.id = st.nextId();
        log.user_id = u.id;
        log.type = type;
        log.text = text;
        log.ctime = now();
        st.searchLogs.add(log);
        String key = type + "|" + text;
        st.searchCounts.put(key, st.searchCounts.getOrDefault(key, 0) + 1);
        int frequency = st.searchCounts.get(key);
        List<Object> all = new ArrayList<>();
        for (Poem p : st.seed.poems) {
            Store.Book b = st.bookOfPoem(p);
            if (grade > 0 && (b == null || b.grade_id != grade)) continue;
            if (matches(place, p.resource_name, p.author + p.content, text)) all.add(searchItem(p, text, r, frequency));
        }
        if (type != 1 && grade <= 0) {
            for (Skill s : st.seed.skills) {
                if (!matches(place, s.resource_name, s.resource_content, text)) continue;
                Teacher t = st.teacher(s.teacher_id);
                all.add(obj("id", s.id, "type", 2, "teacher_id", s.teacher_id, "teacher_name", t == null ? "" : t.name,
                        "resource_name", s.resource_name, "resource_content", s.resource_content, "desc", text, "frequency", frequency));
            }
        }
        return ok(all.isEmpty() ? "搜索无内容" : "获取成功", listData(all.size(), page(all, r, 50)));
    }

    /** place 1 title or text, 2 title, 3 text. */
    private static boolean matches(int place, String title, String body, String text) {
        boolean inTitle = title.contains(text);
        boolean inBody = body.contains(text);
        return place == 2 ? inTitle : place == 3 ? inBody : inTitle || inBody;
    }

    // ---- fans ---------------------------------------------------------------------------------

    private Object fansTotal(Req r) {
        User u = auth(r);
        int id = r.i("user_id", u.id);
        return ok("获取成功", obj("fans_total", fansTotal(id), "focus_total", focusTotal(id)));
    }

    private Object fansList(Req r, boolean following) {
        User me = auth(r);
        int of = r.i("user_id", me.id);
        List<Object> all = new ArrayList<>();
        for (int i = st.follows.size() - 1; i >= 0; i--) {
            Follow f = st.follows.get(i);
            if ((following ? f.fan : f.focus) != of) continue;
            User x = st.users.get(following ? f.focus : f.fan);
            boolean gone = x == null || x.deleted;
            Level l = st.levelOf(gone ? 0 : x.score);
            Level parent = st.parentOf(l);
            all.add(obj("id", f.id, "user_id", f.fan, "focus_user_id", f.focus, "nickname", nickname(x),
                    "avatar", avatar(x, r), "gender", gone ? 0 : x.gender, "score", gone ? 0 : x.score,
                    "state", gone ? 0 : relation(me.id, x.id),
                    "score_type", obj("id", l.id, "name", l.name, "min_score", l.min_score, "max_score", l.max_score,
                            "parent_id", parent == null ? 0 : parent.id, "type", parent == null ? 0 : parent.id, "ctime", null, "utime", null),
                    "jointime", gone ? 0 : x.jointime / 1000, "jointime_text", gone ? "" : time(x.jointime),
                    "logintime", gone ? 0 : x.logintime / 1000, "logintime_text", gone ? "" : time(x.logintime),
                    "prevtime", gone ? 0 : x.prevtime / 1000, "prevtime_text", gone ? "" : time(x.prevtime), "ctime", time(f.ctime)));
        }
        return ok("获取成功", listData(all.size(), page(all, r, 10)));
    }

    private Object fansFocus(Req r) {
        User me = auth(r);
        User x = st.users.get(r.i("user_id", 0));
        if (x == null) throw fail("用户不存在");
        if (x.deleted) throw fail("该用户已注销");
        if (x.id == me.id) throw fail("不能关注自己哟");
        if (st.follows(me.id, x.id)) throw fail("已经关注了");
        Follow f = new Follow();
        f.id = st.nextId();
        f.fan = me.id;
        f.focus = x.id;
        f.ctime = now();
        st.follows.add(f);
        st.addMessage(x.id, 1, "0", 0, me.id, 0, "关注通知", me.nickname + " 关注了你", me.id);
        return ok("关注成功", obj("state", relation(me.id, x.id)));
    }

    private Object fansUnfollow(Req r) {
        User me = auth(r);
        int id = r.i("user_id", 0);
        if (!st.follows.removeIf(f -> f.fan == me.id && f.focus == id)) throw fail("还没有关注");
        return ok("取消关注成功", obj("state", relation(me.id, id)));
    }

    // ---- VIP: WeChat Pay, learning cards and free claims are outside services -----------------

    private Object getVipTypeList(Req r) {
        auth(r);
        List<Object> list = new ArrayList<>();
        for (Store.VipPlan p : st.seed.vip_plans) {
            list.add(obj("id", p.id, "name", p.name, "several_months", p.several_months, "price", p.price));
        }
        return ok("获取成功", listData(list.size(), list));
    }

    private Object getVip(Req r) {
        auth(r);
        throw fail("暂无可领取的会员");
    }

    private Object payOrder(Req r) {
        User u = auth(r);
        Store.VipPlan plan = null;
        for (Store.VipPlan p : st.seed.vip_plans) if (p.id == r.i("vip_type", 0)) plan = p;
        if (plan == null) throw fail("会员类型不正确");
        if (!"wechat".equals(r.s("pay_type"))) throw fail("不支持的支付方式");
        Store.Order o = new Store.Order();
        o.id = st.nextId();
        o.user_id = u.id;
        o.vip_type = plan.id;
        o.price = plan.price;
        o.ctime = now();
        st.orders.add(o);
        // The order stays unpaid: WeChat Pay is not rebuilt, so its own id stands for WeChat's prepay id, unsigned.
        return ok("下单成功", obj("timestamp", String.valueOf(o.ctime / 1000), "noncestr", st.randomDigits(16),
                "prepayid", String.valueOf(o.id), "sign", ""));
    }

    private Object icCardActive(Req r) {
        auth(r);
        if (r.s("iccrad", "").isEmpty()) throw fail("请输入卡号");
        if (r.s("password", "").isEmpty()) throw fail("请输入密码");
        throw fail("学习卡激活服务暂不可用，无法激活");
    }

    private Object icCardRegister(Req r) {
        auth(r);
        throw fail("学习卡服务暂不可用");
    }

    // ---- update host and big-data host --------------------------------------------------------

    /** -1, 0 or 1 as version a is older, equal or newer than b ("1.4.0"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i], 0) : 0;
            int q = i < y.length ? parseInt(y[i], 0) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private Object getUpdateVersion(Req r) {
        Store.Version v = st.seed.version;
        String app = r.s("app_name", "");
        String version = r.s("version", "");
        String pad = r.s("padtype", "all");
        if (v == null || !v.app_name.equals(app)) {
            return obj("state", 1, "msg", "没有该应用的版本信息", "result", obj());
        }
        if (version.isEmpty() || compareVersions(version, v.version) >= 0 || !(pad.equals("all") || pad.equals(v.padtype) || v.padtype.equals("all"))) {
            return obj("state", 1, "msg", "已经是最新版本了", "result", obj());
        }
        boolean forced = "1".equals(v.compel_status);
        return obj("state", forced ? 2 : 0, "msg", forced ? "请更新到最新版本" : "发现新版本",
                "result", obj("id", v.id, "app_name", v.app_name, "version", v.version, "url", r.url(v.file), "notes", v.notes,
                        "updatetime", v.updatetime, "padtype", v.padtype, "systemno", v.systemno, "compel_status", v.compel_status));
    }

    private Object heatSaveOrUpdate(Req r) {
        Share s = st.shares.get(r.i("poems_id", 0));
        if (s == null || s.deleted) return obj("code", 0, "msg", "作品不存在");
        Map<String, Integer> weights = new HashMap<>();
        weights.put("giveLike", 2);
        weights.put("comment", 2);
        weights.put("share", 3);
        weights.put("collect", 3);
        weights.put("browse", 1);
        Integer w = weights.get(r.s("action", ""));
        int sign = r.i("type", 1);
        if (w == null) return obj("code", 0, "msg", "action 不正确");
        if (sign != 1 && sign != -1) return obj("code", 0, "msg", "type 不正确");
        s.heat_points += w * sign;
        return obj("code", 1, "msg", "成功", "data", obj("poems_id", s.id, "heat", heat(s)));
    }
}
