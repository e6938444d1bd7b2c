package com.valrorio.winjigostudentmoe.presention.ui.activities;

/**
 * Changes the password, or sets one for Office 365 users. TODO issue 4
 */
public class ChangePassActivity extends BaseActivity {
}
