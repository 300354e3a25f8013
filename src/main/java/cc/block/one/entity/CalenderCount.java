package cc.block.one.entity;

/**
 * Reply element of getCalenderCount and getYouXunCalenderCount. No caller reads its fields.
 */
public class CalenderCount {
}
