/*
 * Reads ExchangeInfo records from the default Realm and reshapes their pair strings into
 * SymbolPair lists, string lists and lookup maps. Each pair string is split on "_" into a currency
 * symbol and an exchange symbol. Ids join the exchange name, currency symbol and exchange symbol
 * with "_". Several views build on getExchangeInfo and getMarket, so one call can query the Realm
 * once per exchange. The Realm is a static field shared by every caller, and close() shuts it for
 * all of them until getInstance or a method that checks isClosed reopens it.
 */
package cc.block.one.Dao;

import cc.block.one.entity.ExchangeInfo;
import cc.block.one.entity.RealmString;
import cc.block.one.entity.SymbolPair;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeInfoDao {
    /**
     * Static, so the singleton and every method read and write through this one Realm.
     */
    private static Realm realm = Realm.getDefaultInstance();
    private static ExchangeInfoDao exchangeInfoDao = null;

    public static synchronized ExchangeInfoDao getInstance() {
        if (exchangeInfoDao == null) {
            exchangeInfoDao = new ExchangeInfoDao();
        }
        exchangeInfoDao.checkRealmIsClose();
        return exchangeInfoDao;
    }

    public void checkRealmIsClose() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public int getSize() {
        return realm.where(ExchangeInfo.class).findAll().size();
    }

    public RealmResults<ExchangeInfo> getAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Live results ordered by the "sort" field, lowest value first.
        return realm.where(ExchangeInfo.class).findAllSorted("sort", Sort.ASCENDING);
    }

    /**
     * Returns the raw pair strings of the exchange whose name equals market, in stored order. The
     * list is empty when no exchange matches.
     */
    public List<String> getSymbolPair(String market) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        ExchangeInfo exchangeInfo = getExchangeInfo(market);
        List<String> symbolPairs = new ArrayList<>();
        if (exchangeInfo != null) {

            for (RealmString realmString : exchangeInfo.getSymbol_pairs()) {
                symbolPairs.add(realmString.getValue());
            }
        }

        return symbolPairs;
    }

    public List<SymbolPair> getMarketSymBolPair() {
        List<SymbolPair> symbolPairs = new ArrayList<>();
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<ExchangeInfo> exchangeInfos = realm.where(ExchangeInfo.class).findAll();
        if (exchangeInfos != null) {
            for (ExchangeInfo exchangeInfo : exchangeInfos) {
                for (int i = 0; i < exchangeInfo.getSymbol_pairs().size(); i++) {

                    SymbolPair symbolPair = new SymbolPair();
                    // Each value must contain "_". For "ETH_BTC" on exchange "abc" this gives
                    // currency ETH, exchange symbol BTC and id "abc_ETH_BTC". A value without "_"
                    // splits into one element, and reading index 1 throws.
                    String[] symbolPairString = exchangeInfo.getSymbol_pairs().get(i).getValue().split("_");
                    symbolPair.setCurrencySymbol(symbolPairString[0]);
                    symbolPair.setExchangeSymbol(symbolPairString[1]);
                    symbolPair.setExchangeName(exchangeInfo.getName());
                    symbolPair.setDiaplayexchangeName(exchangeInfo.getDisplay_name());
                    symbolPair.setId(exchangeInfo.getName() + "_" + symbolPairString[0] + "_" + symbolPairString[1]);
                    symbolPairs.add(symbolPair);
                }

            }
        }
        return symbolPairs;
    }

    /**
     * Uses each pair string as both key and value, so a pair listed by several exchanges appears
     * once.
     */
    public Map<String, String> getOnlySymBolPair() {
        Map<String, String> map = new HashMap<>();
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<ExchangeInfo> exchangeInfos = realm.where(ExchangeInfo.class).findAll();
        if (exchangeInfos != null) {
            for (ExchangeInfo exchangeInfo : exchangeInfos) {
                for (int i = 0; i < exchangeInfo.getSymbol_pairs().size(); i++) {
                    map.put(exchangeInfo.getSymbol_pairs().get(i).getValue(), exchangeInfo.getSymbol_pairs().get(i).getValue());
                }

            }
        }
        return map;
    }

    /**
     * One entry per exchange with only the exchange name and display name set. The currency fields
     * and id stay unset.
     */
    public List<SymbolPair> getMarket() {
        List<SymbolPair> market = new ArrayList<>();
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<ExchangeInfo> exchangeInfos = realm.where(ExchangeInfo.class).findAll();
        if (exchangeInfos != null) {
            for (ExchangeInfo exchangeInfo : exchangeInfos) {
                SymbolPair symbolPair = new SymbolPair();
                symbolPair.setExchangeName(exchangeInfo.getName());
                symbolPair.setDiaplayexchangeName(exchangeInfo.getDisplay_name());
                market.add(symbolPair);
            }
        }
        return market;
    }

    /**
     * Filters on the field "optioalType" and splits pairs the same way as getMarketSymBolPair. It
     * sets no id or display name and does not reopen a closed Realm.
     */
    public List<SymbolPair> getInfoByOptionalType(String optionalType) {
        List<SymbolPair> symbolPairList = new ArrayList<>();
        RealmResults<ExchangeInfo> exchangeInfos = realm.where(ExchangeInfo.class).equalTo("optioalType", optionalType).findAll();
        if (exchangeInfos != null) {
            for (ExchangeInfo exchangeInfo : exchangeInfos) {
                for (int i = 0; i < exchangeInfo.getSymbol_pairs().size(); i++) {
                    SymbolPair symbolPair = new SymbolPair();
                    String[] symbolPairString = exchangeInfo.getSymbol_pairs().get(i).getValue().split("_");
                    symbolPair.setCurrencySymbol(symbolPairString[0]);
                    symbolPair.setExchangeSymbol(symbolPairString[1]);
                    symbolPair.setExchangeName(exchangeInfo.getName());
                    symbolPairList.add(symbolPair);
                }
            }
        }
        return symbolPairList;
    }

    public List<SymbolPair> getSymbolPairByMarket(String market) {
        List<String> symbolPairString = getSymbolPair(market);
        List<SymbolPair> symbolPairList = new ArrayList<>();
        for (String symbolPair : symbolPairString) {
            SymbolPair symbolPair1 = new SymbolPair();
            symbolPair1.initSymbolPair(market, symbolPair);
            // The id is assembled from whatever exchange name and symbols initSymbolPair has set.
            symbolPair1.setId(symbolPair1.getExchangeName() + "_" + symbolPair1.getCurrencySymbol() + "_" + symbolPair1.getExchangeSymbol());

            symbolPairList.add(symbolPair1);
        }
        return symbolPairList;
    }

    /**
     * For each exchange, looks through its pairs for the first whose currency and exchange symbols
     * joined by "_" equal symbolPairKey. On a match, that exchange's entry from getMarket is
     * filled in and kept; otherwise the exchange is left out. With key "ETH_BTC", an exchange
     * listing that pair comes back with an id made of its name, ETH and BTC.
     */
    public List<SymbolPair> getMarketBySymbolPair(String symbolPairKey) {
        List<SymbolPair> marketList = getMarket();
        List<SymbolPair> marketBySymbols = new ArrayList<>();
        for (SymbolPair symbolPair : marketList
                ) {
            // Re-queries this exchange by name and rebuilds its pair list, so the work grows with
            // the number of exchanges times the number of pairs.
            List<SymbolPair> symbolPairList = getSymbolPairByMarket(symbolPair.getExchangeName());
            for (int i = 0; i < symbolPairList.size(); i++) {
                if ((symbolPairList.get(i).getCurrencySymbol() + "_" +
                        symbolPairList.get(i).getExchangeSymbol()).equals(symbolPairKey)) {
                    symbolPair.setId(symbolPairList.get(i).getExchangeName() + "_" +
                            symbolPairList.get(i).getCurrencySymbol() + "_" +
                            symbolPairList.get(i).getExchangeSymbol());
                    symbolPair.setExchangeName(symbolPairList.get(i).getExchangeName());
                    symbolPair.setCurrencySymbol(symbolPairList.get(i).getCurrencySymbol());
                    symbolPair.setExchangeSymbol(symbolPairList.get(i).getExchangeSymbol());
                    symbolPair.setDiaplayexchangeName(symbolPairList.get(i).getDiaplayexchangeName());

                    marketBySymbols.add(symbolPair);
                    // Only the first matching pair per exchange is used.
                    break;
                }
            }
        }
        return marketBySymbols;
    }

    /**
     * Keeps the pairs whose exchange symbol equals baseCurrency under case-sensitive
     * String.equals. These entries get no id.
     */
    public List<SymbolPair> getSymbolPairByBaseCurrency(String market, String baseCurrency) {
        List<String> symbolPairString = getSymbolPair(market);
        List<SymbolPair> symbolPairList = new ArrayList<>();
        for (String symbolPair : symbolPairString) {
            SymbolPair symbolPair1 = new SymbolPair();
            symbolPair1.initSymbolPair(market, symbolPair);
            if (symbolPair1.getExchangeSymbol().equals(baseCurrency)) {
                symbolPairList.add(symbolPair1);
            }
        }

        return symbolPairList;
    }

    /**
     * Copies the exchange's banned pairs into a plain ArrayList. The elements themselves are still
     * the Realm's managed objects.
     */
    public List<SymbolPair> getbanSymbolPair(String market) {
        ExchangeInfo exchangeInfo = getExchangeInfo(market);
        List<SymbolPair> symbolPairs = new ArrayList<>();
        if (exchangeInfo != null) {
            for (SymbolPair realmString : exchangeInfo.getBan_symbol_pairs()) {
                symbolPairs.add(realmString);
            }
        }

        return symbolPairs;
    }


    public List<String> getBaseCurrencies(String market) {
        List<String> baseCurrencies = new ArrayList<>();
        ExchangeInfo exchangeInfo = getExchangeInfo(market);
        if (exchangeInfo != null) {
            for (RealmString realmString : exchangeInfo.getBase_currencies()) {
                baseCurrencies.add(realmString.getValue());
            }
        }

        return baseCurrencies;
    }

    /**
     * Collects the market's base currencies plus every currency quoted against one of them. A
     * HashMap with empty values acts as a set, so duplicates drop out and the order is not fixed.
     * For example, base BTC with pairs ETH_BTC and LTC_BTC yields BTC, ETH and LTC in some order.
     */
    public List<String> getSupportCurrencies(String market) {
        HashMap<String, String> currencies = new HashMap<>();
        List<String> baseCurrenciesList = getBaseCurrencies(market);
        for (String baseCurrency : baseCurrenciesList
                ) {
            currencies.put(baseCurrency, "");
            List<SymbolPair> symbolPairs = getSymbolPairByBaseCurrency(market, baseCurrency);
            for (SymbolPair symbolPair : symbolPairs
                    ) {
                currencies.put(symbolPair.getCurrencySymbol(), "");
            }
        }

        List<String> supportCurrencies = new ArrayList<>();
        for (Map.Entry<String, String> entry : currencies.entrySet()) {
            supportCurrencies.add(entry.getKey());
        }

        return supportCurrencies;
    }

    /**
     * Uses the first ExchangeInfo from an unsorted query, which need not have the lowest "sort"
     * value. An empty table yields a one-element list holding "BTC". This method does not reopen a
     * closed Realm.
     */
    public List<String> getDefaultExchangeBaseCurrencies() {
        ExchangeInfo exchangeInfo = realm.where(ExchangeInfo.class).findFirst();
        List<String> baseCurrencies = new ArrayList<>();
        if (exchangeInfo != null) {
            for (RealmString realmString : exchangeInfo.getBase_currencies()) {
                baseCurrencies.add(realmString.getValue());
            }
        } else {
            baseCurrencies.add("BTC");
        }

        return baseCurrencies;
    }

    public void add(final List<ExchangeInfo> dataList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts each exchange, or replaces the row sharing its primary key, all inside
                // one transaction.
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }

    public void addSymbol_pairs(final RealmList<RealmString> dataList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(dataList);
            }
        });
    }


    /**
     * Returns the first record of an unsorted query, or null when the table is empty.
     */
    public ExchangeInfo getDefaultExchangeInfo() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(ExchangeInfo.class).findFirst();
    }

    public ExchangeInfo getExchangeInfo(String name) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Exact match on "name". Returns null when no exchange has that name, and the callers here
        // turn that into an empty result.
        return realm.where(ExchangeInfo.class).equalTo("name", name).findFirst();
    }


    /**
     * Clears the table and then inserts list, in two separate transactions, so exchanges missing
     * from list are removed.
     */
    public void forceUpdate(List<ExchangeInfo> list) {
        deleteAll();
        add(list);
    }


    public void deleteAll() {
        final RealmResults<ExchangeInfo> datas = realm.where(ExchangeInfo.class).findAll();
        // Skips opening a write transaction when there is nothing to delete.
        if (datas != null && datas.size() > 0)
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    datas.deleteAllFromRealm();
                }
            });
    }

    public void close() {
        // Closes the shared static Realm, which invalidates live results already handed to any
        // caller.
        realm.close();
    }
}
