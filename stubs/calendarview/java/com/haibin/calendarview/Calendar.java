// Stand-in for haibin CalendarView 3.7.x's Calendar (not served by Maven Central), written from the app's calls.
package com.haibin.calendarview;

import java.io.Serializable;

/** One day; month runs 1..12. */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
