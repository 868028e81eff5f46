/*
 * Maps a student's assignment list: an envelope with code, message and time around a DataDTO that
 * splits the tasks into a week list and a today list, both of the same TodayDTO type. Each
 * TodayDTO holds the ids, scores, class and recording fields from the reply. It also holds
 * isToday, isShowHint and finish_total, which are absent from the sample and default to false or 0
 * until their setters run. The Gson SerializedName annotation renames the r_id key to resource_id,
 * so readers of this object see resource_id.
 */
package rjw.net.cnpoetry.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/***************************
 *
 * 学生端作业,
 *
 * ***************************/
public class StudentTaskBean {


    /**
     * code : 1
     * msg :
     * time : 1690434090
     * data : {"week":[{"id":75,"assign_id":2,"r_id":1,"score":0,"resource_name":"人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":40,"min_score":1,"utime":"07-21","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813},{"id":76,"assign_id":3,"r_id":2,"score":0,"resource_name":"人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":40,"min_score":0,"utime":"07-21","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813},{"id":78,"assign_id":5,"r_id":1,"score":0,"resource_name":"人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":40,"min_score":0,"utime":"07-21","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813},{"id":79,"assign_id":6,"r_id":1,"score":0,"resource_name":"人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":40,"min_score":0,"utime":"07-24","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813},{"id":81,"assign_id":9,"r_id":46,"score":0,"resource_name":"测试舞动","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":0,"min_score":0,"utime":"08-22","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813}],"today":[{"id":67,"assign_id":7,"r_id":1,"score":0,"resource_name":"人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":40,"min_score":0,"utime":"07-25","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813},{"id":82,"assign_id":10,"r_id":1,"score":0,"resource_name":"人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。","class_name":"测试新功能数据111","class_id":24,"status":0,"record_url":"","student_max_score":40,"min_score":0,"utime":"08-22","ctime":"","read_aloud_id":0,"read_aloud_type":0,"student_id":8813}]}
     */

    public int code;
    public String msg;
    public String time;
    /**
     * These are bare public fields; data and both lists inside it stay null when absent.
     */
    public DataDTO data;

    public static class DataDTO {
        /**
         * week and today share one element type, so an entry does not record which list it came
         * from unless isToday is set on it.
         */
        public List<TodayDTO> week;
        public List<TodayDTO> today;

        public static class TodayDTO {
            /**
             * id : 75
             * assign_id : 2
             * r_id : 1
             * score : 0
             * resource_name : 人的自我封闭，就像蜗牛把自己关在了壳里，虽然很安心，却也失去了许多精彩。
             * class_name : 测试新功能数据111
             * class_id : 24
             * status : 0
             * record_url :
             * student_max_score : 40
             * min_score : 1
             * utime : 07-21
             * ctime :
             * read_aloud_id : 0
             * read_aloud_type : 0
             * student_id : 8813
             */

            public int id;
            public int assign_id;
            /**
             * Gson fills resource_id from the JSON key r_id and writes it back under r_id. Without
             * this annotation Gson would look for a resource_id key and leave the value at 0.
             */
            @SerializedName("r_id")
            public int resource_id;
            /**
             * score is an int defaulting to 0, so an unscored task and a zero score look the same.
             */
            public int score;
            public String resource_name;
            public String class_name;
            public int class_id;
            public int status;
            public String record_url;
            /**
             * In the sample, student_max_score is 40 while min_score is 0 or 1; both are raw ints
             * with no check relating them.
             */
            public int student_max_score;//学生的分数
            public int min_score;
            /**
             * In the sample, utime holds a month-day string such as 07-21 with no year, and ctime
             * is empty; both getters return "" for null.
             */
            public String utime;
            public String ctime;
            public int read_aloud_id;
            public int read_aloud_type;
            public int student_id;

            /**
             * Absent from the sample reply, so a parsed entry leaves this flag false until
             * setToday is called.
             */
            public boolean isToday; //是否是今日作业

            public int getId() {
                return id;
            }

            public int getAssign_id() {
                return assign_id;
            }

            public int getResource_id() {
                return resource_id;
            }

            public int getScore() {
                return score;
            }

            public String getResource_name() {
                return resource_name == null ? "" : resource_name;
            }

            public String getClass_name() {
                return class_name == null ? "" : class_name;
            }

            public int getClass_id() {
                return class_id;
            }

            public int getStatus() {
                return status;
            }

            public String getRecord_url() {
                return record_url == null ? "" : record_url;
            }

            public int getStudent_max_score() {
                return student_max_score;
            }

            public int getMin_score() {
                return min_score;
            }

            public String getUtime() {
                return utime == null ? "" : utime;
            }

            public String getCtime() {
                return ctime == null ? "" : ctime;
            }

            public int getRead_aloud_id() {
                return read_aloud_id;
            }

            public int getRead_aloud_type() {
                return read_aloud_type;
            }

            public int getStudent_id() {
                return student_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAssign_id(int assign_id) {
                this.assign_id = assign_id;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setResource_name(String resource_name) {
                this.resource_name = resource_name == null ? "" : resource_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name == null ? "" : class_name;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setRecord_url(String record_url) {
                this.record_url = record_url == null ? "" : record_url;
            }

            public void setStudent_max_score(int student_max_score) {
                this.student_max_score = student_max_score;
            }

            public void setMin_score(int min_score) {
                this.min_score = min_score;
            }

            public void setUtime(String utime) {
                this.utime = utime == null ? "" : utime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime == null ? "" : ctime;
            }

            public void setRead_aloud_id(int read_aloud_id) {
                this.read_aloud_id = read_aloud_id;
            }

            public void setRead_aloud_type(int read_aloud_type) {
                this.read_aloud_type = read_aloud_type;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            /**
             * The getter keeps the is prefix and the setter drops it (setToday), the usual bean
             * pattern for a boolean field already named isToday.
             */
            public boolean isToday() {
                return isToday;
            }

            public void setToday(boolean today) {
                isToday = today;
            }

            /**
             * Defaults to false, which by the field's note means the score requirement is met, so
             * an entry that no one has evaluated shows no hint.
             */
            public boolean isShowHint;// 是否显示分数提示信息  true 未达到分数要求 false 达到分数要求
            /**
             * finish_total defaults to 0 and is independent of score and status; nothing in this
             * class increments it.
             */
            public int finish_total; // 该小朋友已经完成多少次

            public boolean isShowHint() {
                return isShowHint;
            }

            public void setShowHint(boolean showHint) {
                isShowHint = showHint;
            }

            public int getFinish_total() {
                return finish_total;
            }

            public void setFinish_total(int finish_total) {
                this.finish_total = finish_total;
            }
        }
    }
}
