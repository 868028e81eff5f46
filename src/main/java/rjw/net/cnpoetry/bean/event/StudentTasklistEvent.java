/*
 * Has no fields, so an instance carries nothing beyond its own class.
 */
package rjw.net.cnpoetry.bean.event;

/**
 * 学生作业列表---完成作业并且进行了提交
 */
public class StudentTasklistEvent {
    public StudentTasklistEvent(){

    }
}
