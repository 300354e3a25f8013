package cc.block.one.entity;

/**
 * Reply of startRecordingHabit and endRecordingHabit. No caller reads its fields.
 */
public class StartAccess {
}
