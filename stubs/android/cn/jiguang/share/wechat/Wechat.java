/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the Wechat platform. Not the real library.
 */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
