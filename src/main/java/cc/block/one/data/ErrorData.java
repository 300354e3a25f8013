/*
 * Plain holder for two strings, errmsg and secret, with getters and setters and no other
 * behaviour.
 */
package cc.block.one.data;

public class ErrorData {
    private String errmsg;
    private String secret;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
