// Stand-in for haibin CalendarView 3.7.x's CalendarView (not served by Maven Central), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A month calendar: a week bar (Sunday first) over six rows of days. One day is selected at a time; a
 * tap selects a day (a day of the previous or next month shows that month), and changing the month
 * selects its first day (today in the current month). Each selection is reported to the
 * OnCalendarSelectListener, a change of the shown year to the OnYearChangeListener. Days outside
 * 1971-01-01 .. 2055-12-31 cannot be selected.
 */
public class CalendarView extends FrameLayout {
    /**
     * Fixed bounds: the library defaults to these same years but lets its min_year and max_year
     * attributes and setRange move them, and this stub reads neither.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    /**
     * Sunday always takes the first column, whereas the library's week_start attribute can put
     * Monday or Saturday first; the constructor passes attrs only to FrameLayout.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private final MonthView mMonthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowYear = getCurYear();
        mShowMonth = getCurMonth();
        mSelected = new Calendar(mShowYear, mShowMonth, getCurDay());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(LinearLayout.HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setTextSize(12);
            text.setTextColor(Color.parseColor("#333333"));
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        content.addView(weekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(40)));
        mMonthView = new MonthView(context);
        content.addView(mMonthView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Shows and selects the given day; a day that does not exist or is out of range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month) || !inRange(year)) {
            return;
        }
        showMonth(year, month);
        select(year, month, day, false);
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        int year = mShowMonth == 1 ? mShowYear - 1 : mShowYear;
        int month = mShowMonth == 1 ? 12 : mShowMonth - 1;
        changeMonth(year, month);
    }

    /** Shows the next month. */
    public void scrollToNext() {
        int year = mShowMonth == 12 ? mShowYear + 1 : mShowYear;
        int month = mShowMonth == 12 ? 1 : mShowMonth + 1;
        changeMonth(year, month);
    }

    private void changeMonth(int year, int month) {
        if (!inRange(year)) {
            return;
        }
        showMonth(year, month);
        boolean currentMonth = year == getCurYear() && month == getCurMonth();
        select(year, month, currentMonth ? getCurDay() : 1, false);
    }

    private static boolean inRange(int year) {
        return year >= MIN_YEAR && year <= MAX_YEAR;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        mMonthView.invalidate();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void select(int year, int month, int day, boolean isClick) {
        mSelected = new Calendar(year, month, day);
        mMonthView.invalidate();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    /** A tap on a cell: the day it shows, which may belong to the month before or after. */
    private void onCellClick(int year, int month, int day) {
        if (!inRange(year)) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(new Calendar(year, month, day));
            }
            return;
        }
        if (year != mShowYear || month != mShowMonth) {
            showMonth(year, month);
        }
        select(year, month, day, true);
    }

    /** Six rows of seven days; the shown month's days in dark text, the others grey. */
    private class MonthView extends View {
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mItemHeight;

        MonthView(Context context) {
            super(context);
            mItemHeight = dp(46);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    getResources().getDisplayMetrics()));
            mSelectedPaint.setStyle(Paint.Style.FILL);
            mSelectedPaint.setColor(Color.parseColor("#445595"));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
        }

        /** Number of leading cells taken by the previous month (Sunday first). */
        private int leadingDays() {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(mShowYear, mShowMonth - 1, 1);
            return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        }

        /** {year, month, day} shown in cell index (0..41). */
        private int[] dateAt(int index) {
            int day = index - leadingDays() + 1;
            int year = mShowYear;
            int month = mShowMonth;
            if (day < 1) {
                year = month == 1 ? year - 1 : year;
                month = month == 1 ? 12 : month - 1;
                day += daysInMonth(year, month);
            } else if (day > daysInMonth(year, month)) {
                day -= daysInMonth(year, month);
                year = month == 12 ? year + 1 : year;
                month = month == 12 ? 1 : month + 1;
            }
            return new int[]{year, month, day};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            int todayYear = getCurYear();
            int todayMonth = getCurMonth();
            int todayDay = getCurDay();
            for (int i = 0; i < 42; i++) {
                int[] date = dateAt(i);
                float cx = (i % 7) * cellWidth + cellWidth / 2;
                float cy = (i / 7) * mItemHeight + mItemHeight / 2f;
                boolean selected = date[0] == mSelected.getYear() && date[1] == mSelected.getMonth()
                        && date[2] == mSelected.getDay();
                boolean inMonth = date[1] == mShowMonth;
                if (selected) {
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, mItemHeight) / 2f - dp(4), mSelectedPaint);
                    mTextPaint.setColor(Color.WHITE);
                } else if (date[0] == todayYear && date[1] == todayMonth && date[2] == todayDay) {
                    mTextPaint.setColor(Color.parseColor("#445595"));
                } else {
                    mTextPaint.setColor(Color.parseColor(inMonth ? "#333333" : "#CCCCCC"));
                }
                float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(date[2]), cx, baseline, mTextPaint);
            }
        }

        /**
         * Only taps are handled, with no swipe between months as in the library's month pager, so
         * the shown month changes only through scrollToPre, scrollToNext, scrollToCalendar or a
         * tap on a grey day.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
                int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                int row = Math.min(5, (int) (event.getY() / mItemHeight));
                if (column >= 0 && row >= 0) {
                    int[] date = dateAt(row * 7 + column);
                    performClick();
                    onCellClick(date[0], date[1], date[2]);
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    public interface OnCalendarSelectListener {
        /** A day outside the calendar's range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick: selected by a tap rather than by code or a month change. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
