/*
 * Has no fields, so an instance carries nothing beyond its class.
 */
package rjw.net.cnpoetry.bean.event;

/**
 * 发布任务
 */
public class ReleaseTaskEvent {
    public ReleaseTaskEvent(){

    }
}
