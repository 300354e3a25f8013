/*
 * Stand-in for JShare (cn.jiguang.share, not served): the name of the WechatFavorite platform. Not the real library.
 */
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
