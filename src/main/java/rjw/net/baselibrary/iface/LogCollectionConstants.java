/*
 * Process-wide mutable statics that any code may overwrite, plus the constants inherited from
 * GodIFace.
 */
package rjw.net.baselibrary.iface;

public class LogCollectionConstants implements GodIFace{
    public static long REAL_TS_CHAJU=0;
    public static String App_trace_id="";

}
