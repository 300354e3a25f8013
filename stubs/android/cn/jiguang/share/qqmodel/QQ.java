/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the QQ platform. Not the real library.
 */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
