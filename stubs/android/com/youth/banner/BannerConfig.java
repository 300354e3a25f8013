/*
 * Stand-in for Banner 1.x (com.youth.banner, not served): banner styles. Not the real library.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
