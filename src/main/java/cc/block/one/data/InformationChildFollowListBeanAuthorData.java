/*
 * Realm model holding four strings: type, name, profile and description. Each public getter and
 * setter delegates to a realmGet$ or realmSet$ method of the proxy interface, so those methods
 * decide where values are read from and written to. There is no validation: any string, including
 * null, is stored as given.
 */
package cc.block.one.data;

import io.realm.InformationChildFollowListBeanAuthorDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class InformationChildFollowListBeanAuthorData extends RealmObject implements Cloneable,
        InformationChildFollowListBeanAuthorDataRealmProxyInterface {
    private String type;
    private String name;
    private String profile;
    private String description;

    /**
     * The if fires only for a RealmObjectProxy subclass, injecting its context. A plain instance
     * starts with all four strings null.
     */
    public InformationChildFollowListBeanAuthorData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getProfile() {
        return realmGet$profile();
    }

    public void setProfile(String profile) {
        realmSet$profile(profile);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * These interface methods are the only direct field access; the public accessors above never
     * bypass them.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$profile() {
        return profile;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$profile(String profile) {
        this.profile = profile;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
