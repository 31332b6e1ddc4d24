/*
 * Drives a RecyclerView list of frame bitmaps in which position 0 shows a "none" tile instead of
 * an image. Each bind resets the check mark, then shows either the tile or the bitmap, and shows
 * the check when the position equals selectedIndex. It also attaches fresh click listeners, which
 * update selectedIndex, report the choice to the hosting activity and rebind every row.
 */
package app.editor.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter {
    /**
     * Position whose check mark is drawn. It starts at 0, so the none tile is checked at first,
     * and it becomes -1 after the none tile is tapped, which matches no row.
     */
    int selectedIndex;
    private Activity activity;
    ArrayList frames;
    OnFrameSelectedListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_frame, viewGroup, false);
        return new FrameViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
        // Reset first because a recycled holder may still show the check from an earlier position.
        frameViewHolder.checkView.setVisibility(View.GONE);
        // Position 0 is the "no frame" entry.
        if (i == 0) {
            frameViewHolder.noneView.setVisibility(View.VISIBLE);
            frameViewHolder.contentView.setVisibility(View.GONE);
        } else {
            frameViewHolder.noneView.setVisibility(View.GONE);
            frameViewHolder.contentView.setVisibility(View.VISIBLE);
            frameViewHolder.imageView.setImageBitmap((Bitmap) this.frames.get(i));
        }
        if (selectedIndex == i) {
            frameViewHolder.checkView.setVisibility(View.VISIBLE);
        }

        // New listeners are built on each bind so the captured position always matches the row now
        // shown.
        frameViewHolder.imageView.setOnClickListener(new FrameClickListener(this, i));
        frameViewHolder.noneView.setOnClickListener(new NoneClickListener(this, i));
    }

    public FrameAdapter(Activity activity, ArrayList frames) {
        this.activity = activity;
        this.frames = frames;
        // The activity must implement OnFrameSelectedListener, or this cast throws
        // ClassCastException when the adapter is built.
        this.listener = (OnFrameSelectedListener) activity;
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }
}
