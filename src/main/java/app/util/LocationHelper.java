/*
 * Keeps at most one location client. setCallback tears down the old client, then builds a new one
 * with the app context and starts it; destroy releases it.
 */
package app.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chat.dukou.App;

/**
 * Locates the device once through the location client and hands the result to the callback.
 */
public class LocationHelper {

    public interface Callback {
        void onLocated(AMapLocation location);
    }

    public AMapLocationClient client;

    public void setCallback(Callback callback) {
        destroy();
        client = new AMapLocationClient(App.getContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        // The method reference needs a non-null callback; a null one throws here, before the
        // location starts.
        client.setLocationListener(callback::onLocated);
        client.startLocation();
    }

    public void destroy() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }
}
