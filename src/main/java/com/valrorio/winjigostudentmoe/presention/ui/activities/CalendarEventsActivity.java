/*
 * Shows one day, read from the intent, as a full localized date under the calendar title.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.valrorio.winjigostudentmoe.R;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * The calendar day of an event, given as DAY, MONTH (1-based) and YEAR extras.
 */
public class CalendarEventsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGenericContentView(getString(R.string.title_calendar));
        Calendar day = Calendar.getInstance();
        // Clearing first zeroes the time of day, which set leaves untouched.
        day.clear();
        // MONTH is shifted to Calendar's 0-based months, so MONTH 3 becomes 2, which is March.
        // Missing extras give year 0, January 1.
        day.set(getIntent().getIntExtra("YEAR", 0), getIntent().getIntExtra("MONTH", 1) - 1, getIntent().getIntExtra("DAY", 1));
        ((TextView) findViewById(R.id.textViewContent)).setText(DateFormat.getDateInstance(DateFormat.FULL).format(day.getTime()));
    }
}
