package app.notification;

/**
 * Holds the app's NotificationDao; the view models and the paging source reach the DAO through it.
 */
public final class NotificationDaoHolder {
    public final NotificationDao notificationDao;

    public NotificationDaoHolder(NotificationDao dao) {
        super();
        this.notificationDao = dao;
    }
}
