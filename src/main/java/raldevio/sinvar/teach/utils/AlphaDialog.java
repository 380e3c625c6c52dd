/*
 * Loading dialog that shows an animated image with an optional message, centred, and ignores the
 * back key. creatDialog builds the instance with the AlphaDialog theme and progress layout and
 * stores it in a static field. onWindowFocusChanged and setMessage act on that static instance
 * rather than on this, so they touch whichever dialog creatDialog made last. The animation starts
 * whenever window focus changes, by setting the given drawable as the image background and
 * starting it.
 */
package raldevio.sinvar.teach.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import raldevio.sinvar.teach.R;

public class AlphaDialog extends Dialog {

	/**
	 * Most recent dialog built by creatDialog, shared across all instances.
	 */
	private static AlphaDialog alphaDialog = null;
	private Context context = null;
	/**
	 * Drawable resource id for the animation; 0 keeps the background the layout already gives the
	 * image.
	 */
	private int anim = 0;

	public AlphaDialog(Context context) {
		super(context);
		this.context = context;
	}

	public AlphaDialog(Context context, int theme, int anim) {
		super(context, theme);
		this.anim = anim;
	}

	/**
	 * @param anim 动画文件
	 */
	public static AlphaDialog creatDialog(Context context, int anim) {
		alphaDialog = new AlphaDialog(context, R.style.AlphaDialog, anim);
		alphaDialog.setContentView(R.layout.comm_progress_dialog);
		alphaDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return alphaDialog;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (alphaDialog != null) {
			ImageView imageView = (ImageView) alphaDialog
					.findViewById(R.id.iv_loading);
			if(0 != anim){
				imageView.setBackgroundResource(anim);
			}
			// The cast needs the background to be an AnimationDrawable, either from anim or from
			// the layout.
			AnimationDrawable animationDrawable = (AnimationDrawable) imageView
					.getBackground();
			animationDrawable.start();
		}
	}

	public  AlphaDialog setTitile(String strTitle) {
		return alphaDialog;
	}

	/**
	 * 设置进度条提示文本
	 */
	public AlphaDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) alphaDialog.findViewById(R.id.tv_loading_msg);
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}
		return alphaDialog;
	}

	/**
	 * 屏蔽回退按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the dialog cannot be closed with it; other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
