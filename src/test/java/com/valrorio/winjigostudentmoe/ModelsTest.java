/*
 * Round-trips models through an Android Parcel and parses server-style JSON with Gson, asserting
 * that the fields read back. The parcel helper writes a value, rewinds and rebuilds it with the
 * type's creator, so a field the write and read sides handle differently shows up as a changed
 * value. Nested questions, a grading period, a survey option and a voice note cover the parcel
 * path. User info, course info, a files response, grading periods, score sheet totals and a
 * student's grade cover JSON keys that differ from the Java field names.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Body;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Option;
import com.valrorio.winjigostudentmoe.domain.models.assessments.Question;
import com.valrorio.winjigostudentmoe.domain.models.assessments.QuestionTextBody;
import com.valrorio.winjigostudentmoe.domain.models.discussion.VoiceNote;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeCalculationMode;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradeResponseSingleStudent;
import com.valrorio.winjigostudentmoe.domain.models.gradebook.GradingPeriod;
import com.valrorio.winjigostudentmoe.domain.models.roundbasicinfo.RoundBasicInfo;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.CalculationGradeResponse;
import com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod.GradingPeriodsResponse;
import com.valrorio.winjigostudentmoe.domain.models.surverys.answering.SurveyQuestionOption;
import com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles.TeamsFilesResponse;
import com.valrorio.winjigostudentmoe.domain.models.user_info.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Models carried between screens keep their fields through a Parcel, and server JSON through Gson.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without rewinding, the creator would read
        // nothing that was written.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The parcel returns to the pool once the copy is built, so it is not touched afterwards.
        parcel.recycle();
        return copy;
    }

    /**
     * Sets only id, title and type; each case adds the fields it needs.
     */
    private static Question question(int id, String type) {
        Question question = new Question();
        question.setId(id);
        question.setTitle("Question " + id);
        question.setQuestionTypeUniqueName(type);
        return question;
    }

    @Test
    public void questionWithNestedSubQuestionsSurvivesAParcel() {
        Question passage = question(1, "assessment.questions.comprehension");
        passage.setGrade(4f);
        passage.setHint("Read twice");
        passage.setShowHint(true);
        passage.setShuffledEnable(true);
        QuestionTextBody text = new QuestionTextBody();
        text.paragraphPhrase = "Once upon a time";
        passage.setQuestionTextBody(text);
        Question mcq = question(2, "assessment.questions.mcq");
        Option option = new Option();
        option.id = 7;
        option.title = "A king";
        option.isSelected = true;
        Body body = new Body();
        body.getOptions().add(option);
        mcq.setBody(body);
        Question essay = question(3, "assessment.questions.essay");
        // A null sub-question list must come back as an empty list, as the last assertion checks.
        essay.setSubQuestions(null);
        mcq.getSubQuestions().add(essay);
        // Three levels: the passage holds the choice question, which holds the essay.
        passage.getSubQuestions().add(mcq);

        Question copy = throughParcel(passage, Question.CREATOR);

        assertEquals("Question 1", copy.getTitle());
        assertEquals(4f, copy.getGrade(), 0f);
        assertTrue(copy.isShowHint() && copy.getIsShuffleEnabled());
        assertEquals("Once upon a time", copy.getQuestionTextBody().paragraphPhrase);
        Question subCopy = copy.getSubQuestions().get(0);
        assertEquals("assessment.questions.mcq", subCopy.getQuestionTypeUniqueName());
        assertEquals("A king", subCopy.getBody().getOptions().get(0).title);
        assertTrue(subCopy.getBody().getOptions().get(0).isSelected);
        assertEquals(3, subCopy.getSubQuestions().get(0).getId());
        assertTrue(subCopy.getSubQuestions().get(0).getSubQuestions().isEmpty());
    }

    @Test
    public void gradingPeriodSurveyOptionAndVoiceNoteSurviveAParcel() {
        GradingPeriod period = new GradingPeriod();
        period.setId("p2");
        period.setTitle("Second term");
        period.setAnnounced(true);
        period.setEndDate("2027-01-31");
        GradingPeriod periodCopy = throughParcel(period, GradingPeriod.CREATOR);
        assertEquals(period.toString(), periodCopy.toString());

        // The keys are capitalised as the server sends them.
        SurveyQuestionOption option = new Gson().fromJson("{\"Id\":5,\"Title\":\"Yes\",\"IsSelected\":true}", SurveyQuestionOption.class);
        SurveyQuestionOption optionCopy = throughParcel(option, SurveyQuestionOption.CREATOR);
        assertEquals(Long.valueOf(5), optionCopy.getId());
        assertEquals("Yes", optionCopy.getTitle());
        assertTrue(optionCopy.getSelected());
        // An absent count stays null rather than becoming zero.
        assertNull(optionCopy.getParticipantsCount());

        // The fileUri key fills VoiceNoteUrl.
        VoiceNote note = new Gson().fromJson("{\"FileId\":\"f1\",\"fileUri\":\"http://host/f1.3gp\",\"VoiceSize\":2048}", VoiceNote.class);
        // 125400 ms is 125.4 s and must show as 02:06, and 59500 ms must show as 01:00, so a
        // partial second counts as a whole one; setDuration refreshes the text.
        note.setDuration(125400);
        // The playback position is not carried through the parcel, so the copy's seeked is 0.
        note.seeked = 40;
        VoiceNote noteCopy = throughParcel(note, VoiceNote.CREATOR);
        assertEquals("http://host/f1.3gp", noteCopy.VoiceNoteUrl);
        assertEquals(2048, noteCopy.VoiceSize);
        assertEquals(125400, noteCopy.getDuration());
        assertEquals("02:06", noteCopy.durationText);
        note.setDuration(59500);
        assertEquals("01:00", note.durationText);
        assertEquals(0, noteCopy.seeked);
    }

    @Test
    public void serverJsonFillsTheModelsThroughGson() {
        Gson gson = new Gson();
        UserInfo user = gson.fromJson("{\"BasicProfileInfo\":{\"Id\":42},\"IsOfflineModeEnabled\":true,\"roleId\":3,"
                + "\"schoolId\":\"s1\",\"CurrentTermInfo\":{\"Id\":2,\"Name\":\"Term 2\"}}", UserInfo.class);
        assertEquals(42, user.basicProfileInfo.id);
        assertTrue(user.isOfflineModeEnabled);
        assertEquals(3, user.roleId);
        assertEquals("s1", user.schoolId);
        assertEquals("Term 2", user.currentTerm.toString());
        // With no user id in the JSON the default of -1 remains.
        assertEquals(-1, user.userId);

        RoundBasicInfo course = gson.fromJson("{\"Title\":\"Algebra\",\"DiscussionUserPermissions\":[\"post\"],"
                + "\"TeacherProfilePictureUrl\":\"pic.png\",\"IsGradeBookEnabled\":true}", RoundBasicInfo.class);
        assertEquals("post", course.discussionPermissions.get(0));
        assertEquals("pic.png", course.getTeacherProfilePictureUrl());
        assertTrue(course.isGradeBookEnabled());
        // A missing flag reads as false.
        assertFalse(course.isCourseLinkedToTeams());

        TeamsFilesResponse teams = gson.fromJson("{\"DriveId\":\"d1\",\"Files\":[{\"Name\":\"Notes\",\"Type\":\"Folder\","
                + "\"ParentReference\":{\"DriveId\":\"d1\"}}],\"data\":[{\"Name\":\"a.pdf\",\"WebUrl\":\"http://host/a.pdf\"}]}", TeamsFilesResponse.class);
        // The Files array is read through getResources and the data array through
        // getFolderContent.
        assertEquals("Folder", teams.getResources().get(0).getType());
        assertEquals("d1", teams.getResources().get(0).getParentReference().getDriveId());
        assertEquals("http://host/a.pdf", teams.getFolderContent().get(0).getWebUrl());

        GradingPeriodsResponse periods = gson.fromJson("{\"announcedGradingPeriods\":[{\"Title\":\"Q1\",\"Id\":\"p1\"}],"
                + "\"organizationTerms\":{\"ActiveAcademicYearTitle\":\"2026/2027\"}}", GradingPeriodsResponse.class);
        // A period's toString gives its title.
        assertEquals("Q1", periods.getAnnouncedGradingPeriods().get(0).toString());
        assertEquals("2026/2027", periods.getOrganizationTerms().getActiveAcademicYearTitle());

        CalculationGradeResponse grade = gson.fromJson("{\"TotalGrade\":87.5,\"TotalGradesOfTemplates\":100,"
                + "\"userScoreSheetDataViewModels\":[{\"SubjectName\":\"Math\",\"Score\":9,\"TotalGradesOfTemplate\":10}]}", CalculationGradeResponse.class);
        assertEquals(87.5, grade.getTotalGrade(), 0);
        // Totals read back as doubles, both overall and for each subject row.
        assertEquals(100.0, grade.getTotalGradesTemplate(), 0);
        assertEquals(10.0, grade.getUserScoreSheetDataViewModels().get(0).getTotalGradesTemplate(), 0);

        GradeResponseSingleStudent student = gson.fromJson("{\"calculationMode\":\"PointBased\",\"TotalGradeTemplate\":\"20\"}", GradeResponseSingleStudent.class);
        // The mode string maps to the enum constant, while the template stays a string.
        assertEquals(GradeCalculationMode.PointBased, student.calculationMode);
        assertEquals("20", student.totalGradeTemplate);
    }
}
