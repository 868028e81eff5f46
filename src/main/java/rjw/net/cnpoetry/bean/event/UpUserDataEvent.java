/*
 * Has no fields, so an instance carries nothing but its class.
 */
package rjw.net.cnpoetry.bean.event;

/**
 * 更新用户信息
 */

public class UpUserDataEvent {
    public UpUserDataEvent(){

    }
}
