// Stand-in for the maker's base library (com.ants.theantsgo): format checks.
package com.ants.theantsgo.tool;

public class RegexUtils {
    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
