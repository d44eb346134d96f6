/*
 * Checks CityUtils' lookups in the area assets, covering both a found key and the fallback for an
 * unknown one.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.chat.dukou.AppTestBase;

import org.junit.Test;

/**
 * The area assets: a city code gives its province and city ids; a region id gives its name.
 */
public class CityUtilsTest extends AppTestBase {

    @Test
    public void cityCodeGivesProvinceAndCityIds() {
        assertArrayEquals(new Integer[]{110000, 110100}, CityUtils.findIdsByCitycode(10));
        // An unknown city code gives an array of two nulls, not an empty array.
        assertArrayEquals(new Integer[]{null, null}, CityUtils.findIdsByCitycode(99999));
    }

    @Test
    public void regionIdGivesName() {
        assertEquals("北京市", CityUtils.getCityName(110100));
        assertEquals("朝阳区", CityUtils.getCityName(110105));
        // An unknown region id yields the empty string rather than null.
        assertEquals("", CityUtils.getCityName(1));
    }
}
