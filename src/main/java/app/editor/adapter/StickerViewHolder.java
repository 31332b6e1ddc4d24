/*
 * Holds the single image view of an item_gallery row, which StickerAdapter fills through Glide on
 * each bind.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

public class StickerViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public StickerViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.item_sticker);
    }
}
