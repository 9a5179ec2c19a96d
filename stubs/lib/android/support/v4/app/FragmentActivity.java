// Stand-in for support-v4's android.support.v4.app.FragmentActivity (Maven Central serves only r6/r7):
// the tree calls nothing of its own, so it is the platform Activity.
package android.support.v4.app;

import android.app.Activity;

/**
 * Has no getSupportFragmentManager, unlike the support library's class.
 */
public class FragmentActivity extends Activity {
}
