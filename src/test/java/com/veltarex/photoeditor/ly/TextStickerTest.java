/*
 * Robolectric tests of the text sticker screen. One test launches TextStickerActivity from the
 * photo editor's add-text button and styles the text through grids, a seek bar and shadow buttons.
 * It then passes the activity's result back so the editor shows a sticker. The other starts the
 * screen alone and checks that Done with no text is rejected.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.activities.OneImageEffectActivity;
import com.veltarex.photoeditor.ly.activities.TextStickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Styled text becomes a sticker in the editor that asked for it
public class TextStickerTest extends AppTest {

    /**
     * Takes a fresh item view for the position from the grid's adapter, passing null so no view is
     * reused, and clicks it with the position also used as the row id. The grid must already have
     * an adapter.
     */
    static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void styledTextBecomesSticker() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        editor.findViewById(R.id.dAddText).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The add-text request must use code 5555, and the text screen is built from that exact
        // intent.
        assertEquals(5555, request.requestCode);
        TextStickerActivity text = Robolectric.buildActivity(TextStickerActivity.class, request.intent).setup().get();

        EditText edit = text.findViewById(R.id.dEditText);
        edit.setText("Happy day");
        // Font 0, text colour 2 and background 3 are picked, each after switching to its tab. The
        // colours must equal the static textColors and bgColors entries at those indexes, and the
        // background must be a ColorDrawable.
        pick(text.findViewById(R.id.dFontGridView), 0);
        text.findViewById(R.id.dColor).performClick();
        pick(text.findViewById(R.id.dTextColorGridView), 2);
        assertEquals(TextStickerActivity.textColors[2], edit.getCurrentTextColor());
        text.findViewById(R.id.dBg).performClick();
        pick(text.findViewById(R.id.dTextBgGridView), 3);
        assertEquals(TextStickerActivity.bgColors[3], ((ColorDrawable) edit.getBackground()).getColor());
        ((SeekBar) text.findViewById(R.id.dOpacitySeekbar)).setProgress(128);
        assertEquals(128 / 255f, edit.getAlpha(), 0.01);
        text.findViewById(R.id.dShadow).performClick();
        // In the shadow tab, yes must set a black shadow and no must bring the radius back to 0.
        text.findViewById(R.id.dYes).performClick();
        assertEquals(Color.BLACK, edit.getShadowColor());
        text.findViewById(R.id.dNo).performClick();
        assertEquals(0f, edit.getShadowRadius(), 0);

        ShadowLooper.idleMainLooper();
        // After the looper is idled, Done must finish the screen and leave a non-empty bitmap in
        // the static resultBitmap.
        text.findViewById(R.id.dDone).performClick();
        assertTrue(text.isFinishing());
        assertNotEquals(0, TextStickerActivity.resultBitmap.getWidth());
        // Handing the text screen's result code and intent to the editor must place a sticker view
        // first in its container.
        shadowOf(editor).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertTrue(((FrameLayout) editor.findViewById(R.id.dContainer)).getChildAt(0) instanceof ClgSingleFingerView);
    }

    @Test
    public void emptyTextIsRefused() {
        // Started with no intent and with nothing typed, the screen must answer Done with the
        // toast, stay open, and keep the default RESULT_CANCELED.
        TextStickerActivity text = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        text.findViewById(R.id.dDone).performClick();
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
    }
}
