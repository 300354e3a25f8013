/*
 * Stand-in for the Ximalaya open SDK (not served): a list of adverts (none are played here). Not the real library.
 */
package com.ximalaya.ting.android.opensdk.model.advertis;

public class AdvertisList {
}
