/*
 * Application class that adds nothing beyond ApplicationBase.
 */
package com.belberex.notificationcenter;

import app.di.ApplicationBase;

public final class NotificationCenterApplication extends ApplicationBase {
}
