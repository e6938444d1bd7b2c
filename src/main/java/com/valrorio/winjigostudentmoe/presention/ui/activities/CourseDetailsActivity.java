/*
 * Loads one course for the COURSE_ID_KEY extra and, once it arrives, fills in its summary and adds
 * one button per section. The sections are built in showCourse, so none appear before the request
 * succeeds. Each button opens GenericActivity with the course id and the section's key, and
 * GenericActivity picks the content from that key.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.roundbasicinfo.RoundBasicInfo;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

/**
 * A course's basic information and entries to its plan, activities, gradebook (when the course
 * has one) and Teams files (when it is linked to Teams).
 */
public class CourseDetailsActivity extends BaseActivity {
    /**
     * Read once in onCreate, with 0 when the extra is missing; every entry button passes it on.
     */
    private int courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title stays empty until showCourse sets the course's own.
        setGenericContentView("");
        courseId = getIntent().getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0);
        request(RestClient.getInstance(this).getApis().getCourse("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, courseId), this::showCourse);
    }

    private void showCourse(RoundBasicInfo course) {
        setTitle(course.getTitle());
        ((TextView) findViewById(R.id.textViewContent)).setText(getString(R.string.label_course_info,
                course.getSubject(), course.getGrade(), course.getTeacherName(), course.getLearnersCount()));
        // Plan and activities always appear, in that order; gradebook and Teams files follow only
        // when the course's flags allow them.
        addEntry(R.string.title_plan, ConstantsKeys.PLAN_FRAGMENT);
        addEntry(R.string.title_activities, ConstantsKeys.ACTIVITIES_FRAGMENT);
        if (course.isGradeBookEnabled())
            addEntry(R.string.title_gradebook, ConstantsKeys.GRAD_BOOK_FRAGMENT);
        if (course.isCourseLinkedToTeams())
            addEntry(R.string.title_teams_files, ConstantsKeys.TEAMS_FILES_FRAGMENT);
    }

    private void addEntry(int title, String key) {
        Button entry = new Button(this);
        entry.setText(title);
        // The listener captures key, so each button opens its own section.
        entry.setOnClickListener(v -> startActivity(new Intent(this, GenericActivity.class)
                .putExtra(ConstantsKeys.COURSE_ID_KEY, courseId)
                .putExtra(ConstantsKeys.GENERIC_ACTIVITY, key)));
        ((ViewGroup) findViewById(R.id.container)).addView(entry);
    }
}
