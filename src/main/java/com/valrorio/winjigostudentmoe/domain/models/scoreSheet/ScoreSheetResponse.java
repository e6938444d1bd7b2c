package com.valrorio.winjigostudentmoe.domain.models.scoreSheet;

import com.valrorio.winjigostudentmoe.domain.models.user_info.OrganizationTerm;

import java.util.List;

/**
 * The terms a score sheet can be filtered by, and the active academic year.
 */
public class ScoreSheetResponse {
    public List<OrganizationTerm> terms;
    public String activeAcademicYearTitle;
}
