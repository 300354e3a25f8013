package cc.block.one.entity;

/**
 * Reply of getAnnouncementTwitter. No caller reads its fields.
 */
public class TwitterList {
}
