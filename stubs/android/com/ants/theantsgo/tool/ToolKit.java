// Stand-in for the maker's base library (com.ants.theantsgo): unit conversion.
package com.ants.theantsgo.tool;

import android.content.Context;

public class ToolKit {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
