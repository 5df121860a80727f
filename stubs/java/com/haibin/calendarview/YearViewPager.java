/* Stand-in for the haibin CalendarView library (not served): the pager of year pages, hidden until asked for. */
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class YearViewPager extends ViewPager {
    public YearViewPager(Context context) {
        super(context);
    }
}
