/*
 * Stand-in for the Ximalaya open SDK (not served): one advert (none are played here). Not the real library.
 */
package com.ximalaya.ting.android.opensdk.model.advertis;

public class Advertis {
}
