/*
 * Describes one quotation column with its identifiers, names, group, model, image, flags and
 * index. It can travel through an Android Parcel, and it can be copied into the
 * LocalQuotationColumnData or LoginQuotationColumnData form. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so any field added or moved must change both
 * methods the same way. The two converters copy the same field set into different target types.
 */
package cc.block.one.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class QuotationColumnData implements Parcelable ,Comparable<QuotationColumnData> {
    String columnId;
    String columnName;
    String _id;
    String id;
    String name;
    String display_name;
    String group;
    String model;
    String img;
    /**
     * Boxed Booleans so that "unset" (null) can be told apart from true and false. Callers must
     * handle null before unboxing.
     */
    Boolean isDefault;
    Boolean isDisplay;
    int index;

    /**
     * Reads must mirror writeToParcel field for field: nine strings, then two flag bytes, then the
     * int. Any mismatch shifts every later value.
     */
    protected QuotationColumnData(Parcel in) {
        columnId = in.readString();
        columnName = in.readString();
        _id = in.readString();
        id = in.readString();
        name = in.readString();
        display_name = in.readString();
        group = in.readString();
        model = in.readString();
        img = in.readString();
        // Decodes the three-state byte: 0 becomes null, 1 becomes true and any other value becomes
        // false. For example, a written 2 is read back as false.
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        byte tmpIsDisplay = in.readByte();
        isDisplay = tmpIsDisplay == 0 ? null : tmpIsDisplay == 1;
        index = in.readInt();
    }

    /**
     * Writes nine strings, one byte per Boolean flag, then index. This order is the wire format
     * the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(columnId);
        dest.writeString(columnName);
        dest.writeString(_id);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(display_name);
        dest.writeString(group);
        dest.writeString(model);
        dest.writeString(img);
        // Encodes null as 0, true as 1 and false as 2, so null survives the round trip instead of
        // turning into false.
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
        dest.writeByte((byte) (isDisplay == null ? 0 : isDisplay ? 1 : 2));
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable factory the Android framework uses to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<QuotationColumnData> CREATOR = new Creator<QuotationColumnData>() {
        @Override
        public QuotationColumnData createFromParcel(Parcel in) {
            return new QuotationColumnData(in);
        }

        @Override
        public QuotationColumnData[] newArray(int size) {
            return new QuotationColumnData[size];
        }
    };

    /**
     * Copies all twelve fields into a new LocalQuotationColumnData. The Boolean flags are passed
     * as they are, including null.
     */
    public LocalQuotationColumnData getLocalQuotationColumnData(){
        LocalQuotationColumnData data = new LocalQuotationColumnData();
        data.setColumnId(columnId);
        data.setColumnName(columnName);
        data.set_id(_id);
        data.setId(id);
        data.setName(name);
        data.setDisplay_name(display_name);
        data.setGroup(group);
        data.setModel(model);
        data.setDefault(isDefault);
        data.setDisplay(isDisplay);
        data.setIndex(index);
        data.setImg(img);
        return data;
    }

    /**
     * Same field-by-field copy as getLocalQuotationColumnData but into a LoginQuotationColumnData.
     * If a field is added, both converters need the same update.
     */
    public LoginQuotationColumnData getLoginQuotationColumnData(){
        LoginQuotationColumnData data = new LoginQuotationColumnData();
        data.setColumnId(columnId);
        data.setColumnName(columnName);
        data.set_id(_id);
        data.setId(id);
        data.setName(name);
        data.setDisplay_name(display_name);
        data.setGroup(group);
        data.setModel(model);
        data.setDefault(isDefault);
        data.setDisplay(isDisplay);
        data.setIndex(index);
        data.setImg(img);
        return data;
    }

    /**
     * No-argument constructor; it leaves every field null, except index, which is 0.
     */
    public QuotationColumnData(){

    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public Boolean getDisplay() {
        return isDisplay;
    }

    public void setDisplay(Boolean display) {
        isDisplay = display;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(@NonNull QuotationColumnData o) {
        return 0;
    }
}
