// Stand-in for the push SDK's CPushMessage: a pushed message's title and content.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title, content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
