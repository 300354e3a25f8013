/*
 * Wraps a single string as a Realm object. The value starts as an empty string, so getValue
 * returns non-null unless setValue is given null.
 */
package cc.block.one.entity;

import io.realm.RealmObject;

/**
 * 字符串数据
 */
public class RealmString extends RealmObject {

    String value;

    public RealmString(){
        this.value = "";
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RealmString{" +
                "value='" + value + '\'' +
                '}';
    }
}
