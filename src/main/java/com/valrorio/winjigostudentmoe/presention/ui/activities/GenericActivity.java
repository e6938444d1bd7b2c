package com.valrorio.winjigostudentmoe.presention.ui.activities;

public class GenericActivity extends BaseActivity {
}
