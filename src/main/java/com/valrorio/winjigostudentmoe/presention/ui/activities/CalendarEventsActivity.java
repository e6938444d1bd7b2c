package com.valrorio.winjigostudentmoe.presention.ui.activities;

public class CalendarEventsActivity extends BaseActivity {
}
