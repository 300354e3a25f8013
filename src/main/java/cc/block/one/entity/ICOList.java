/*
 * Realm entity for an ICO project with id, symbol, name, img, status, isOptional, letter and
 * postion. Its public getters and setters forward to the realmGet$ and realmSet$ methods instead
 * of touching the fields. On a managed proxy, every read and write therefore goes through the
 * proxy's overrides, while on a plain instance the same calls reach the fields.
 */
package cc.block.one.entity;

import io.realm.ICOListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * An ICO project keyed by id. isOptional is "1" when followed; postion orders the followed ones.
 */
public class ICOList extends RealmObject implements ICOListRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String symbol;
    private String name;
    private String img;
    /**
     * status has only the raw realm accessors and no public getter or setter, unlike every other
     * field here.
     */
    private String status;
    private String isOptional;
    private String letter;
    /**
     * postion is a plain int, so a value that was never set reads as 0 and can't be told apart
     * from an explicit 0.
     */
    private int postion;

    public ICOList() {
        // The instanceof check keeps plain instances out of context injection; only Realm proxy
        // subclasses take this branch.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Going through realmGet$id rather than the field lets a proxy serve the stored value; reading
     * id directly would miss that value on a managed object.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getImg() {
        return realmGet$img();
    }

    public String getIsOptional() {
        return realmGet$isOptional();
    }

    public String getLetter() {
        return realmGet$letter();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPostion() {
        return realmGet$postion();
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    public void setIsOptional(String isOptional) {
        realmSet$isOptional(isOptional);
    }

    public void setLetter(String letter) {
        realmSet$letter(letter);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPostion(int postion) {
        realmSet$postion(postion);
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    /**
     * These raw accessors touch only the fields. A proxy subclass replaces them, so any logic
     * added here is bypassed for managed objects.
     */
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
    public String realmGet$img() {
        return img;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$isOptional() {
        return isOptional;
    }

    @Override
    public void realmSet$isOptional(String isOptional) {
        this.isOptional = isOptional;
    }

    @Override
    public String realmGet$letter() {
        return letter;
    }

    @Override
    public void realmSet$letter(String letter) {
        this.letter = letter;
    }

    @Override
    public int realmGet$postion() {
        return postion;
    }

    @Override
    public void realmSet$postion(int postion) {
        this.postion = postion;
    }
}
