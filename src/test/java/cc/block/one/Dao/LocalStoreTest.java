/*
 * Checks that what one DAO singleton call writes, a later call on the same DAO reads back. The
 * tests cover a currency rate being replaced, the guest watchlist being filtered by state and
 * type, search history being kept free of repeated texts, and domains being looked up by type and
 * re-sorted. The watchlist and history tests call deleteAll first, so their counts start from an
 * empty table.
 */
package cc.block.one.Dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.block.one.data.SearchAllHistoryData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.DomainUrl;

/** What one DAO call stores, the next reads back (the local store of the watchlist, rates, history, domains). */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * Builds a watchlist entry whose name repeats its id, with the type that getIfonByAdd filters
     * on.
     */
    private static CoinOptionalData optional(String id, String type) {
        CoinOptionalData data = new CoinOptionalData();
        data.set_id(id);
        data.setName(id);
        data.setType(type);
        return data;
    }

    @Test
    public void aRateIsReplacedByItsCurrency() {
        CurrencyRate rate = new CurrencyRate();
        rate.setCurrency("EUR");
        rate.setRate(0.9);
        CurrencyRateDao.getInstance().updateRate(rate);
        CurrencyRate newer = new CurrencyRate();
        newer.setCurrency("EUR");
        newer.setRate(0.95);
        // The second update for the same currency replaces the first, so the read gives 0.95, not
        // 0.9, with zero tolerance.
        CurrencyRateDao.getInstance().updateRate(newer);
        assertEquals(0.95, CurrencyRateDao.getInstance().getCurrencyRate("EUR").getRate(), 0);
    }

    @Test
    public void theGuestWatchlistFiltersByStateAndType() {
        LocalOptionalDao dao = LocalOptionalDao.getInstance();
        dao.deleteAll();
        dao.update(optional("bitcoin", "coin"), "yes");
        dao.update(optional("binance", "exchange"), "yes");
        dao.update(optional("ethereum", "coin"), "yes");
        // Setting ethereum to "no" overwrites its "yes" row rather than adding a row, so the "yes"
        // coins hold only bitcoin and getSize is 3, not 4.
        dao.update(optional("ethereum", "coin"), "no");
        List<CoinOptionalData> coins = dao.getIfonByAdd("yes", "coin");
        assertEquals(1, coins.size());
        assertEquals("bitcoin", coins.get(0).get_id());
        // getIsByAdd ignores the type: the exchange binance counts as added, while ethereum, last
        // set to "no", does not.
        assertTrue(dao.getIsByAdd("binance"));
        assertFalse(dao.getIsByAdd("ethereum"));
        assertEquals(3, dao.getSize());
    }

    @Test
    public void searchHistoryKeepsOneEntryPerTextAndClears() {
        SearchAllHistoryDao dao = SearchAllHistoryDao.getInstance();
        dao.deleteAll();
        SearchAllHistoryData btc = new SearchAllHistoryData();
        btc.setText("btc");
        SearchAllHistoryData eth = new SearchAllHistoryData();
        eth.setText("eth");
        dao.addOne(btc);
        dao.addOne(eth);
        // Adding btc a second time keeps one entry per text, so the history holds 2 entries, not
        // 3.
        dao.addOne(btc);
        assertEquals(2, dao.getHistroty().size());
        dao.deleteAll();
        assertEquals(0, dao.getHistroty().size());
    }

    @Test
    public void domainsComeSortedByTypeAndRotate() {
        DomainUrlDao dao = DomainUrlDao.getInstance();
        DomainUrl first = new DomainUrl();
        first.setUrl("http://127.0.0.1:1");
        first.setType("api");
        first.setSort(1);
        dao.add(first);
        assertEquals("http://127.0.0.1:1", dao.getIfonByType("api").get(0).getUrl());
        // Only an api row was added here, so the "data" lookup finds none.
        assertEquals(0, dao.getIfonByType("data").size());
        dao.sort("api");
        // After sort("api"), the first api row reads sort 0, where the row added with sort 1 led
        // before.
        assertEquals(0, dao.getIfonByType("api").get(0).getSort());
    }
}
