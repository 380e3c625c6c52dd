package raldevio.sinvar.teach.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Frees the bitmap an ImageView shows as its src.
 */
public class RecycleImageViewSrc {

    public static void recycleImageViewBitMap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Only a BitmapDrawable has a bitmap to free; other drawables are left as they are.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Detach first: the view may still be drawn while the activity closes.
            imageView.setImageDrawable(null);
            // Recycling frees the pixels for everything holding this bitmap, so no other view may
            // still show it.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
