/*
 * Mutable list item with a name, a type string and a select flag; select is a primitive boolean,
 * so it starts false until setSelect is called.
 */
package cc.block.one.data;

public class OptionalChangesConditionAdapterData {

    private String name;
    private String type;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
