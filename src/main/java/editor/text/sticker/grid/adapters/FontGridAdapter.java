/*
 * Grid adapter previewing fonts. Each cell shows the same sample text in the typeface loaded from
 * one asset path, in white at 20 sp, centred in a full-width row 48 dp high.
 */
package editor.text.sticker.grid.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontGridAdapter extends BaseAdapter {
    private static final String SAMPLE = "Abc";

    private final String[] fontPaths;
    private final Context context;

    public FontGridAdapter(String[] fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a recycled TextView is reused; any other view gets a new one.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // Size, gravity and colour are set only on new views, since reused ones keep them.
            // Text and typeface change per position, so they are set below.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTextColor(Color.WHITE);
        }
        textView.setText(SAMPLE);
        // The typeface is loaded from assets each time a cell is bound. A path missing from the
        // assets makes createFromAsset throw.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        return textView;
    }
}
