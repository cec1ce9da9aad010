// Stand-in for the maker's base library (com.ants.theantsgo): the stack of live activities.
package com.ants.theantsgo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Finishes every tracked activity whose class is not in keep. */
    public void killOtherActivity(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity a : new ArrayList<>(activities)) {
            if (!kept.contains(a.getClass())) a.finish();
        }
    }
}
