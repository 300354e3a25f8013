/*
 * Realm-persisted quotation column setting keyed by columnId, carrying display flags, a position
 * index and identifying strings. Callers read and write it through plain accessors.
 * getQuotationColumnData copies it, field for field, into a QuotationColumnData wherever that type
 * is expected.
 */
package cc.block.one.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocalQuotationColumnData extends RealmObject implements Cloneable{

    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String model;
    String group;
    /**
     * Boxed Boolean, so both flags can be null; a caller unboxing getDisplay() or getDefault()
     * into a boolean would then throw NullPointerException.
     */
    Boolean isDisplay;
    Boolean isDefault;
    /**
     * Realm primary key: two stored rows cannot share the same columnId.
     */
    @PrimaryKey
    String columnId;
    String _id;
    String id;
    String name;
    String display_name;
    String columnName;
    String img;
    /**
     * Primitive, so it reads 0 until set.
     */
    int index;

    /**
     * Delegates to the inherited clone, which copies the fields shallowly.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public Boolean getDisplay() {
        return isDisplay;
    }

    public void setDisplay(Boolean display) {
        isDisplay = display;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Builds a new QuotationColumnData and passes each of the twelve fields to its matching
     * setter, Boolean flags included even when null; nothing is validated or transformed on the
     * way.
     */
    public QuotationColumnData getQuotationColumnData() {
        QuotationColumnData data=new QuotationColumnData();
        data.setColumnId(this.columnId);
        data.setColumnName(this.columnName);
        data.set_id(this._id);
        data.setId(this.id);
        data.setName(this.name);
        data.setDisplay_name(this.display_name);
        data.setGroup(this.group);
        data.setModel(this.model);
        data.setDefault(this.isDefault);
        data.setDisplay(this.isDisplay);
        data.setIndex(this.index);
        data.setImg(this.img);
        return data;
    }
}
