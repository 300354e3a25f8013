/*
 * Holds one stored search-history entry for Realm, keyed by its text so the same string is kept
 * once. The getter and setter go through the realmGet$/realmSet$ pair, which a Realm proxy
 * subclass overrides to read and write the database.
 */
package cc.block.one.data;

import io.realm.RealmObject;
import io.realm.SearchAllHistoryDataRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SearchAllHistoryData extends RealmObject implements SearchAllHistoryDataRealmProxyInterface {
    @PrimaryKey
    private String text;

    public SearchAllHistoryData() {
        // Only a Realm-generated proxy subclass passes this check; a plain new instance skips
        // context injection and keeps its value in the field.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String realmGet$text() {
        return text;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }
}
