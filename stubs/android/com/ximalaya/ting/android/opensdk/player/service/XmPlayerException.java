/*
 * Stand-in for the Ximalaya open SDK (not served): a player error. Not the real library.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
}
