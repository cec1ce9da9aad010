// Stand-in for the search SDK's PoiSearch: keyword search within a city over the POI data file, paged from 0.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    static final int SUCCESS = 1000, INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum;

        /** An empty city searches every city; ctgr is not searched (the data file has no categories). */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city.trim();
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches the page the query asks for now; the result reaches the listener on the main thread. */
    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = INVALID_PARAMETER;
        if (query != null && !query.keyword.isEmpty() && query.pageSize > 0 && query.pageNum >= 0) {
            String key = query.keyword.toLowerCase(Locale.ROOT);
            List<PoiItem> hits = new ArrayList<>();
            for (PoiItem p : PoiItem.all()) {
                if (inCity(p, query.city) && rank(p, key) < 4) hits.add(p);
            }
            hits.sort(Comparator.comparingInt(p -> rank(p, key)));
            int from = Math.min(hits.size(), query.pageNum * query.pageSize);
            int to = Math.min(hits.size(), from + query.pageSize);
            result = new PoiResult(query, new ArrayList<>(hits.subList(from, to)), (hits.size() + query.pageSize - 1) / query.pageSize);
            code = SUCCESS;
        }
        PoiResult r = result;
        int c = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(r, c);
        });
    }

    /** A city is matched by name (with or without its "市"), city code or district code. */
    private static boolean inCity(PoiItem p, String city) {
        return city.isEmpty() || bare(p.getCityName()).equals(bare(city)) || city.equals(p.getCityCode()) || city.equals(p.getAdCode());
    }

    private static String bare(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** 0 exact title, 1 title prefix, 2 title contains, 3 address or district contains, 4 no match. */
    private static int rank(PoiItem p, String key) {
        String title = p.getTitle().toLowerCase(Locale.ROOT);
        if (title.equals(key)) return 0;
        if (title.startsWith(key)) return 1;
        if (title.contains(key)) return 2;
        return (p.getSnippet() + " " + p.getAdName()).toLowerCase(Locale.ROOT).contains(key) ? 3 : 4;
    }
}
