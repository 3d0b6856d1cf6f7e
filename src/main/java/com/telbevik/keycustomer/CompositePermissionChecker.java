/*
 * Reports permissions as granted only when both shared checkers agree. The secondary checker is
 * asked first, and because && short-circuits, the primary checker is never asked once the
 * secondary says no.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public final class CompositePermissionChecker implements PermissionCheckerApi {

    public static final PermissionCheckerApi
            primaryChecker = new PermissionChecker1(),
            secondaryChecker = new PermissionChecker2();

    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        return secondaryChecker.hasPermissions(context, permissions) &&
                primaryChecker.hasPermissions(context, permissions);
    }
}
