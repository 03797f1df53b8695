// Stand-in for the support library's PermissionChecker, which the grantor library calls to test a
// permission. The support library is served, but its resources clash with AndroidX's twins of the same
// names, so it can't build beside AndroidX: only that member, handed on to AndroidX's twin.
package android.support.v4.content;

import android.content.Context;

/**
 * Unlike the support class, this one declares none of the PERMISSION_* result constants.
 */
public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
