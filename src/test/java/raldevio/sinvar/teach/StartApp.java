package raldevio.sinvar.teach;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import raldevio.sinvar.teach.app.activities.FirstPageActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the launcher activity on the stub server, its own flow followed from screen
 * to screen until it rests, then a picture of the screen in front (target/screen.png) and its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity front = launch(FirstPageActivity.class);
        long restUntil = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < restUntil) {
            waitFor(() -> true);
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                // Only the newest started screen is followed, and the one it replaces is not
                // finished. The intent must name its class, because an implicit intent has no
                // component.
                front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                restUntil = System.currentTimeMillis() + 3000;
            }
        }
        View view = front.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so the front screen must have been laid out
        // by now.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen in front: " + front.getClass().getName() + " (picture: target/screen.png)");
    }
}
