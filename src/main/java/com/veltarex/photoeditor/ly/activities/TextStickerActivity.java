/*
 * Lets the user type text, style it through the font, colour, background, opacity and shadow
 * panels, and return the result as a bitmap. onCreate loads the colour arrays and asset fonts,
 * binds them to grids with item listeners, and opens on the font panel. onClick switches panels
 * through showPanel, which keeps exactly one panel visible. Done renders the text layout into the
 * static resultBitmap and finishes with RESULT_OK.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.veltarex.photoeditor.ly.R;

import java.io.IOException;

import editor.text.sticker.grid.adapters.BgGridAdapter;
import editor.text.sticker.grid.adapters.ColorGridAdapter;
import editor.text.sticker.grid.adapters.FontGridAdapter;

public class TextStickerActivity extends AppCompatActivity implements OnClickListener {

    /**
     * Filled from the textcolorarray resource each time onCreate runs; a static field, so it
     * outlives any single instance.
     */
    public static int[] textColors;
    public static int[] bgColors;

    LinearLayout colorLayout, fontsLayout, opacityLayout, shadowLayout, bgLayout, editTextLayout;
    GridView colorGridView, fontGridView, bgGridView;

    EditText editText;
    ImageView doneView;

    Context context;
    ProgressDialog progressDialog;

    /**
     * Holds the last rendered sticker after the activity finishes.
     */
    public static Bitmap resultBitmap;

    String[] fontPaths;

    SeekBar opacitySeekBar;

    int index;
    ProgressBar progressBar;

    Button yesButton;
    Button noButton;

    @Override
    public void onClick(View v) {

        // Any click first closes the soft keyboard so it does not cover the panel being opened.
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        switch (v.getId()) {
            case R.id.dFont:
                showPanel(fontsLayout);
                break;

            case R.id.dColor:
                showPanel(colorLayout);
                break;
            case R.id.dBg:
                showPanel(bgLayout);
                break;

            case R.id.dOpacity:
                showPanel(opacityLayout);
                break;

            case R.id.dShadow:
                showPanel(shadowLayout);

                // The yes and no listeners are replaced each time the shadow panel opens, each
                // built with this activity.
                yesButton.setOnClickListener(new TextStickerShadowListener(this));
                noButton.setOnClickListener(new ShadowResetClickListener(this));

                break;
            case R.id.dDone:

                InputMethodManager im=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

                View v1 = getCurrentFocus();

                // With nothing focused, a throwaway View stands in so getWindowToken is not called
                // on null.
                if (v1 == null)
                    v1 = new View(TextStickerActivity.this);

                if (im != null)
                    im.hideSoftInputFromWindow(v1.getWindowToken(), 0);

                // With empty text only a toast is shown; control then reaches the default case and
                // the activity stays open.
                if (editText.length() == 0) {
                    Toast.makeText(TextStickerActivity.this, "Please Enter Some Text",
                            Toast.LENGTH_SHORT).show();

                } else {
                    // The progress bar replaces the done button while rendering; onResume swaps
                    // them back.
                    doneView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Hiding the cursor and clearing focus before drawing keeps the caret out of
                    // the captured image.
                    editText.setCursorVisible(false);
                    editText.clearFocus();
                    View stickerView = editTextLayout;
                    Bitmap bmp;

                    InputMethodManager imm1 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

                    View v2 = getCurrentFocus();

                    if (v2 == null)
                        v2 = new View(TextStickerActivity.this);

                    if (imm1 != null)
                        imm1.hideSoftInputFromWindow(v2.getWindowToken(), 0);

                    // Render the styled text layout into a bitmap that the caller picks up
                    bmp = Bitmap.createBitmap(stickerView.getWidth(),
                            stickerView.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(bmp);

                    stickerView.draw(canvas);

                    resultBitmap = bmp;

                    setResult(RESULT_OK);

                    finish();

                    break;
                }

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);

        context = this;

        ((ImageView) findViewById(R.id.dBack)).setOnClickListener(new TextStickerCloseListener(this));

        progressBar = findViewById(R.id.dProgressBar);
        progressBar.setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.dFont)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dColor)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dShadow)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dBg)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dOpacity)).setOnClickListener(this);
        doneView = findViewById(R.id.dDone);
        doneView.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        // getColor(i, 0) yields 0 for an entry that has no colour; recycle returns the TypedArray
        // once its values are copied out.
        TypedArray colors = getApplication().getResources().obtainTypedArray(
                R.array.textcolorarray);

        textColors = new int[colors.length()];
        for (int i = 0; i < colors.length(); i++) {
            textColors[i] = colors.getColor(i, 0);
        }
        colors.recycle();
        TypedArray textbgr = getApplication().getResources().obtainTypedArray(
                R.array.textcolorbgarray);

        bgColors = new int[textbgr.length()];
        for (int i = 0; i < textbgr.length(); i++) {
            bgColors[i] = textbgr.getColor(i, 0);
        }
        textbgr.recycle();

        editTextLayout = findViewById(R.id.dEditTextLayout);
        fontsLayout = (LinearLayout) findViewById(R.id.dFontsLayout);
        colorLayout = (LinearLayout) findViewById(R.id.dTextColorLayout);
        opacityLayout = (LinearLayout) findViewById(R.id.dTextOpacityLayout);
        shadowLayout = (LinearLayout) findViewById(R.id.dShadowLayout);
        bgLayout = (LinearLayout) findViewById(R.id.dTextBgLayout);

        fontGridView = (GridView) findViewById(R.id.dFontGridView);
        colorGridView = (GridView) findViewById(R.id.dTextColorGridView);
        bgGridView = (GridView) findViewById(R.id.dTextBgGridView);

        editText = findViewById(R.id.dEditText);
        // Focuses the input and asks for the keyboard so typing can start at once.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        opacitySeekBar = findViewById(R.id.dOpacitySeekbar);

        // The change listener is attached only near the end of onCreate, so this starting value is
        // not reported to it.
        opacitySeekBar.setProgress(255);

        try {
            // list returns bare names; prefixing "fonts/" turns each into an asset path, so a.ttf
            // becomes fonts/a.ttf. On IOException the font grid is left without an adapter.
            fontPaths = getAssets().list("fonts");

            if (fontPaths != null) {
                for (int i = 0; i < fontPaths.length; i++) {
                    fontPaths[i] = "fonts/" + fontPaths[i];
                }

                fontGridView.setAdapter(new FontGridAdapter(fontPaths, this));

                fontGridView.setOnItemClickListener(new TextStickerFontListener(this));

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (textColors != null) {
            colorGridView.setAdapter(new ColorGridAdapter(textColors, this));

            colorGridView.setOnItemClickListener(new TextStickerColorListener(this));
        }

        if (bgColors != null) {
            bgGridView.setAdapter(new BgGridAdapter(bgColors, this));
            bgGridView.setOnItemClickListener(new TextStickerBackgroundListener(this));
        }

        // Starts with the font panel open and the other four hidden.
        showPanel(fontsLayout);

        opacitySeekBar.setOnSeekBarChangeListener(new TextStickerAlphaListener(this));

        // Looked up here, before any click can reach onClick, because the shadow case attaches
        // listeners to them.
        yesButton = (Button) findViewById(R.id.dYes);
        noButton = (Button) findViewById(R.id.dNo);

    }

    // Hides every option panel, then shows the given one
    private void showPanel(LinearLayout mainPanel) {

        colorLayout.setVisibility(View.GONE);
        fontsLayout.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        mainPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the done button and hides the progress bar, undoing the state the done action
        // sets before rendering.
        if (progressBar != null && doneView != null) {
            progressBar.setVisibility(View.GONE);
            doneView.setVisibility(View.VISIBLE);
        }
    }
}
