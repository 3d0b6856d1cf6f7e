/*
 * Holds a permission name and a flag saying whether to request it when it has not been granted.
 * Equality, hashing and the text form all use both fields.
 */
package com.telbevik.keycustomer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestInfo {

    public String permission;
    public boolean requestIfNotGranted;

    public final String getPermission() {
        return permission;
    }

    public final boolean getRequestIfNotGranted() {
        return requestIfNotGranted;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PermissionRequestInfo) {
                PermissionRequestInfo other = (PermissionRequestInfo) o;
                // Intrinsics.areEqual counts two null permissions as equal, so such objects match
                // when their flags match.
                if (Intrinsics.areEqual(this.permission, other.permission) && this.requestIfNotGranted == other.requestIfNotGranted) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String permission = this.permission;
        // For example, a null permission with the flag true hashes to 0 * 31 + 1 = 1.
        int result = (permission != null ? permission.hashCode() : 0) * 31;
        boolean flag = this.requestIfNotGranted;

        return result + (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PermissionRequestInfo(permission=" + this.permission + ", requestIfNotGranted=" + this.requestIfNotGranted + ")";
    }
}
