/*
 * Flattens an object into a string map by serialising it with Gson and re-reading its top-level
 * keys through org.json. Each value becomes its string form with every backslash removed, empty
 * strings are dropped, and a parse error returns the entries read so far.
 */
package app.api.client;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils{
    public static Map<String,Object> toMap(Object object){
        Map<String, Object> map = new HashMap<>();
        String jsonString = new Gson().toJson(object);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keysIter = jsonObject.keys();
            while (keysIter.hasNext()) {
                String key = keysIter.next();
                String value = jsonObject.getString(key).replaceAll("\\\\","");
                if(value.equals("")){
                    continue;
                }
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

}
