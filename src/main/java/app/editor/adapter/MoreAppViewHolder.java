/*
 * Holds the icon and name views of one more-app row, found by ID in the inflated view. The casts
 * throw if the layout uses other view types.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

public class MoreAppViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView nameView;

    public MoreAppViewHolder(MoreAppAdapter adapter, View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imgIcon);
        this.nameView = (TextView) view.findViewById(R.id.txtName);
    }
}
