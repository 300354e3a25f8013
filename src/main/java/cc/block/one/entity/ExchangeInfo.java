/*
 * Persists one exchange in Realm under its unique name, with its trading pair strings, base
 * currencies, a subaccount coin list and a list of SymbolPair entries flagged by balance. The
 * response-based constructors copy name and display name from an ExchangeInfoResponse. The
 * one-argument form wraps pair and base currency strings in RealmString, while the two-argument
 * form builds flagged SymbolPair entries instead. getDefaultSymbolPair prefers the first flagged
 * entry and otherwise parses the first pair string through getSymbolPair, which can also split
 * compact pair strings using the base currency list.
 */
package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *    ---关于交易所信息
 */

public class ExchangeInfo extends RealmObject{

    /**
     * Primary key; each constructor sets it to "" first, and the response constructors then
     * overwrite it with the response name.
     */
    @PrimaryKey
    private String name; // 交易所名称,唯一
    private String display_name;

    /**
     * No constructor sets sort or optioalType beyond the defaults 0 and ""; only their setters
     * change them.
     */
    private Integer sort;
    private String optioalType;
    private RealmList<RealmString> symbol_pairs; // 交易对列表
    private RealmList<RealmString> base_currencies;
    /**
     * Filled only by the two-argument constructor; the other constructors leave it empty.
     */
    private RealmList<SymbolPair> ban_symbol_pairs;

    /**
     * The two-argument constructor assigns the passed subaccount list itself here, in place of the
     * empty list.
     */
    private RealmList<RealmString> coinList;

    /**
     * Sets every field to an empty value so getters on a new instance never return null; Realm
     * also needs this no-argument constructor.
     */
    public ExchangeInfo() {
        name="";
        display_name="";
        sort=0;
        optioalType="";
        symbol_pairs=new RealmList<>();
        ban_symbol_pairs=new RealmList<>();
        base_currencies=new RealmList<>();
        coinList=new RealmList<>();
    }

    /**
     * Null or empty pair and base currency arrays are skipped, leaving those lists empty;
     * ban_symbol_pairs and coinList stay empty in this form.
     */
    public ExchangeInfo(ExchangeInfoResponse info) {
        name="";
        display_name="";
        sort=0;
        optioalType="";
        symbol_pairs=new RealmList<>();
        ban_symbol_pairs=new RealmList<>();
        base_currencies=new RealmList<>();
        coinList=new RealmList<>();
        this.name = info.getName();
        this.display_name = info.getDisplay_name();
        if(info.getSymbol_pairs()!=null&&info.getSymbol_pairs().length>0) {
            for(String str:info.getSymbol_pairs()){
                RealmString realmString = new RealmString();
                realmString.setValue(str);
                this.getSymbol_pairs().add(realmString);
            }
        }
        if(info.getBase_currencies()!=null&&info.getBase_currencies().length>0) {
            for(String str: info.getBase_currencies()){
                RealmString realmString = new RealmString();
                realmString.setValue(str);
                this.getBase_currencies().add(realmString);
            }
        }
    }
    /**
     * Builds one or more SymbolPair entries per response pair only when the part before the first
     * "_" of the first subaccount entry equals the exchange name. Otherwise, or with no pairs or
     * an empty subaccount list, ban_symbol_pairs stays empty; symbol_pairs and base_currencies are
     * never filled here.
     */
    public ExchangeInfo(ExchangeInfoResponse info, RealmList<RealmString> subaccount) {
        name="";
        display_name="";
        sort=0;
        optioalType="";
        symbol_pairs=new RealmList<>();
        ban_symbol_pairs=new RealmList<>();
        base_currencies=new RealmList<>();
        coinList=new RealmList<>();
        this.name = info.getName();
        this.display_name = info.getDisplay_name();
        this.coinList = subaccount;
        String[] bitpair =info.getSymbol_pairs();
        // When the response has pairs, subaccount must be non-null, because size() is called on
        // it.
        if(bitpair!=null&&subaccount.size()>0) {
            String[] first = subaccount.get(0).getValue().split("_");
            if(info.getName().equals(first[0])) {
                // Each response pair must contain "_", since vals[1] is read from its split; a
                // pair such as "ETH_BTC" yields currency ETH and exchange symbol BTC.
                for (int m = 0; m < bitpair.length; m++) {
                    boolean isContain = false;
                    for (int n = 0; n < subaccount.size(); n++) {
                        String[] pair_vals = subaccount.get(n).getValue().split("_");
                        // Subaccount entries without "_" are skipped; for the rest, the part after
                        // the first "_" is compared to the pair's currency.
                        if (pair_vals.length > 1) {
                            String[] vals = bitpair[m].split("_");
                            // Example: exchange "ex", subaccount entry "ex_ETH" and pair "ETH_BTC"
                            // give an entry with id "ex_ETH_BTC_" and isbalance "yes". Each
                            // matching subaccount entry adds its own copy.
                            if (vals[0].equals(pair_vals[1])) {
                                SymbolPair symp = new SymbolPair();
                                symp.setId(info.getName() + "_" + vals[0] + "_" + vals[1] + "_");
                                symp.setCurrencySymbol(vals[0]);
                                symp.setExchangeSymbol(vals[1]);
                                symp.setExchangeName(info.getName());
                                symp.setIsbalance("yes");
                                this.getBan_symbol_pairs().add(symp);
                                isContain = true;
                            }
                        }
                    }

                    // A pair that matched no subaccount entry is still added once, with isbalance
                    // "no", so every pair appears at least once.
                    if (!isContain) {
                        String[] vals = bitpair[m].split("_");
                        SymbolPair symp = new SymbolPair();
                        symp.setId( info.getName() + "_" +vals[0] +"_"+vals[1]+"_");
                        symp.setCurrencySymbol(vals[0]);
                        symp.setExchangeSymbol(vals[1]);
                        symp.setExchangeName(info.getName());
                        symp.setIsbalance("no");
                        this.getBan_symbol_pairs().add(symp);
                    }
                }
            }
        }
    }

    public RealmList<SymbolPair> getBan_symbol_pairs() {
        return ban_symbol_pairs;
    }

    public void setBan_symbol_pairs(RealmList<SymbolPair> ban_symbol_pairs) {
        this.ban_symbol_pairs = ban_symbol_pairs;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getOptioalType() {
        return optioalType;
    }

    public void setOptioalType(String optioalType) {
        this.optioalType = optioalType;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmString> getSymbol_pairs() {
        return symbol_pairs;
    }

    public void setSymbol_pairs(RealmList<RealmString> symbol_pairs) {
        this.symbol_pairs = symbol_pairs;
    }

    public RealmList<RealmString> getBase_currencies() {
        return base_currencies;
    }

    public void setBase_currencies(RealmList<RealmString> base_currencies) {
        this.base_currencies = base_currencies;
    }

    /**
     * Throws when both ban_symbol_pairs and symbol_pairs are empty, since get(0) is then called on
     * an empty list.
     */
    public SymbolPair getDefaultSymbolPair(){
        if(ban_symbol_pairs.size()>0){
            return getbanSymbolPair(ban_symbol_pairs.get(0));//ban_symbol_pairs
        }else{
            return getSymbolPair(symbol_pairs.get(0).getValue());//symbol_pairs
        }


    }


    /**
     * Returns a new SymbolPair with exchange name, symbols and isbalance copied but no id set, so
     * the stored entry itself is never handed out.
     */
    public SymbolPair getbanSymbolPair(SymbolPair symbolPair) {
        SymbolPair sp = new SymbolPair();
        sp.setExchangeName(symbolPair.getExchangeName());
        sp.setCurrencySymbol(symbolPair.getCurrencySymbol());
        sp.setExchangeSymbol(symbolPair.getExchangeSymbol());
        sp.setIsbalance(symbolPair.getIsbalance());
        return sp;
    }


    /**
     * Pair strings with "/" or "_" after the first character go to initSymbolPair. A separator at
     * index 0 does not count, so such strings take the base currency path.
     */
    public SymbolPair getSymbolPair(String symbolPair){
        SymbolPair sp = new SymbolPair();
        if(symbolPair.indexOf("/") > 0 || symbolPair.indexOf("_") > 0 ){
            //直接解析
            sp.initSymbolPair(name,symbolPair);
            return sp;
        }else{

            symbolPair = symbolPair.toUpperCase();
            sp.setExchangeName(name);
            // Every base currency found anywhere in the upper-cased string overwrites the previous
            // result, so the last match in base_currencies wins; with no match, only the exchange
            // name is set. Example: "ethbtc" with base currencies usdt and btc gives exchange
            // symbol BTC and currency symbol ETH.
            for (RealmString baseCurrency:base_currencies) {
                Integer i  = symbolPair.indexOf(baseCurrency.getValue().toUpperCase());
                if(i >= 0){
                    sp.setExchangeSymbol(baseCurrency.getValue().toUpperCase());
                    // replaceAll treats the base currency as a regular expression and removes
                    // every occurrence of it.
                    sp.setCurrencySymbol(symbolPair.replaceAll(baseCurrency.getValue().toUpperCase(),""));
                }
            }
            return sp;


        }

    }
    /**
     * Leaves out display_name, optioalType, ban_symbol_pairs and coinList.
     */
    @Override
    public String toString() {
        return "ExchangeInfo{" +
                "name='" + name + '\'' +
                ", sort=" + sort +
                ", symbol_pairs=" + symbol_pairs +
                ", base_currencies=" + base_currencies +
                '}';
    }
}
