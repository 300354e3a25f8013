/*
 * Stores one named entry as a Realm-managed object that can also be passed across Android
 * components as a Parcelable. Public getters and setters go through the realmGet$ and realmSet$
 * accessor methods instead of touching fields, so a proxy subclass can override those accessors.
 * The Parcel write and read sequences must stay in the same field order for a round trip to
 * restore each value to the right field.
 */
package cc.block.one.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.BlockCCAllColumnCoinsBeanDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class BlockCCAllColumnCoinsBeanData extends RealmObject implements Cloneable, Parcelable,
        BlockCCAllColumnCoinsBeanDataRealmProxyInterface {


    /**
     * When this instance is a Realm proxy, the object context is injected before any accessor is
     * used. A plain instance skips that step and keeps its state in the Java fields.
     */
    public BlockCCAllColumnCoinsBeanData() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The primary key is the Json field, not _id. It is not among the fields written to a Parcel,
     * so an entry rebuilt from a Parcel has a null Json.
     */
    @PrimaryKey
    private String Json;
    private String _id;
    private String updatedAt;
    private String createdAt;
    private String name;
    private String name_kr;
    private String name_en;
    private String menu_type;
    private String status;

    /**
     * Delegates to realmGet$Json so that a proxy override, not the raw field, supplies the value.
     */
    public String getJson() {
        return realmGet$Json();
    }

    public void setJson(String Json) {
        realmSet$Json(Json);
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getMenu_type() {
        return realmGet$menu_type();
    }

    public void setMenu_type(String menu_type) {
        realmSet$menu_type(menu_type);
    }

    public String getName_en() {
        return realmGet$name_en();
    }

    public void setName_en(String name_en) {
        realmSet$name_en(name_en);
    }

    public String getName_kr() {
        return realmGet$name_kr();
    }

    public void setName_kr(String name_kr) {
        realmSet$name_kr(name_kr);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }


    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Returns super.clone(). Declaring Cloneable is what lets the Object-level copy proceed
     * instead of throwing. The copy is shallow, though every field here is an immutable String.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings in a fixed order: _id, name, createdAt, menu_type, name_en, name_kr,
     * status, updatedAt. The Parcel constructor reads them back in exactly this order, so
     * reordering either side shifts every value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$_id());
        dest.writeString(this.realmGet$name());
        dest.writeString(this.realmGet$createdAt());
        dest.writeString(this.realmGet$menu_type());
        dest.writeString(this.realmGet$name_en());
        dest.writeString(this.realmGet$name_kr());
        dest.writeString(this.realmGet$status());
        dest.writeString(this.realmGet$updatedAt());
    }

    /**
     * Mirrors the proxy-context check of the public constructor, then restores fields in
     * writeToParcel's order. The superclass no-argument constructor still runs implicitly first.
     */
    protected BlockCCAllColumnCoinsBeanData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$_id(in.readString());
        this.realmSet$name(in.readString());
        this.realmSet$createdAt(in.readString());
        this.realmSet$menu_type(in.readString());
        this.realmSet$name_en(in.readString());
        this.realmSet$name_kr(in.readString());
        this.realmSet$status(in.readString());
        this.realmSet$updatedAt(in.readString());
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<BlockCCAllColumnCoinsBeanData> CREATOR = new Parcelable.Creator<BlockCCAllColumnCoinsBeanData>() {
        @Override
        public BlockCCAllColumnCoinsBeanData createFromParcel(Parcel source) {
            return new BlockCCAllColumnCoinsBeanData(source);
        }

        @Override
        public BlockCCAllColumnCoinsBeanData[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Entries are filled
            // later by createFromParcel.
            return new BlockCCAllColumnCoinsBeanData[size];
        }
    };

    /**
     * Accessor implementations that read and write the Java fields directly. A proxy subclass can
     * override them to redirect storage.
     */
    @Override
    public String realmGet$Json() {
        return Json;
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$menu_type() {
        return menu_type;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$name_en() {
        return name_en;
    }

    @Override
    public String realmGet$name_kr() {
        return name_kr;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * Assigns the primary-key field directly, with no uniqueness check in this class.
     */
    @Override
    public void realmSet$Json(String Json) {
        this.Json = Json;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$menu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$name_en(String name_en) {
        this.name_en = name_en;
    }

    @Override
    public void realmSet$name_kr(String name_kr) {
        this.name_kr = name_kr;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
