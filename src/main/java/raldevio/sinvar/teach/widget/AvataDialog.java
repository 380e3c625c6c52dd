/*
 * Bottom dialog for choosing a new avatar: it shows the current avatar large and offers camera,
 * album and cancel buttons, each forwarding its click to a listener the caller registers.
 * setAvatarUrl must be called before the dialog is first shown, because onCreate reads avatarUrl
 * once to start the image load. The click handlers instead read the listener fields at click time,
 * so listeners can be set before or after showing, and a null one makes that click do nothing. The
 * layout is inflated by hand and the window is then sized to full width.
 */
package raldevio.sinvar.teach.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import raldevio.sinvar.teach.R;

public class AvataDialog extends Dialog{
    private Context context;
    private Button camera;
    private Button album;
    private Button cancle;
    private onCameraClickLister onCameraClickLister;
    private onAlbumClickListern onAlbumClickListern;
    private onCanclelickListern onCanclelickListern;
    private ImageView avatarBig;
    /**
     * Read only in onCreate; setting it after the dialog is created does not reload the image.
     */
    private String avatarUrl;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public AvataDialog(Context context) {
        super(context);
        this.context=context;
    }

    public AvataDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public AvataDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout=layoutInflater.inflate(R.layout.avatar_from_dialog,null);
        camera= (Button) layout.findViewById(R.id.from_camera);
        avatarBig= (ImageView) layout.findViewById(R.id.avatar_big);
        // Both memory and network caching are turned off, so every creation fetches the image
        // again instead of reusing a cached copy; the placeholder shows until it arrives and fit()
        // scales it to the view's measured size.
        Picasso
                .with(context)
                .load(avatarUrl)
                .placeholder(R.drawable.me_placeholder)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .fit()
                .into(avatarBig);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCameraClickLister!=null){
                    onCameraClickLister.onCameraClick();
                }
            }
        });
        album= (Button) layout.findViewById(R.id.form_album);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAlbumClickListern!=null){
                    onAlbumClickListern.onAlbumClick();
                }
            }
        });
        album= (Button) layout.findViewById(R.id.cancel);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only calls the listener; the dialog does not dismiss itself, so the
                // listener has to do that.
                if (onCanclelickListern!=null){
                    onCanclelickListern.onCancleClick();
                }
            }
        });

        // The layout is installed on the window before its gravity and attributes are adjusted
        // below.
        getWindow().setContentView(layout);

        Window dialogWindow= getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // The attributes object is edited in place: MATCH_PARENT width with bottom gravity spans
        // the screen's bottom edge, WRAP_CONTENT keeps the height to the buttons and image, and
        // alpha 0.9 makes the whole window slightly see-through.
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha=0.9f;
    }


    /**
     * Three single-method callbacks, one per button, each taking no arguments.
     */
    public interface onCameraClickLister{
        void onCameraClick();
    }

    public interface onAlbumClickListern{
        void onAlbumClick();
    }

    public interface onCanclelickListern{
        void onCancleClick();
    }

    public void setOnCameraClickLister(AvataDialog.onCameraClickLister onCameraClickLister) {
        this.onCameraClickLister = onCameraClickLister;
    }

    public void setOnAlbumClickListern(AvataDialog.onAlbumClickListern onAlbumClickListern) {
        this.onAlbumClickListern = onAlbumClickListern;
    }

    public void setOnCanclelickListern(AvataDialog.onCanclelickListern onCanclelickListern) {
        this.onCanclelickListern = onCanclelickListern;
    }
}
