package com.veltarex.photoeditor.ly.Utill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// An image button that writes its content description over its image, so a plain shape still says what it does
public class LabelImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needs a content description, because toString on null throws.
        String text = getContentDescription().toString();
        // 12sp, smaller where the word is wider than the button
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Shrinks the text to fit 80% of the width; for example, with a 120 px view and 150 px of
        // text, room is 96 and the size is scaled by 0.64.
        float room = getWidth() * 0.8f;
        float width = paint.measureText(text);
        if (width > room) {
            paint.setTextSize(paint.getTextSize() * room / width);
        }
        // ascent is negative, so this baseline centres the text vertically.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
