package f.h.a.sticky.model;

import com.chat.dukou.data.CityInfo;

public class CityItem {
    public static final String TAG = "b";

    public boolean enabled;
    public CityInfo cityInfo;

    public int total;
    public int position;
    public boolean checked;

    /**
     * This form leaves position and total at 0 and checked false. Use the five-argument
     * constructor when those matter.
     */
    public CityItem(boolean enabled, CityInfo cityInfo) {
        this.enabled = enabled;
        this.cityInfo = cityInfo;
    }

    public CityItem(boolean enabled, int position, int total, boolean checked, CityInfo cityInfo) {
        this.enabled = enabled;
        this.position = position;
        this.total = total;
        this.checked = checked;
        this.cityInfo = cityInfo;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public int getTotal() {
        return total;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }
}
