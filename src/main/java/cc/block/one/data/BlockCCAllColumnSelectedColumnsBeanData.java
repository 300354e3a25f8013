/*
 * Stores one selectable record as a Realm model object that can also travel in an Android Parcel:
 * an id and a second id, names in three name fields, a menu type, a status, two timestamp strings
 * and a Json string. Every public getter and setter forwards to a realmGet$ or realmSet$ method of
 * the proxy interface rather than touching the field, so whichever implementation of those methods
 * is in effect decides what is read and stored. writeToParcel and the Parcel constructor move nine
 * strings in one fixed order and must stay in step. Json is not in that sequence, so an object
 * rebuilt from a parcel has Json null.
 */
package cc.block.one.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.BlockCCAllColumnSelectedColumnsBeanDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class BlockCCAllColumnSelectedColumnsBeanData extends RealmObject implements Cloneable ,Parcelable,
        BlockCCAllColumnSelectedColumnsBeanDataRealmProxyInterface {
    /**
     * A plain instance skips the if; when the object is itself a RealmObjectProxy, its Realm
     * context is injected before anything else touches it.
     */
    public BlockCCAllColumnSelectedColumnsBeanData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private String _id;
    private String name;
    private String createdAt;
    private String id;
    private String menu_type;
    private String name_en;
    private String name_kr;
    private String status;
    private String updatedAt;
    /**
     * Kept beside the other fields but left out of writeToParcel, the Parcel constructor and
     * toString.
     */
    private String Json;

    public String getJson() {
        return realmGet$Json();
    }

    public void setJson(String json) {
        realmSet$Json(json);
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

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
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
     * Shallow copy from Object.clone, so String references are shared. The class declares
     * Cloneable, which is what keeps the call from throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Reads nine strings in exactly the order writeToParcel wrote them: _id, name, createdAt, id,
     * menu_type, name_en, name_kr, status, updatedAt. Adding or moving a field means changing both
     * methods together; otherwise every later value lands in the wrong field. The proxy check runs
     * first, so the setters below run only after the context is injected.
     */
    protected BlockCCAllColumnSelectedColumnsBeanData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id(in.readString());;
        realmSet$name(in.readString());;
        realmSet$createdAt( in.readString());
        realmSet$id(in.readString());
        realmSet$menu_type(in.readString());
        realmSet$name_en(in.readString());
        realmSet$name_kr(in.readString());
        realmSet$status(in.readString());
        realmSet$updatedAt( in.readString());
    }

    /**
     * Zero because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value is read through its realmGet$ method, so an overriding implementation supplies
     * it. A null string is allowed, and Parcel.readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$createdAt());
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$menu_type());
        dest.writeString(realmGet$name_en());
        dest.writeString(realmGet$name_kr());
        dest.writeString(realmGet$status());
        dest.writeString(realmGet$updatedAt());
    }

    /**
     * Android reads this static CREATOR field to rebuild instances; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BlockCCAllColumnSelectedColumnsBeanData> CREATOR = new Parcelable.Creator<BlockCCAllColumnSelectedColumnsBeanData>() {
        @Override
        public BlockCCAllColumnSelectedColumnsBeanData createFromParcel(Parcel source) {
            return new BlockCCAllColumnSelectedColumnsBeanData(source);
        }

        // Returns an array of the requested length with every slot null.
        @Override
        public BlockCCAllColumnSelectedColumnsBeanData[] newArray(int size) {
            return new BlockCCAllColumnSelectedColumnsBeanData[size];
        }
    };

    /**
     * Lists the nine parcelled fields in the same order, each read through its realmGet$ method. A
     * null value prints as the text null.
     */
    @Override
    public String toString() {
        return "BlockCCAllColumnSelectedColumnsBeanData{" +
                "_id='" + realmGet$_id() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", createdAt='" + realmGet$createdAt() + '\'' +
                ", id='" + realmGet$id() + '\'' +
                ", menu_type='" + realmGet$menu_type() + '\'' +
                ", name_en='" + realmGet$name_en() + '\'' +
                ", name_kr='" + realmGet$name_kr() + '\'' +
                ", status='" + realmGet$status() + '\'' +
                ", updatedAt='" + realmGet$updatedAt() + '\'' +
                '}';
    }

    /**
     * These realmGet$ and realmSet$ methods are the only code that reads or writes the fields
     * directly. On a plain instance they simply get or assign the Java field.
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
    public String realmGet$id() {
        return id;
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

    @Override
    public void realmSet$Json(String json) {
        Json = json;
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
    public void realmSet$id(String id) {
        this.id = id;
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
