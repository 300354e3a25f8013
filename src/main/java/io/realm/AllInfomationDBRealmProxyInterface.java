/*
 * Declares the accessor contract for a wide record, where each field has a realmGet$ method paired
 * with a realmSet$ method of the same type. Most fields are String, including numeric-looking ones
 * such as price, marketCap, change1d and timestamp, so any parsing or comparison has to happen in
 * the caller. Three fields hold single links to other model classes (EnICO, ZhICO and IFODesDB),
 * and one holds a RealmList of CoinSupportDB. Blockheight is the only primitive field, an int.
 * Both _id and id exist as separate String fields.
 */
package io.realm;

import cc.block.one.entity.CoinSupportDB;
import cc.block.one.entity.EnICO;
import cc.block.one.entity.IFODesDB;
import cc.block.one.entity.ZhICO;

public interface AllInfomationDBRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$DisStatus();
    public void realmSet$DisStatus(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$img();
    public void realmSet$img(String value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
    public String realmGet$level();
    public void realmSet$level(String value);
    public String realmGet$originUrl();
    public void realmSet$originUrl(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    /**
     * The en and zh fields hold object references to EnICO and ZhICO rather than text, so callers
     * read their data through the linked object.
     */
    public EnICO realmGet$en();
    public void realmSet$en(EnICO value);
    public ZhICO realmGet$zh();
    public void realmSet$zh(ZhICO value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$marketCap();
    public void realmSet$marketCap(String value);
    public String realmGet$volume_ex();
    public void realmSet$volume_ex(String value);
    public String realmGet$change1d();
    public void realmSet$change1d(String value);
    public String realmGet$forkHeight();
    public void realmSet$forkHeight(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    /**
     * Blockheight is a primitive int, so unlike the String and linked fields around it, it cannot
     * hold null.
     */
    public int realmGet$Blockheight();
    public void realmSet$Blockheight(int value);
    public String realmGet$ifo_type();
    public void realmSet$ifo_type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$detail_url();
    public void realmSet$detail_url(String value);
    /**
     * ifodescriptions holds one linked IFODesDB object, not a list.
     */
    public IFODesDB realmGet$ifodescriptions();
    public void realmSet$ifodescriptions(IFODesDB value);
    public String realmGet$listingTime();
    public void realmSet$listingTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    /**
     * Support is a RealmList of CoinSupportDB links, and its setter takes a whole list at once
     * rather than single elements.
     */
    public RealmList<CoinSupportDB> realmGet$Support();
    public void realmSet$Support(RealmList<CoinSupportDB> value);
    /**
     * id is declared apart from the _id field above, and nothing in this interface ties the two
     * values together.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * startTimestamp and startTime are two more String fields, separate from timestamp, time,
     * listingTime and endTime.
     */
    public String realmGet$startTimestamp();
    public void realmSet$startTimestamp(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
}
