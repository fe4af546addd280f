package allnotifications;

/**
 * Single-method callback that is handed the AllNotificationsFragment to act on.
 */
public interface FragmentAction {
    void perform(AllNotificationsFragment allNotificationsFragment);
}
