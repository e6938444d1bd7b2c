package com.valrorio.winjigostudentmoe.presention.ui.views;

import android.content.Context;

import com.valrorio.winjigostudentmoe.domain.models.unitsessionsandactivities.CourseActivity;

import java.util.ArrayList;

/**
 * What the open and upcoming activity lists read from the screen that holds them.
 */
public interface ActivityListFragmentPluginInterface {
    ArrayList<CourseActivity> getActivities();

    ArrayList<CourseActivity> getActivitiesSectionAction();

    Context getMyContext();
}
