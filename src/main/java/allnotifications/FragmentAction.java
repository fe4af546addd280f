package allnotifications;

/**
 * Single-method callback that is handed the AllNotificationsFragment to act on.
 */
public interface FragmentAction {
    void apply(AllNotificationsFragment allNotificationsFragment);
}
