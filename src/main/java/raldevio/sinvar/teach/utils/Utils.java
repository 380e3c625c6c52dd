/*
 * Static helpers that reach the running application through MyApplication.getInstance(), so they
 * work where no screen context is passed in. Settings are plain strings in one private preferences
 * file named teach. getRole reads the role saved there, so it reflects whatever was last stored
 * under role.
 */
package raldevio.sinvar.teach.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import raldevio.sinvar.teach.app.MyApplication;

/**
 * Static helpers: saved settings, the user's role, toasts, resources and small view chores.
 */
public class Utils {

    /**
     * Fetched on each call rather than cached; every read and write goes to the same file.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("teach", Context.MODE_PRIVATE);
    }

    public static String getDataFromSp(String key) {
        // A missing key returns the empty string, never null, so callers can call isEmpty()
        // directly.
        return sp().getString(key, "");
    }

    public static void saveDataInSP(String key, String value) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        sp().edit().putString(key, value).apply();
    }

    /**
     * The saved role of the logged-in user; 0 for a guest.
     */
    public static int getRole() {
        try {
            // An unsaved role reads as "", which fails to parse and gives 0; a saved "3" gives 3.
            return Integer.parseInt(getDataFromSp("role"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void shortToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(MyApplication.getInstance(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getInstance(), id);
    }

    public static View layoutInflater(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.5 is 15.0 +
        // 0.5 → 15, and 11 dp is 16.5 + 0.5 → 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Drawable changToRoundDrawable(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getInstance().getResources(), bitmap);
        // setCircular clips the bitmap to a circle fitted to its shorter side.
        drawable.setCircular(true);
        return drawable;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The value after a view's label, e.g. "男" from "性别:男".
     */
    public static String subTextViewString(TextView textView) {
        String text = textView.getText().toString();
        // With no colon, indexOf gives -1, so the whole text comes back: "男" stays "男".
        return text.substring(text.indexOf(":") + 1);
    }

    /** The text, or "" for a value the server left out. */
    public static String orEmpty(String string) {
        return string == null ? "" : string;
    }

    public static String getEditTextWord(TextView editText) {
        return editText.getText().toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
