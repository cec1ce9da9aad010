// Stand-in for the search SDK's PoiItem: one row of the POI data file pois.tsv beside this class.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads pois.tsv lazily under the class lock, skipping blank and # lines, and caches it
 * unmodifiable after the first success; each row needs nine tab fields or the constructor throws.
 */
public class PoiItem {
    private static List<PoiItem> all;
    private final String title, snippet, provinceName, cityName, cityCode, adName, adCode;
    private final LatLonPoint point;

    private PoiItem(String[] f) {
        title = f[0];
        snippet = f[1];
        point = new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
        provinceName = f[4];
        cityName = f[5];
        cityCode = f[6];
        adName = f[7];
        adCode = f[8];
    }

    /** All entries of pois.tsv (tab-separated: title, address, lat, lon, province, city, city code, district, district code). */
    public static synchronized List<PoiItem> all() {
        if (all != null) return all;
        List<PoiItem> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(PoiItem.class.getResourceAsStream("pois.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) list.add(new PoiItem(line.split("\t")));
            }
        } catch (IOException e) {
            throw new IllegalStateException("pois.tsv unreadable", e);
        }
        return all = Collections.unmodifiableList(list);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
