/*
 * Shows a list of Integer items as images, which Glide loads as resource IDs, and reports taps to
 * an optional OnItemClickListener. The adapter itself handles clicks for every row. Binding stores
 * the item in the row's tag, and onClick reads that tag back instead of using a position.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private ArrayList items;
    private OnItemClickListener listener = null;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
        // One handler is set when the row is created and serves it for life, because the item
        // comes from the tag rather than from a captured position.
        view.setOnClickListener(this);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        com.bumptech.glide.Glide.with(context).load((Integer) items.get(position)).into(holder.imageView);
        // The tag is rewritten on every bind, so a recycled view reports its current item and not
        // an earlier one.
        holder.itemView.setTag(items.get(position));
    }

    public StickerAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Taps before setListener is called are ignored, because the field starts as null.
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            // This cast requires every item to be an Integer; any other type throws
            // ClassCastException.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
