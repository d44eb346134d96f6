/*
 * Carries a CityInfo together with a filter flag, an age range and a verified-only flag. The
 * values are public mutable fields that are also readable through getters. Neither constructor
 * checks that minAge is at most maxAge, and the two-argument form leaves the age range at 0.
 */
package f.h.a.sticky.model;

import com.chat.dukou.data.CityInfo;

public class CityItem {
    public static final String TAG = "b";

    public boolean filterApplied;
    public CityInfo cityInfo;

    public int maxAge;
    public int minAge;
    public boolean verifiedOnly;

    /**
     * This form leaves minAge and maxAge at 0 and verifiedOnly false. Use the five-argument
     * constructor when those matter.
     */
    public CityItem(boolean filterApplied, CityInfo cityInfo) {
        this.filterApplied = filterApplied;
        this.cityInfo = cityInfo;
    }

    /**
     * The arguments are stored as given. A swapped pair such as minAge 30 and maxAge 18 is kept
     * unchanged.
     */
    public CityItem(boolean filterApplied, int minAge, int maxAge, boolean verifiedOnly, CityInfo cityInfo) {
        this.filterApplied = filterApplied;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.verifiedOnly = verifiedOnly;
        this.cityInfo = cityInfo;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public boolean isVerifiedOnly() {
        return verifiedOnly;
    }
}
