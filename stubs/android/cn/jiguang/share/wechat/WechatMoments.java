/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the WechatMoments platform. Not the real library.
 */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
