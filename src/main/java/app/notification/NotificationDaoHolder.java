package app.notification;

/**
 * Holds the single dao reference handed in by the caller.
 */
public final class NotificationDaoHolder {
    public final NotificationDao notificationDao;

    public NotificationDaoHolder(NotificationDao dao) {
        super();
        this.notificationDao = dao;
    }
}
