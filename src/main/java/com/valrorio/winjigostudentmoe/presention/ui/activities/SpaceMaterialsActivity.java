package com.valrorio.winjigostudentmoe.presention.ui.activities;

public class SpaceMaterialsActivity extends BaseActivity {
}
