/*
 * Base screen that lets subclasses add a fragment to a container view with one call.
 */
package raldevio.sinvar.teach.app.activities;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    protected void addFragment(int containerViewId, Fragment fragment) {
        // commit() schedules the add to run later rather than at once.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }
}
