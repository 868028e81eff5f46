/*
 * Shared interface constants: a debug flag and the preference key for user state.
 */
package rjw.net.baselibrary.iface;

public interface GodIFace {

    //发布debug版本
    boolean isDebug = true;

    String SP_STATE_USER = "user";



}
