package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.activities.OneImageEffectActivity;
import com.veltarex.photoeditor.ly.activities.ShareVideoActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

// J2 photo to animated video, and the editor's tabs (J4, J5, J7, J10, J16)
public class PhotoEditorTest extends AppTest {

    @Test
    public void photoBecomesTenSecondVideo() throws Exception {
        grantStorage();
        File photo = media(new File(AppStorage.rootDir, "DCIM/photo.jpg"), "-f", "lavfi", "-i", "testsrc=size=640x480", "-frames:v", "1");
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.dSingleImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        OneImageEffectActivity editor = follow(OneImageEffectActivity.class);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(editor.getIntent().getStringExtra("processedImagePath"), size);
        assertEquals(480, size.outWidth);
        assertEquals(480, size.outHeight);

        idleUntil("the default music", () -> MyApplication.getInstance().getImageLoader() != null && MyApplication.getInstance().getImageLoader().duration == 3000);
        assertEquals(View.GONE, editor.findViewById(R.id.dTextAdvertisment).getVisibility());
        editor.findViewById(R.id.dDone).performClick();
        ShareVideoActivity share = follow(ShareVideoActivity.class);
        File video = new File(share.getIntent().getStringExtra("filepath"));
        assertEquals(new File(AppStorage.rootDir, "Wedding Video Editor"), video.getParentFile());
        assertTrue(video.getName().startsWith("WeddingEffectVideo"));
        assertEquals(10.0, Double.parseDouble(probe(video, "format=duration")), 0.5);
        assertEquals("video,audio", probe(video, "stream=codec_type"));
    }
}
