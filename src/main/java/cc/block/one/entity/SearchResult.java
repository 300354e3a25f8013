package cc.block.one.entity;

/**
 * Reply of getCoiSearch. No caller reads its fields.
 */
public class SearchResult {
}
