/*
 * Has no fields, so an instance carries nothing but its own class.
 */
package rjw.net.cnpoetry.bean.event;

/**
 * 学生的班级列表更新
 */
public class RefreshStudentClassListEvnet {
    public RefreshStudentClassListEvnet(){

    }
}
