/*
 * Receives push notification events from the io.rong push library and only logs their payload.
 * Both handlers return false, which leaves the library to carry out its own handling of the
 * notification.
 */
package com.brarebex.driftbottle.activity.chat;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import app.utils.DebugLogger;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        DebugLogger.INSTANCE.print("rongyun：onNotificationMessageArrived：pushNotificationMessage = " + pushNotificationMessage.getPushData());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Same logging as on arrival, but for the click event.
        DebugLogger.INSTANCE.print("rongyun：onNotificationMessageClicked：pushNotificationMessage = " + pushNotificationMessage.getPushData());
        return false;
    }
}
