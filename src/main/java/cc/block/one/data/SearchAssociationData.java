/*
 * Represents one search suggestion, a coin, an exchange or a section title, stored in Realm under
 * the _id primary key. The type field tells these apart, and the
 * setIsCoin/setIsExchange/setIsTitle helpers set it. Two converters turn a suggestion into a local
 * or a logged-in quotation column record, and getCopy builds a detached duplicate. Every accessor
 * goes through realmGet$/realmSet$, so a managed proxy can serve the data from the database.
 */
package cc.block.one.data;

import io.realm.RealmObject;
import io.realm.SearchAssociationDataRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SearchAssociationData extends RealmObject implements Cloneable, SearchAssociationDataRealmProxyInterface {
    @PrimaryKey
    String _id;
    String columnId;

    String displayName;
    String id;

    String imgUrl;
    Boolean isAdd;
    String name;

    /**
     * Kind code: 0 is a coin, 1 an exchange and -1 a title row; isCoin tests only for 0.
     */
    int type;

    public SearchAssociationData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getColumnId() {
        return realmGet$columnId();
    }

    public void setColumnId(String columnId) {
        realmSet$columnId(columnId);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String display_name) {
        realmSet$displayName(display_name);
    }

    public Boolean isAdd() {
        return realmGet$isAdd();
    }

    public void setAdd(Boolean add) {
        realmSet$isAdd(add);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Private, so callers change the kind only through the setIs* helpers or copyType.
     */
    private void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Copies another suggestion's kind code, reading it through its public getter so a managed
     * source also works.
     */
    public void copyType(SearchAssociationData data) {
        realmSet$type(data.getType());
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getImgUrl() {
        return realmGet$imgUrl();
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    /**
     * Delegates to super.clone; the class declares Cloneable, so the call is allowed to run.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isCoin() {
        return realmGet$type() == 0;
    }

    public void setIsCoin() {
        realmSet$type(0);
    }

    public void setIsExchange() {
        realmSet$type(1);
    }

    public void setIsTitle() {
        realmSet$type(-1);
    }

    /**
     * Builds a column record for the local store. displayName fills both columnName and
     * display_name. The model is "Coin" only when type is 0; any other code, 1 or -1 alike, gives
     * "Exchange". The default flag is always false, while the isDefault argument sets the display
     * flag. For example, type 1 with position 3 yields model "Exchange" at index 3.
     */
    public LocalQuotationColumnData toLocalQuotationColumnData(String group, boolean isDefault, int position) {
        LocalQuotationColumnData data = new LocalQuotationColumnData();
        data.setColumnId(realmGet$columnId());
        data.setColumnName(realmGet$displayName());
        data.set_id(realmGet$_id());
        data.setId(realmGet$id());
        data.setName(realmGet$name());
        data.setDisplay_name(realmGet$displayName());
        data.setGroup(group);
        if (isCoin()) {
            data.setModel("Coin");
        } else {
            data.setModel("Exchange");
        }
        data.setDefault(false);
        data.setDisplay(isDefault);
        data.setIndex(position);
        return data;
    }

    /**
     * Same mapping as toLocalQuotationColumnData, but it fills a LoginQuotationColumnData, the
     * record used once the user is logged in.
     */
    public LoginQuotationColumnData toLoginQuotationColumnData(String group, boolean isDefault, int position) {
        LoginQuotationColumnData data = new LoginQuotationColumnData();
        data.setColumnId(realmGet$columnId());
        data.setColumnName(realmGet$displayName());
        data.set_id(realmGet$_id());
        data.setId(realmGet$id());
        data.setName(realmGet$name());
        data.setDisplay_name(realmGet$displayName());
        data.setGroup(group);
        if (isCoin()) {
            data.setModel("Coin");
        } else {
            data.setModel("Exchange");
        }
        data.setDefault(false);
        data.setDisplay(isDefault);
        data.setIndex(position);
        return data;
    }

    /**
     * Reads each field through realmGet$, so the source may be a managed proxy. It copies all
     * eight fields into a plain new instance created with new, and the caller can then change that
     * instance separately from the source.
     */
    public SearchAssociationData getCopy() {
        SearchAssociationData data = new SearchAssociationData();
        data.setName(this.realmGet$name());
        data.setImgUrl(this.realmGet$imgUrl());
        data.setType(realmGet$type());
        data.set_id(this.realmGet$_id());
        data.setId(this.realmGet$id());
        data.setAdd(realmGet$isAdd());
        data.setDisplayName(realmGet$displayName());
        data.setColumnId(this.realmGet$columnId());
        return data;
    }
    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$columnId() {
        return this.columnId;
    }

    public String realmGet$displayName() {
        return this.displayName;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$imgUrl() {
        return this.imgUrl;
    }

    public Boolean realmGet$isAdd() {
        return this.isAdd;
    }

    public String realmGet$name() {
        return this.name;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    public void realmSet$columnId(String columnId) {
        this.columnId = columnId;
    }

    public void realmSet$displayName(String display_name) {
        this.displayName = display_name;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void realmSet$isAdd(Boolean isAdd) {
        this.isAdd = isAdd;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }
}
