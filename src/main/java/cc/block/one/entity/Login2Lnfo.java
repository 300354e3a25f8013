/*
 * Persists three string values, show_email_code, show_totp and show_sms, per userId as a Realm
 * object. The getters, the setters and toString all go through the realmGet$/realmSet$ methods, so
 * a managed proxy can serve the stored values. The constructor sets no defaults, so every field is
 * null until written.
 */
package cc.block.one.entity;

import io.realm.Login2LnfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Login2Lnfo extends RealmObject implements Login2LnfoRealmProxyInterface {
    /**
     * Primary key, declared as a public field with no plain getter or setter, so it can only be
     * set directly or through realmSet$userId.
     */
    @PrimaryKey
    public String userId;
    private String show_email_code;
    private String show_totp;
    private String show_sms;

    public Login2Lnfo() {
        // For a Realm-generated proxy, the object context is injected as soon as the object is
        // built.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getShow_email_code() {
        return realmGet$show_email_code();
    }

    public void setShow_email_code(String show_email_code) {
        realmSet$show_email_code(show_email_code);
    }

    public String getShow_totp() {
        return realmGet$show_totp();
    }

    public void setShow_totp(String show_totp) {
        realmSet$show_totp(show_totp);
    }

    public String getShow_sms() {
        return realmGet$show_sms();
    }

    public void setShow_sms(String show_sms) {
        realmSet$show_sms(show_sms);
    }

    @Override
    public String toString() {
        // Reads through realmGet$ so a managed object shows its stored values; null fields print
        // as "null", giving "userId=null show_email_code=null show_totp=null show_sms=null" for a
        // fresh object.
        StringBuffer buffer = new StringBuffer();
        buffer.append("userId=" + realmGet$userId()).append(" ")
                .append("show_email_code=" + realmGet$show_email_code()).append(" ")
                .append("show_totp=" + realmGet$show_totp()).append(" ")
                .append("show_sms=" + realmGet$show_sms());

        return buffer.toString();
    }

    @Override
    public String realmGet$show_email_code() {
        return show_email_code;
    }

    @Override
    public String realmGet$show_sms() {
        return show_sms;
    }

    @Override
    public String realmGet$show_totp() {
        return show_totp;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$show_email_code(String show_email_code) {
        this.show_email_code = show_email_code;
    }

    @Override
    public void realmSet$show_sms(String show_sms) {
        this.show_sms = show_sms;
    }

    @Override
    public void realmSet$show_totp(String show_totp) {
        this.show_totp = show_totp;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
