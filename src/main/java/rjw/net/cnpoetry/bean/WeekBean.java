/*
 * Holds one day's two strings and two flags, all set by the constructor and left public, so
 * callers may change them afterwards.
 */
package rjw.net.cnpoetry.bean;

public class WeekBean {

    public WeekBean(String dayforweek, String day, boolean hasCheckin, boolean hasExceed) {
        this.dayforweek = dayforweek;
        this.day = day;
        this.hasCheckin = hasCheckin;
        this.hasExceed = hasExceed;
    }

    public String dayforweek, day;
    public boolean hasCheckin, hasExceed;

}
