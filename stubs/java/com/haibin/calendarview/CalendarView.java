/*
 * Stand-in for the haibin CalendarView library (not served by the registry). A month pager shows
 * one page a month, each a grid of days with the marked days in their scheme colour; the week and
 * year pagers stay hidden. Paging reports the new month, a tap on a day reports
 * that day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws its own month grid instead of the library's month views. The range is fixed at 2400 pages
 * from January 1970, and weeks always start on Sunday, whereas the library reads its year range
 * and week start from XML attributes; this stub passes attrs only to LinearLayout and ignores
 * them. A tap reports the day with isClick true but selects and highlights nothing, unlike the
 * library, which marks the chosen day.
 */
public class CalendarView extends LinearLayout {
    /** Months shown: from January of FIRST_YEAR on. */
    private static final int FIRST_YEAR = 1970;
    private static final int MONTHS = 200 * 12;

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public final MonthViewPager mMonthPager;
    public final ViewPager mWeekPager;
    public final YearViewPager mYearViewPager;

    private final int curYear;
    private final int curMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        mMonthPager = new MonthViewPager(context);
        mWeekPager = new ViewPager(context);
        mYearViewPager = new YearViewPager(context);
        mWeekPager.setVisibility(GONE);
        mYearViewPager.setVisibility(GONE);
        int height = (int) (6 * 32 * getResources().getDisplayMetrics().density);
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(mWeekPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mYearViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mMonthPager.setAdapter(new MonthAdapter());
        mMonthPager.setCurrentItem((curYear - FIRST_YEAR) * 12 + curMonth - 1, false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthChangeListener != null) {
                    monthChangeListener.onMonthChange(FIRST_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Marks the given days (keyed by Calendar.toString()) and redraws the months. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        mMonthPager.getAdapter().notifyDataSetChanged();
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int year = FIRST_YEAR + position / 12;
            int month = position % 12 + 1;
            java.util.Calendar first = java.util.Calendar.getInstance();
            first.clear();
            first.set(year, month - 1, 1);
            GridLayout grid = new GridLayout(container.getContext());
            grid.setColumnCount(7);
            int rowHeight = (int) (32 * getResources().getDisplayMetrics().density);
            int cell = container.getWidth() > 0 ? container.getWidth() / 7 : rowHeight;
            int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            for (int i = 0; i < blanks; i++) {
                grid.addView(new View(container.getContext()), new ViewGroup.LayoutParams(cell, rowHeight));
            }
            for (int day = 1; day <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(day);
                TextView text = new TextView(container.getContext());
                text.setText(String.valueOf(day));
                text.setGravity(Gravity.CENTER);
                Calendar marked = schemes.get(calendar.toString());
                if (marked != null) {
                    text.setBackgroundColor(marked.getSchemeColor());
                    text.setTextColor(Color.WHITE);
                }
                text.setOnClickListener(v -> {
                    if (selectListener != null) {
                        selectListener.onCalendarSelect(calendar, true);
                    }
                });
                grid.addView(text, new ViewGroup.LayoutParams(cell, rowHeight));
            }
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
