/*
 * Looks up the four views of one adapter_frame row. FrameAdapter switches noneView and contentView
 * on each bind and shows checkView only on the selected row.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    ImageView checkView;
    RelativeLayout contentView;
    LinearLayout noneView;

    public FrameViewHolder(FrameAdapter adapter, View view) {
        super(view);
        // These casts assume the inflated layout holds views of these types under these IDs; a
        // different type throws ClassCastException.
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.checkView = (ImageView) view.findViewById(R.id.imgCheck);
        this.contentView = (RelativeLayout) view.findViewById(R.id.relContent);
        this.noneView = (LinearLayout) view.findViewById(R.id.llNone);
    }
}
