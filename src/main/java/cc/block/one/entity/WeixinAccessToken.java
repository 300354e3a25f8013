/*
 * Read-only reply of a WeChat token request: the access token with openid and unionid, plus
 * errcode and errmsg, all kept as strings.
 */
package cc.block.one.entity;

public class WeixinAccessToken {
    private String access_token;
    private String openid;
    private String unionid;
    private String errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
