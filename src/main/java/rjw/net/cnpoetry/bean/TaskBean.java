/*
 * Holds one task row as Strings, with ids, score and times all kept as text, plus a mutable
 * isSelect flag. It is built in one go by a 14-argument constructor and then read or changed field
 * by field through getters and setters. min_score is a String and student_max_score an Object, so
 * any numeric comparison needs parsing or a type check first.
 */
package rjw.net.cnpoetry.bean;

public class TaskBean {

    private String id;
    private String resource_id;
    private String resource_name;
    private String class_id;
    private String name;
    private String user_teacher_id;
    /**
     * Kept as text. For example, "60" must be parsed with Integer.parseInt before it is compared
     * with a score, and that call throws NumberFormatException on non-numeric text or on null.
     */
    private String min_score;
    /**
     * Declared Object, so it may hold a number, a string or null; check its runtime type before
     * casting.
     */
    private Object student_max_score;
    private String start_time;
    private String end_time;
    private String read_aloud_type;
    private String ctime;
    private String utime;
    /**
     * isSelect is the only boolean. Its accessors are named isSelect() and setSelect() rather than
     * getIsSelect.
     */
    private boolean isSelect;

    /**
     * Arguments are assigned by position to the same-named fields. Twelve of them are String, so
     * swapping two (for example start_time and end_time) compiles without error and silently
     * stores the wrong values.
     */
    public TaskBean(String id, String resource_id, String resource_name, String class_id, String name, String user_teacher_id, String min_score, Object student_max_score, String start_time, String end_time, String read_aloud_type, String ctime, String utime, boolean isSelect) {
        this.id = id;
        this.resource_id = resource_id;
        this.resource_name = resource_name;
        this.class_id = class_id;
        this.name = name;
        this.user_teacher_id = user_teacher_id;
        this.min_score = min_score;
        this.student_max_score = student_max_score;
        this.start_time = start_time;
        this.end_time = end_time;
        this.read_aloud_type = read_aloud_type;
        this.ctime = ctime;
        this.utime = utime;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_teacher_id() {
        return user_teacher_id;
    }

    public void setUser_teacher_id(String user_teacher_id) {
        this.user_teacher_id = user_teacher_id;
    }

    public String getMin_score() {
        return min_score;
    }

    public void setMin_score(String min_score) {
        this.min_score = min_score;
    }

    public Object getStudent_max_score() {
        return student_max_score;
    }

    public void setStudent_max_score(Object student_max_score) {
        this.student_max_score = student_max_score;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRead_aloud_type() {
        return read_aloud_type;
    }

    public void setRead_aloud_type(String read_aloud_type) {
        this.read_aloud_type = read_aloud_type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }
}
