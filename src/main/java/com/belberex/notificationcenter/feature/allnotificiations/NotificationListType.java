/*
 * Two constants; their ordinals follow declaration order: ALL_NOTIFICATIONS is 0 and
 * ARCHIVED_NOTIFICATIONS is 1.
 */
package com.belberex.notificationcenter.feature.allnotificiations;

/**
 * Which list the notification screen shows: the stored notifications, or the archived ones
 * (is_favorite set).
 */
public enum NotificationListType {
    ALL_NOTIFICATIONS,
    ARCHIVED_NOTIFICATIONS
}
