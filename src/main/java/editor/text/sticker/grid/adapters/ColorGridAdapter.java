/*
 * Grid adapter showing one square swatch per ARGB colour in the array. Item ids are positions, and
 * getItem returns the colour boxed as an Integer.
 */
package editor.text.sticker.grid.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class ColorGridAdapter extends BaseAdapter {
    private final int[] colors;
    private final Context context;

    public ColorGridAdapter(int[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are. Size and colour are reset on every call, so
        // nothing carries over between positions.
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(context);
        }
        // The side defaults to 40 dp and is replaced by the grid's column width once that is
        // known, keeping each swatch square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            size = ((GridView) parent).getColumnWidth();
        }
        swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        swatch.setBackgroundColor(colors[position]);
        return swatch;
    }
}
