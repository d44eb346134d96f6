/*
 * Reads area data bundled as JSON in the app's assets and maps it with Gson to CityInfo objects.
 * The two list loaders re-read and re-parse their file on every call. loadAddressMap keeps its
 * parsed map in a static field after the first call, and getCityName looks names up in that map.
 * Any IOException is rethrown unchecked, so a missing asset crashes the caller.
 */
package app.util;

import com.chat.dukou.App;
import com.chat.dukou.data.CityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CityUtils {

    /**
     * 从Assets中读取城市数据
     */
    public static List<CityInfo> loadAdcodeList() {
        try {
            InputStream is = App.getAppInstance().getAssets().open("area/adcode.json");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            is.close();

            String content = new String(buffer, "utf-8");

            Gson gson = new Gson();
            return gson.fromJson(content, new TypeToken<List<CityInfo>>() {}.getType());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Walks the second level of the adcode tree and returns the parent id and own id of the first
     * child whose citycode matches. If none matches, both slots stay null. Each call reloads the
     * whole file through loadAdcodeList.
     */
    public static Integer[] findIdsByCitycode(int citycode) {
        Integer[] ids = new Integer[2];
        List<CityInfo> cityInfoList = loadAdcodeList();
        label_outer:
        for (CityInfo cityInfo : cityInfoList) {
            for (CityInfo subCity : cityInfo.getChildren()) {
                if (subCity.getCitycode() == citycode) {
                    ids[0] = subCity.getP_id();
                    ids[1] = subCity.getId();
                    // The label ends both loops at the first match.
                    break label_outer;
                }
            }
        }
        return ids;
    }

    public static List<CityInfo> loadCityList() {
        try {
            InputStream is = App.getAppInstance().getAssets().open("area/cityList.json");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            is.close();

            String content = new String(buffer, "utf-8");

            Gson gson = new Gson();
            return gson.fromJson(content, new TypeToken<List<CityInfo>>() {}.getType());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null until loadAddressMap first succeeds; after that the same map is returned on every call.
     */
    public static Map<Integer, CityInfo> addressMap;

    public static Map<Integer, CityInfo> loadAddressMap() {
        try {
            if (addressMap != null) {
                return addressMap;
            }
            InputStream is = App.getAppInstance().getAssets().open("area/address-key-value.json");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            is.close();

            String content = new String(buffer, "utf-8");

            Gson gson = new Gson();
            // Gson turns the JSON object's string keys into Integer keys, so lookups use the
            // numeric city code.
            addressMap = gson.fromJson(content, new TypeToken<Map<Integer, CityInfo>>() {}.getType());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return addressMap;
    }

    public static String getCityName(int citycode) {
        CityInfo cityInfo = loadAddressMap().get(citycode);
        // An unknown code gives an empty string, never null.
        return cityInfo != null ? cityInfo.getName() : "";
    }
}
