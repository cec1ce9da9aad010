// Stand-in for the maker's base library (com.ants.theantsgo): list helpers.
package com.ants.theantsgo.tool;

import java.util.Collection;
import java.util.List;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The elements joined with ",", or "" for null or empty. */
    public static String join(List<?> list) {
        if (isEmpty(list)) return "";
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            if (sb.length() > 0) sb.append(',');
            sb.append(o);
        }
        return sb.toString();
    }
}
