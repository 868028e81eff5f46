/*
 * Has no fields, so an instance carries nothing beyond its class.
 */
package rjw.net.cnpoetry.bean.event;

/**
 * 朗读作品
 */
public class DoReadTaskEvent {
    public DoReadTaskEvent(){

    }
}
