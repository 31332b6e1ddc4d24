/*
 * Shows a list of MoreAppItem entries in a RecyclerView. Each holder inflates the same row layout,
 * and binding fills it with the item's name and an image that Glide loads from the item's URL. The
 * constructor takes the hosting StartActivity, which is also used as Glide's context, along with
 * the list and a selection listener. Each bound row gets a click listener built from this adapter
 * and the row position.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.model.MoreAppItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.activities.StartActivity;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter {
    StartActivity activity;
    /**
     * The list is raw and each entry is cast to MoreAppItem on bind, so an entry of any other type
     * throws ClassCastException.
     */
    private ArrayList items;
    OnMoreAppSelectedListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapp_adapter, parent, false);
        return new MoreAppViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MoreAppViewHolder holder = ((MoreAppViewHolder) viewHolder);
        holder.nameView.setText(((MoreAppItem) items.get(position)).getName());
        // A TextView must be selected before a marquee can scroll, if the row layout enables one.
        holder.nameView.setSelected(true);
        // The launcher icon shows while the image loads and stays if the load fails.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .centerCrop().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(activity).load(((MoreAppItem) items.get(position)).getImageUrl()).apply(requestOptions).into(holder.imageView);
        ((MoreAppViewHolder) viewHolder).itemView.setOnClickListener(new MoreAppClickListener(this, position));
    }

    public MoreAppAdapter(StartActivity activity, ArrayList items, OnMoreAppSelectedListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so it tracks additions to that list.
        return this.items.size();
    }
}
