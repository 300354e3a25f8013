/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the SinaWeiboMessage platform. Not the real library.
 */
package cn.jiguang.share.weibo;

public class SinaWeiboMessage {
    public static final String Name = "SinaWeiboMessage";
}
