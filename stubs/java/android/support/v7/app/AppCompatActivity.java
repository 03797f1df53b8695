// Stand-in for the support library's AppCompatActivity, the base of the grantor library's
// PermissionActivity (the support library can't build beside AndroidX; see PermissionChecker):
// AndroidX's twin.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
