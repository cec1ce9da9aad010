// Stand-in for the maker's base library (com.ants.theantsgo): a push notification opened from an activity's data (the app only declares a field of it).
package com.ants.theantsgo.bean;

public class NotificationActivityBean {
}
