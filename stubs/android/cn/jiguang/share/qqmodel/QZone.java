/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the QZone platform. Not the real library.
 */
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
