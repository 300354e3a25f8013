/*
 * A Realm model for one concept, holding two id strings, a menu type, a status, creation and
 * update times as strings, names in three languages, and a Json string. Every field is reached
 * through realmGet$ and realmSet$ accessors: a Realm proxy subclass overrides them to read and
 * write the database, while a plain instance uses the fields below. Only Json has a public getter
 * and setter in this class.
 */
package cc.block.one.data;

import io.realm.BlockCCAllColumnConceptsBeanDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A concept of the menu list, stored with its own Gson form in Json.
 */
public class BlockCCAllColumnConceptsBeanData extends RealmObject implements BlockCCAllColumnConceptsBeanDataRealmProxyInterface {
    private String id;
    private String _id;
    private String menu_type;
    /**
     * This is the concept's own Gson form, stored as text and read through getJson.
     */
    private String Json;
    private String status;
    private String createdAt;
    private String updatedAt;
    /**
     * The three names are stored separately, and nothing here falls back from one to another.
     */
    private String name;
    private String name_kr;
    private String name_en;

    public BlockCCAllColumnConceptsBeanData() {
        // Only a Realm proxy instance binds itself to its Realm context here; objects made with
        // new skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The read goes through realmGet$Json rather than the field, so a managed object returns the
     * stored value and not an unset field.
     */
    public String getJson() {
        return realmGet$Json();
    }

    public void setJson(String Json) {
        realmSet$Json(Json);
    }

    /**
     * On a plain instance each realmGet$ and realmSet$ pair below just reads or writes its field;
     * on a managed instance the proxy's overrides take over.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$menu_type() {
        return menu_type;
    }

    @Override
    public void realmSet$menu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    @Override
    public String realmGet$Json() {
        return Json;
    }

    @Override
    public void realmSet$Json(String Json) {
        this.Json = Json;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$name_kr() {
        return name_kr;
    }

    @Override
    public void realmSet$name_kr(String name_kr) {
        this.name_kr = name_kr;
    }

    @Override
    public String realmGet$name_en() {
        return name_en;
    }

    @Override
    public void realmSet$name_en(String name_en) {
        this.name_en = name_en;
    }
}
