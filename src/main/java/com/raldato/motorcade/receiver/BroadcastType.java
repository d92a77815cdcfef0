package com.raldato.motorcade.receiver;

/**
 * Action strings for the app's broadcasts; they are sent through LocalBroadcastManager, so they
 * stay inside this app.
 */
public class BroadcastType {
    /**
     * 有新的消息通知时发送广播
     */
    public static final String NEW_MESSAGE_BROADCAST="com.raldato.motorcade.new_message_broadcast";
    /**
     * 有新的报警通知时发送广播
     */
    public static final String NEW_WARNING_MESSAGE_BROADCAST="com.raldato.motorcade.new_warning_message_broadcast";
    /**
     * 有告警被用户点击处理过
     */
    public static final String UPDATE_WARNING_STATUS_BROADCAST="com.raldato.motorcade.update_warning_status_broadcast";
}
