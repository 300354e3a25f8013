/*
 * Stores a list of SymbolPair entries in Realm under one string primary key id.
 */
package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TransSymbolpairs extends RealmObject {
    @PrimaryKey
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<SymbolPair> getSymbol_pairs() {
        return symbol_pairs;
    }

    public void setSymbol_pairs(RealmList<SymbolPair> symbol_pairs) {
        this.symbol_pairs = symbol_pairs;
    }

    private RealmList<SymbolPair> symbol_pairs;

    /**
     * Starts with id "" and an empty RealmList, so getSymbol_pairs returns a non-null list until a
     * setter replaces it.
     */
    public TransSymbolpairs() {
        setId("");
        setSymbol_pairs(new RealmList<SymbolPair>());
    }
}
