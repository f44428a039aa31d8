package ads.notification;

/**
 * 通知栏样式：大图或小图
 */
public enum  NotificationStyle {

    // 大图通知栏
    NOTIFICATION_BIG,
    // 小图通知栏
    NOTIFICATION_SMALL
}
