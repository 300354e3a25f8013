package cc.block.one.data;

/**
 * A news column handed to the column editor, which works on QuotationColumnData: the column's _id
 * and name stand for its column id and column name. Every news column is one of the menu's own, so
 * one taken out in the editor goes back among the unselected ones.
 */
public class ItemSelectAdapterData extends QuotationColumnData {

    @Override
    public String getColumnId() {
        return _id;
    }

    @Override
    public String getColumnName() {
        return name;
    }

    @Override
    public Boolean getDefault() {
        return true;
    }
}
