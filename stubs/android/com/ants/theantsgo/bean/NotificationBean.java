// Stand-in for the maker's base library (com.ants.theantsgo): a push notification's data.
package com.ants.theantsgo.bean;

import java.io.Serializable;

public class NotificationBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public String type;
    public String url;
}
