package raldevio.sinvar.teach.widget;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cn.lightsky.infiniteindicator.loader.ImageLoader;

/**
 * Loads an advert page's picture URL into the banner's ImageView with Picasso.
 */
public class UILoader implements ImageLoader {

    @Override
    public void load(Context context, ImageView targetView, Object res) {
        // res must be a String URL, since anything else fails the cast. fit() waits until the view
        // has a size and centerCrop fills it.
        Picasso.with(context).load((String) res).fit().centerCrop().into(targetView);
    }
}
