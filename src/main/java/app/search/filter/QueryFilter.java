/*
 * Parcelable filter that describes itself for display and adds itself to a query builder.
 */
package app.search.filter;

import android.content.Context;
import android.os.Parcelable;

public interface QueryFilter extends Parcelable {
  String describe(Context context);
  NotificationQuery.Builder applyTo(NotificationQuery.Builder builder);
}
