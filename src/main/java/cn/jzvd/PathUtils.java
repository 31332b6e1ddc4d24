package cn.jzvd;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The app's own path helpers
public class PathUtils {
    // ffmpeg input pattern of the numbered frames of the chosen theme
    public static String themeFramePattern;

    // A new file in the creations folder for an exported video
    public static String newVideoPath(Context context) {
        // Created when needed; an existing folder is kept as it is.
        File dir = new File(AppStorage.rootDir, "Wedding Video Editor");
        dir.mkdirs();
        // The timestamp has one-second resolution, so two exports in the same second get the same
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return new File(dir, "WeddingEffectVideo" + timeStamp + ".mp4").getAbsolutePath();
    }

    // The file path behind a picked file or media Uri
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // A file Uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            throw new URISyntaxException(uri.toString(), "Not a file or content Uri");
        }
        // A content Uri is resolved through its _data column; the result is null when there is no
        // cursor or no row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed on every path, including when reading fails.
            cursor.close();
        }
    }

    // The folder the theme zips unpack into
    public static String themesDir(Context context) {
        // Inside the app's private files directory.
        File dir = new File(context.getFilesDir(), "Theme_Zip");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
