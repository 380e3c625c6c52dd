package raldevio.sinvar.teach.app;

import android.app.Application;

/**
 * The application object; gives the static helpers a process-wide context.
 */
public class MyApplication extends Application {

    /**
     * Set only in onCreate, so getInstance returns null until this object has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
