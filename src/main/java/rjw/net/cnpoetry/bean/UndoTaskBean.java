/*
 * Wraps code, msg, time, a total and a list of StudentTaskBean.DataDTO.TodayDTO entries.
 */
package rjw.net.cnpoetry.bean;

import java.util.List;

public class UndoTaskBean {

    public int code;
    public DataDTO data;
    public String msg;
    public String time;

    public static class DataDTO {

        public int total;
        public List<StudentTaskBean.DataDTO.TodayDTO> list;
    }
}
