/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the SinaWeibo platform. Not the real library.
 */
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
