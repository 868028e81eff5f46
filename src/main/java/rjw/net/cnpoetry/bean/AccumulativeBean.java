/*
 * Holds one check-in day's display state as given to the constructor: a checked-in flag, a day
 * label, points text and a coin flag, all public and mutable.
 */
package rjw.net.cnpoetry.bean;

public class AccumulativeBean {

    //是否已经签到
    public boolean hasCheckin;
    public String day;
    //获得的积分
    public String integral;
    //是否是coin
    public boolean isCoin;

    public AccumulativeBean(boolean hasCheckin, String day, String integral,boolean isCoin) {
        this.hasCheckin = hasCheckin;
        this.day = day;
        this.integral = integral;
        this.isCoin = isCoin;
    }
}
