// Stand-in for the support library's ActivityCompat, whose requestPermissions the grantor library
// calls (the support library can't build beside AndroidX; see PermissionChecker): AndroidX's twin.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
