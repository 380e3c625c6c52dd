// Stand-in for cn.lightsky.infiniteindicator.loader.ImageLoader: puts a page's picture into its ImageView.
package cn.lightsky.infiniteindicator.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void load(Context context, ImageView targetView, Object res);
}
