/*
 * Decodes image files at a path into Bitmaps through a lazily created singleton whose flag decides
 * how decodeFile reads the file. decode passes that flag along and turns any exception into null.
 */
package com.veltarex.photoeditor.ly.Utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltarex.photoeditor.ly.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetBitmapLoader {

    private static AssetBitmapLoader instance;

    public String encryptedFlag;

    private AssetBitmapLoader(Context context) {
        // String.valueOf of a Boolean always yields "true" or "false", never null, so decode
        // always takes the byte-array path of decodeFile.
        encryptedFlag = String.valueOf(Boolean.valueOf(context.getString(R.string.asset_encrypted)));
    }

    public static AssetBitmapLoader getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null) {
            instance = new AssetBitmapLoader(context);
        }
        return instance;
    }

    public Bitmap decode(String pathName, BitmapFactory.Options options) {
        try {
            return decodeFile(pathName, options, encryptedFlag);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeFile(String pathName, BitmapFactory.Options options, String encrypted) throws FileNotFoundException {
        // A null flag streams the file straight into BitmapFactory and ignores options; any
        // non-null value, "false" included, reads the whole file and decodes the bytes as they
        // are.
        if (encrypted == null) {
            return BitmapFactory.decodeStream(new FileInputStream(new File(pathName)));
        }

        byte[] bytes;

        try {
            FileInputStream fileInputStream = new FileInputStream(new File(pathName));

            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    bytes = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // With bytes null, bytes.length below throws NullPointerException, which the next
            // catch turns into a null result.
            bytes = null;
        }
        try {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
