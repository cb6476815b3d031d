// Stand-in for a received Firebase push message: its notification part is the "title" and "body"
// of the Bundle it is built from.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    public RemoteMessage(String title, String body) {
        this(new Bundle());
        data.putString("title", title);
        data.putString("body", body);
    }

    /** Null when the message has neither a title nor a body. */
    public Notification getNotification() {
        String title = data.getString("title");
        String body = data.getString("body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
