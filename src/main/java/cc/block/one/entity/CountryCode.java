/*
 * Defines a stored country row with names, phone code and an index letter, as plain getters and
 * setters over strings.
 */
package cc.block.one.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A country and its phone code, keyed by name. letter is the index letter CountryCodeActivity fills in.
 */
public class CountryCode extends RealmObject {
    /**
     * Realm keeps primary keys unique, and a stored object's key cannot be changed, so setName
     * must come before the row is stored.
     */
    @PrimaryKey
    private String name;
    private String en_name;
    private String phone_code;
    private String letter;

    public String getEn_name() {
        return en_name;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }
}
