/*
 * Has no fields, so an instance carries nothing but its class.
 */
package rjw.net.cnpoetry.bean.event;

/**
 * 课程数量刷新
 */
public class SkillCountEvent {
    public SkillCountEvent() {

    }
}
