// Stand-in for the maker's base library (com.ants.theantsgo): constants the app and the library read.
package com.ants.theantsgo.config;

public class Settings {
    /** Key of the server code in the OnError map. */
    public static final String CODE = "code";
    /** Key of the server message in the OnError map. */
    public static final String MSG = "msg";
    public static final int SUCCESS_CODE = 200;
    public static int displayWidth;
}
