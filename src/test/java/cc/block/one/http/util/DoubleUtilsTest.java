/*
 * Pins the rounding helpers: half-even rounding (2.5 at 0 places gives "2"), a scale of -1 still
 * turning 3.5 into "4", null read as zero, and scales above eight refused.
 */
package cc.block.one.http.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DoubleUtilsTest {

    @Test
    public void roundsHalfEvenAndTreatsNullAsZero() {
        assertEquals("2", DoubleUtils.toString(2.5, 0));
        assertEquals("4", DoubleUtils.toString(3.5, -1));
        assertEquals("1.23", DoubleUtils.toString(1.2345, 2));
        assertEquals(0.0, DoubleUtils.toDecimal(null, 3), 0);
        assertEquals(1.123457, DoubleUtils.toSixDecimal(1.1234567), 0);
    }

    @Test(expected = RuntimeException.class)
    public void refusesMoreThanEightDecimals() {
        DoubleUtils.toDecimal(1.0, 9);
    }
}
