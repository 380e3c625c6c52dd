/*
 * Builds one explicit intent per call through a private helper and starts it, either plainly or
 * for a result. The two-argument form passes a null bundle.
 */
package raldevio.sinvar.teach.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens, handing on an optional bundle of extras.
 */
public class ActivitySwitcher {

    public static void pushDefault(Context context, Class<?> target) {
        pushDefault(context, target, null);
    }

    public static void pushDefault(Context context, Class<?> target, Bundle bundle) {
        context.startActivity(intent(context, target, bundle));
    }

    public static void pushForResultDefault(Activity activity, Class<?> target, int requestCode, Bundle bundle) {
        activity.startActivityForResult(intent(activity, target, bundle), requestCode);
    }

    private static Intent intent(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        // A null bundle adds no extras, so callers with nothing to pass may leave it out.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
