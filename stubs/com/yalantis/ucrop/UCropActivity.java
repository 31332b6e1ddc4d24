// Stand-in for uCrop's crop screen: crops the centred aspect-ratio rectangle without user interaction.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            Uri destination = crop(in);
            // Only the output Uri is returned here, whereas uCrop's result also carries the crop's
            // aspect ratio, pixel size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Throwable t) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
        }
        finish();
    }

    private Uri crop(Intent in) throws IOException {
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap bitmap;
        InputStream input = getContentResolver().openInputStream(source);
        try {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            input.close();
        }

        // Largest centred rectangle with the requested aspect ratio.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0f);
        float ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0f);
        int cropW = width;
        int cropH = height;
        if (ax > 0 && ay > 0) {
            // A source wider than the requested ratio has its width trimmed. 4000x3000 at 1:1
            // gives a 3000x3000 crop starting 500 px from the left.
            if (width * ay > height * ax) {
                cropW = Math.max(1, Math.min(width, Math.round(height * ax / ay)));
            } else {
                cropH = Math.max(1, Math.min(height, Math.round(width * ay / ax)));
            }
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (width - cropW) / 2, (height - cropH) / 2, cropW, cropH);

        // Scale down, keeping the ratio, to fit the max result size.
        int maxW = in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
        int maxH = in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
        float scale = 1f;
        if (maxW > 0) {
            scale = Math.min(scale, maxW / (float) cropW);
        }
        if (maxH > 0) {
            scale = Math.min(scale, maxH / (float) cropH);
        }
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(result,
                    Math.max(1, Math.round(cropW * scale)), Math.max(1, Math.round(cropH * scale)), true);
        }

        String formatName = in.getStringExtra(UCrop.EXTRA_FORMAT);
        Bitmap.CompressFormat format = formatName == null
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
        OutputStream output = getContentResolver().openOutputStream(destination);
        try {
            if (!result.compress(format, 90, output)) {
                throw new IOException("Cannot write image: " + destination);
            }
        } finally {
            output.close();
        }
        return destination;
    }
}
