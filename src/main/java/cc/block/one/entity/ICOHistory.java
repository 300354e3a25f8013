/*
 * Realm entity for a viewed ICO, holding id, symbol, name, image and isOptional. Its fields are
 * reached only through the realmGet$ and realmSet$ methods of ICOHistoryRealmProxyInterface,
 * because it declares no public getters or setters of its own. On a plain instance these methods
 * touch the fields directly, while a Realm proxy subclass overrides the same methods.
 */
package cc.block.one.entity;

import io.realm.ICOHistoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * An ICO project the user looked at, keyed by id.
 */
public class ICOHistory extends RealmObject implements ICOHistoryRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String symbol;
    private String name;
    private String image;
    private String isOptional;

    public ICOHistory() {
        // Only a proxy instance gets its object context injected here; a plain new ICOHistory
        // skips the call and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$isOptional() {
        return isOptional;
    }

    @Override
    public void realmSet$isOptional(String isOptional) {
        this.isOptional = isOptional;
    }
}
