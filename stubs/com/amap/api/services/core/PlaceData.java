// Part of the AMap search stand-ins, not a class of the real SDK: reads the data file behind the
// geocoder, POI search and location stand-ins (com/amap/api/places.json: districts with real
// adcodes and centres, and places in them) and answers nearest-district and keyword lookups.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceData {
    /** Farther than this from every district centre, a point lies outside the data. */
    public static final double MAX_DISTRICT_DISTANCE = 50_000;

    /** One district: its adcode and names, and the codes of its city and province. */
    public static final class Region {
        public String adcode, district, city, citycode, province, provincecode;
        public double lat, lng;
    }

    /** One place with the type name it is searched by. */
    public static final class Place {
        public PoiItem item;
        public String typeName;
        public Region region;
    }

    private static List<Region> regions;
    private static List<Place> places;

    private PlaceData() {
    }

    public static synchronized List<Region> regions() {
        load();
        return regions;
    }

    public static synchronized List<Place> places() {
        load();
        return places;
    }

    /** The district whose centre is nearest, or null when the point is outside the data. */
    public static Region nearestRegion(double lat, double lng) {
        Region best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Region region : regions()) {
            double d = distance(lat, lng, region.lat, region.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = region;
            }
        }
        return bestDistance <= MAX_DISTRICT_DISTANCE ? best : null;
    }

    /** The place in the given district nearest to the point, or null when it has none. */
    public static Place nearestPlace(Region region, double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : places()) {
            if (place.region != region) {
                continue;
            }
            LatLonPoint p = place.item.getLatLonPoint();
            double d = distance(lat, lng, p.getLatitude(), p.getLongitude());
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static void load() {
        if (regions != null) {
            return;
        }
        try (InputStream in = PlaceData.class.getResourceAsStream("/com/amap/api/places.json")) {
            if (in == null) {
                throw new IllegalStateException("com/amap/api/places.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<Region> regionList = new ArrayList<>();
            JSONArray regionArray = root.getJSONArray("regions");
            for (int i = 0; i < regionArray.length(); i++) {
                JSONObject o = regionArray.getJSONObject(i);
                Region region = new Region();
                region.adcode = o.getString("adcode");
                region.district = o.getString("district");
                region.city = o.getString("city");
                region.citycode = o.getString("citycode");
                region.province = o.getString("province");
                region.provincecode = o.getString("provincecode");
                region.lat = o.getDouble("lat");
                region.lng = o.getDouble("lng");
                regionList.add(region);
            }
            List<Place> placeList = new ArrayList<>();
            JSONArray placeArray = root.getJSONArray("pois");
            for (int i = 0; i < placeArray.length(); i++) {
                JSONObject o = placeArray.getJSONObject(i);
                Place place = new Place();
                place.item = new PoiItem(o.getString("id"),
                        new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                        o.getString("title"), o.getString("address"));
                place.item.typeCode = o.getString("typecode");
                place.typeName = o.getString("type");
                for (Region region : regionList) {
                    if (region.adcode.equals(o.getString("adcode"))) {
                        place.region = region;
                        place.item.adCode = region.adcode;
                        place.item.adName = region.district;
                    }
                }
                placeList.add(place);
            }
            regions = Collections.unmodifiableList(regionList);
            places = Collections.unmodifiableList(placeList);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read com/amap/api/places.json", e);
        }
    }
}
