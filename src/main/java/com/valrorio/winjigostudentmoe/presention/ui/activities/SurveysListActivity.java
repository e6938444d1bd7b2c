package com.valrorio.winjigostudentmoe.presention.ui.activities;

/**
 * Active and submitted surveys. TODO issue 6
 */
public class SurveysListActivity extends BaseActivity {
}
