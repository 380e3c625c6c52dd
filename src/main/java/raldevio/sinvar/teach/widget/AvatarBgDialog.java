/*
 * Bottom dialog with one change-background button whose click is passed to a listener set by the
 * caller. onCreate inflates the layout, wires the button, installs the view, then sizes the window
 * to full width, content height and 0.9 alpha so it sits as a strip along the bottom edge.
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

import raldevio.sinvar.teach.R;

public class AvatarBgDialog extends Dialog {
    private Button changeBtn;
    private Context context;

    /**
     * The click handler calls this without a null check, so setOnChangeClickListener must run
     * before the user can press the button.
     */
    private onChangeClickListener onChangeClickListener;

    public void setOnChangeClickListener(AvatarBgDialog.onChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }


    public AvatarBgDialog(Context context) {
        super(context);
        this.context=context;
    }

    public AvatarBgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public AvatarBgDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout=layoutInflater.inflate(R.layout.avatar_bg_dialog,null);

        // The button is found in the freshly inflated layout, before that layout becomes the
        // content view.
        changeBtn= (Button) layout.findViewById(R.id.change_bg);
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeClickListener.onChangeClick();
            }
        });

        // Content is set before the window attributes are read and changed below.
        setContentView(layout);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // MATCH_PARENT width plus bottom gravity stretches the dialog across the screen bottom;
        // WRAP_CONTENT keeps its height to the button, and alpha 0.9 lets the screen behind show
        // through slightly.
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha=0.9f;
    }

    public interface onChangeClickListener{
        void onChangeClick();
    }
}
