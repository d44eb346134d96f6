/*
 * Persists app state (configuration, user, location, city, contact map, token and a logged-in
 * flag) in the private preferences file "dk". Objects are stored as Gson JSON strings under fixed
 * keys, and the flag and token are stored as raw values. Each setter writes an empty string for
 * null, and each object getter turns an empty or missing value back into null. The preference
 * handle and editor are static, so every instance shares them. Every read and write locks on the
 * class object.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.chat.dukou.data.CityInfo;
import com.chat.dukou.data.ContactMapInfo;
import com.chat.dukou.data.LocationInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;

import com.google.gson.Gson;

public final class PreferenceStore {

    /**
     * Static, so each constructor call replaces the handle seen by every instance. It stays null
     * until the first construction, and each getter checks for that.
     */
    public static SharedPreferences sharedPrefs;
    /**
     * One editor is reused by every setter. Each setter chains a put or remove with apply(), which
     * updates the in-memory values at once and writes to disk in the background.
     */
    public static SharedPreferences.Editor prefsEditor;

    public static PreferenceStore instance;

    /**
     * Reopens the "dk" file with MODE_PRIVATE and overwrites both static fields, even when an
     * instance already exists.
     */
    public PreferenceStore(Context context) {
        sharedPrefs = context.getSharedPreferences("dk", Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
    }

    /**
     * Only the first call constructs an instance. Later calls return the cached one and ignore
     * their context.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public ConfigInfo getConfigInfo() {
        // Locking on the class object rather than on this instance matches the static state, so
        // reads and writes from all instances are serialized together.
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                // The empty-string default means that a key never written and a key set with null
                // both lead to the null return below.
                String json = sharedPrefs.getString("config_info", "");
                if (json.isEmpty()) {
                    return null;
                }
                // Gson parses the stored string back into the type that the matching setter
                // serialized.
                return new Gson().fromJson(json, ConfigInfo.class);
            }
            return null;
        }
    }

    public ContactMapInfo getContactMap() {
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                String json = sharedPrefs.getString("easeUser_map", "");
                if (json.isEmpty()) {
                    return null;
                }
                return new Gson().fromJson(json, ContactMapInfo.class);
            }
            return null;
        }
    }

    public boolean isLoggedIn() {
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                // Returns false until setLoggedIn(true) has been applied.
                return sharedPrefs.getBoolean("is_integrity", false);
            }
            return false;
        }
    }

    public LocationInfo getLocationInfo() {
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                String json = sharedPrefs.getString("location_info", "");
                if (json.isEmpty()) {
                    return null;
                }
                return new Gson().fromJson(json, LocationInfo.class);
            }
            return null;
        }
    }

    public String getToken() {
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                // Returns an empty string, not null, when no token was saved or the file was never
                // opened.
                return sharedPrefs.getString("token", "");
            }
            return "";
        }
    }

    public UserInfo getUserInfo() {
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                String json = sharedPrefs.getString("user_info", "");
                if (json.isEmpty()) {
                    return null;
                }
                return new Gson().fromJson(json, UserInfo.class);
            }
            return null;
        }
    }

    /**
     * After this, getUserInfo returns null, the same as after saveUserInfo(null).
     */
    public void clearUserInfo() {
        synchronized (PreferenceStore.class) {
            if (prefsEditor != null) {
                prefsEditor
                    .remove("user_info")
                    .apply();
            }
        }
    }

    public void setConfigInfo(ConfigInfo info) {
        synchronized (PreferenceStore.class) {
            if (prefsEditor != null) {
                // For a null argument the empty string is stored. For example, setConfigInfo(null)
                // writes "" under config_info, and getConfigInfo then returns null.
                String json = "";
                if (info != null) {
                    json = new Gson().toJson(info);
                }
                prefsEditor
                    .putString("config_info", json)
                    .apply();
            }
        }
    }

    public void saveToken(String token) {
        synchronized (PreferenceStore.class) {
            // A null token is skipped, so the previously stored token stays. Passing "" stores an
            // empty token instead.
            if (prefsEditor != null && token != null) {
                prefsEditor
                    .putString("token", token)
                    .apply();
            }
        }
    }

    public void setLoggedIn(boolean isIntegrity) {
        synchronized (PreferenceStore.class) {
            // The flag is stored under the key is_integrity, which isLoggedIn reads.
            if (prefsEditor != null) {
                prefsEditor
                    .putBoolean("is_integrity", isIntegrity)
                    .apply();
            }
        }
    }

    public void saveUserInfo(UserInfo info) {
        synchronized (PreferenceStore.class) {
            if (prefsEditor != null) {
                String json = "";
                if (info != null) {
                    json = new Gson().toJson(info);
                }
                prefsEditor
                    .putString("user_info", json)
                    .apply();
            }
        }
    }

    public void setLocationInfo(LocationInfo info) {
        synchronized (PreferenceStore.class) {
            if (prefsEditor != null) {
                String json = "";
                if (info != null) {
                    json = new Gson().toJson(info);
                }
                prefsEditor
                    .putString("location_info", json)
                    .apply();
            }
        }
    }

    public CityInfo getCityInfo() {
        synchronized (PreferenceStore.class) {
            if (sharedPrefs != null) {
                // Reads the city_info key that setCityInfo writes.
                String json = sharedPrefs.getString("city_info", "");
                if (json.isEmpty()) {
                    return null;
                }
                return new Gson().fromJson(json, CityInfo.class);
            }
            return null;
        }
    }

    public void setCityInfo(CityInfo info) {
        synchronized (PreferenceStore.class) {
            if (prefsEditor != null) {
                String json = "";
                if (info != null) {
                    json = new Gson().toJson(info);
                }
                prefsEditor
                    .putString("city_info", json)
                    .apply();
            }
        }
    }

    /**
     * Stored under the key easeUser_map, the same key getContactMap reads. A null map stores "" in
     * the same way as the other object setters.
     */
    public void setContactMap(ContactMapInfo info) {
        synchronized (PreferenceStore.class) {
            if (prefsEditor != null) {
                String json = "";
                if (info != null) {
                    json = new Gson().toJson(info);
                }
                prefsEditor
                    .putString("easeUser_map", json)
                    .apply();
            }
        }
    }

}
