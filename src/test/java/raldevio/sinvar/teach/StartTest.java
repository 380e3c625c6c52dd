/*
 * Checks what happens when the app starts against the test server. A saved login is followed from
 * FirstPageActivity to MainActivity, with a right password setting the stored role and a wrong one
 * still reaching home as role 0. The home carousel fills from the server's adverts.
 */
package raldevio.sinvar.teach;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;

import raldevio.sinvar.teach.app.activities.FirstPageActivity;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.utils.Utils;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestCase {

    @Test
    public void savedLoginOpensHomeWithRole() {
        saveLogin("13800000003", "123456");
        follow(launch(FirstPageActivity.class), MainActivity.class);
        // The automatic login must have stored this account's role before MainActivity opens.
        assertEquals(3, Utils.getRole());
    }

    @Test
    public void failedLoginStillOpensHomeAsGuest() {
        saveLogin("13800000003", "wrong");
        follow(launch(FirstPageActivity.class), MainActivity.class);
        // A failed login must not block the start, and the role stays 0.
        assertEquals(0, Utils.getRole());
    }

    @Test
    public void homeCarouselShowsTheServersAdverts() {
        MainActivity main = launch(MainActivity.class);
        // The view at infinite_anim_circle must hold its ViewPager as child 0, or this cast fails.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.infinite_anim_circle)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getCount() == 3); // the seed's adverts at position 1
        // A BitmapDrawable in the first page shows the advert picture was actually loaded, not
        // just that the pages were counted.
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }
}
