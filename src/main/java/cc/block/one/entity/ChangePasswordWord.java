/*
 * Carries a single token string, exposed only through its getter and never assigned here.
 */
package cc.block.one.entity;

public class ChangePasswordWord {
    private String token;

    public String getToken() {
        return token;
    }
}
