package raldevio.sinvar.teach.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures to be uploaded in the app's cache directory.
 */
public class FileUtil {

    /**
     * Writes the bitmap as a JPEG named fileName and returns the file's path, or null if it could not be written.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        // Saving again under the same fileName overwrites the earlier picture.
        File file = new File(context.getCacheDir(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 gives the least loss and the largest file; JPEG keeps no alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
