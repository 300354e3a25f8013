/*
 * Unit tests of the number and time helpers. Utils.formatDoubleAutoForTarget converts an amount
 * through MainApplication's static rate table, falls back to CurrencyRateDao's stored rates, and
 * ends in a "- -" placeholder. Utils.toPrecision rounds to significant digits, DoubleUtils formats
 * to fixed decimals, and TimeUtils.dateFormatSevenDay shows ages. The rate table is emptied before
 * and after each test so that no test sees another's rates.
 */
package cc.block.one.tool;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.CurrencyRateAll;
import cc.block.one.http.util.DoubleUtils;

@RunWith(RobolectricTestRunner.class)
public class RateAndTimeTest {

    /** The rate table is a static of the app: a main screen of an earlier test class leaves the stand-in's rates in it. */
    @Before
    @After
    public void clearRates() {
        MainApplication.setMapRateList(new HashMap<String, Double>());
    }

    @Test
    public void convertsThroughTheRateTable() {
        Map<String, Double> rates = new HashMap<>();
        rates.put("USD", 1D);
        rates.put("CNY", 7D);
        MainApplication.setMapRateList(rates);
        // With USD at 1 and CNY at 7, 10 USD comes out as 70, printed without decimals.
        assertEquals("70", Utils.formatDoubleAutoForTarget("10", "USD", "CNY"));
        // a currency the table lacks converts to nothing
        assertEquals("0.0", Utils.formatDoubleAutoForTarget("10", "USD", "KRW"));
        assertEquals(true, Utils.checkRate("CNY"));
        assertEquals(false, Utils.checkRate("KRW"));
    }

    @Test
    public void fallsBackToTheStoredRatesThenToAPlaceholder() {
        CurrencyRateAll all = new CurrencyRateAll();
        CurrencyRate cny = new CurrencyRate();
        cny.setCurrency("CNY");
        cny.setRate(7D);
        all.getRates().add(cny);
        CurrencyRateDao.getInstance().forceUpdate(all);
        // The static table is empty here, so the stored CNY rate is used; 10 USD still gives 70
        // although no USD rate was stored.
        assertEquals("70", Utils.formatDoubleAutoForTarget("10", "USD", "CNY"));
        assertEquals("- -", Utils.formatDoubleAutoForTarget("10", "USD", "XYZ"));
    }

    @Test
    public void roundsToSignificantDigitsKeepingTheIntegerPart() {
        // Six significant digits would give 1234570, but the integer part is kept whole and only
        // rounded: 1234568.
        assertEquals("1234568", Utils.toPrecision(1234567.891, 6));
        assertEquals("3.14159", Utils.toPrecision(3.14159265, 6));
        assertEquals("0.0", Utils.toPrecision(Double.POSITIVE_INFINITY, 6));
    }

    @Test
    public void formatsAValueToFourDecimalsAsItRoundsToFour() {
        assertEquals("1.2346", DoubleUtils.toString(1.23456789, 4));
        assertEquals(DoubleUtils.toDecimal(1.23456789, 4), Double.valueOf(DoubleUtils.toString(1.23456789, 4)));
    }

    @Test
    public void showsTheLargestUnitOfAnAgeUpToSevenDays() throws Exception {
        long now = System.currentTimeMillis();
        String minutes = MainApplication.context.getString(R.string.Information_minago);
        String days = MainApplication.context.getString(R.string.Information_dayago);
        // The age is 5 min 0.5 s plus the time the call takes, which shows as 5 of the minutes
        // unit; 9 days is beyond seven and gives an empty string.
        assertEquals("5" + minutes, TimeUtils.dateFormatSevenDay(String.valueOf(now - 5 * 60 * 1000 - 500)));
        assertEquals("3" + days, TimeUtils.dateFormatSevenDay(String.valueOf(now - 3 * 86400000L - 1000)));
        assertEquals("", TimeUtils.dateFormatSevenDay(String.valueOf(now - 9 * 86400000L)));
    }
}
