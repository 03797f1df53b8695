// Stand-in for the support library's PermissionChecker (com.android.support, not served by any registry),
// which the grantor library calls to test a permission: only that member, handed on to AndroidX's twin.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
