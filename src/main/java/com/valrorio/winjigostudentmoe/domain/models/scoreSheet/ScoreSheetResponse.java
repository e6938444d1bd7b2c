package com.valrorio.winjigostudentmoe.domain.models.scoreSheet;

import com.valrorio.winjigostudentmoe.domain.models.user_info.OrganizationTerm;

import java.util.List;

/**
 * The terms a score sheet can be filtered by and the active academic year; or, for a term, the
 * post-test and assessment scores.
 */
public class ScoreSheetResponse {
    public List<OrganizationTerm> terms;
    public String activeAcademicYearTitle;
    public List<Score> posttest;
    public List<Score> assessments;
}
