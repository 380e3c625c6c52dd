/*
 * Centred dialog that displays an avatar image from a URL at full screen width. The URL comes in
 * through the constructor and is read once in onCreate, which installs the layout, sizes the
 * window and then has Picasso load the image with memory and network caching disabled, showing a
 * placeholder until it arrives. The constructor taking a cancelable flag and cancel listener sets
 * no URL, so avatarUrl stays null for dialogs built that way.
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
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import raldevio.sinvar.teach.R;

public class BigAvatarShowDialog extends Dialog {
    private String avatarUrl;
    private Context context;


    public BigAvatarShowDialog(Context context,String avatarUrl) {
        super(context);
        this.context=context;
        this.avatarUrl=avatarUrl;
    }

    public BigAvatarShowDialog(Context context, int themeResId,String avatarUrl) {
        super(context, themeResId);
        this.context=context;
        this.avatarUrl=avatarUrl;
    }

    /**
     * Leaves avatarUrl null, and nothing in this class sets it afterwards.
     */
    public BigAvatarShowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout=layoutInflater.inflate(R.layout.activity_big_avatar,null);

        ImageView imageView= (ImageView) layout.findViewById(R.id.avatar);

        setContentView(layout);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // Full width and content height with centre gravity place the image across the middle of
        // the screen; alpha 0.9 makes the window slightly translucent.
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha=0.9f;

        // The load runs after setContentView; fit() makes Picasso wait until the ImageView has
        // been measured and then resizes the image to it, bypassing every cache so a fresh copy is
        // fetched each time.
        Picasso
                .with(context)
                .load(avatarUrl)
                .placeholder(R.drawable.me_placeholder)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .fit()
                .into(imageView);

    }
}
