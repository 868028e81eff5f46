/*
 * Carries a class id, a grade id and a class name in public fields, all filled once by the
 * constructor.
 */
package rjw.net.cnpoetry.bean.event;

public class EnterClassCircleEvent {

    public String className;

    public int classid;

    public int gradeId;

    public EnterClassCircleEvent(int classid, int gradeId, String className) {
        this.classid = classid;
        this.gradeId = gradeId;
        this.className = className;
    }
}
