// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a received push event.
package io.selvedex.sdk.ui.push.models;

public class PushEvent {
    public final int eventId;
    public final long notificationTime;

    public PushEvent(int eventId, long notificationTime) {
        this.eventId = eventId;
        this.notificationTime = notificationTime;
    }
}
