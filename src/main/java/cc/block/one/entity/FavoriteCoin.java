package cc.block.one.entity;

/**
 * Reply of getFavoriteCoin. No caller reads its fields.
 */
public class FavoriteCoin {
}
