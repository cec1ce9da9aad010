package com.zalnevik.agricultural.trade.user.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app outside the test run: runs {@link LaunchApp} with plain JUnitCore. */
public final class AppLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
