// Stand-in for RongCloud push io.rong.push.notification.PushNotificationMessage: a push notification's payload.
package io.rong.push.notification;

/**
 * Unlike the SDK class, only pushData has a getter.
 */
public class PushNotificationMessage {
    private String pushData;
    private String pushContent;
    private String targetId;

    public String getPushData() { return pushData; }

    public void setPushData(String pushData) { this.pushData = pushData; }

    public void setPushContent(String pushContent) { this.pushContent = pushContent; }

    public void setTargetId(String targetId) { this.targetId = targetId; }
}
