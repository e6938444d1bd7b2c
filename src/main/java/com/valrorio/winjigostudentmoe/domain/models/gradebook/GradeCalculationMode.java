package com.valrorio.winjigostudentmoe.domain.models.gradebook;

/**
 * How a gradebook total is expressed: a percentage, a scale value, or points of a template total.
 */
public enum GradeCalculationMode {
    Percent, Scale, PointBased
}
