package com.valrorio.winjigostudentmoe.presention.ui.activities;

public class CourseDetailsActivity extends BaseActivity {
}
