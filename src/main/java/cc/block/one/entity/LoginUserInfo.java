/*
 * Pairs a token string with a BlockCcUserInfo user; getters only.
 */
package cc.block.one.entity;

public class LoginUserInfo {
    private String token;
    private BlockCcUserInfo user;

    public String getToken() {
        return token;
    }

    public BlockCcUserInfo getUser() {
        return user;
    }
}
