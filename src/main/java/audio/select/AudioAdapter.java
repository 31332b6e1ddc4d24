/*
 * Binds a list of AudioItem entries to RecyclerView rows, showing each file's name, its length as
 * mm:ss read from the file's metadata, and its size in kilobytes. The row at
 * MyApplication.selectedIndex shows musicLayout only while the selected flag is true, and every
 * other row hides it. Each row gets a SelectClickListener carrying this adapter and the row's
 * position. The list is held by reference, so the playlist fragment that builds it and this
 * adapter share the same object.
 */
package audio.select;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter {
    /**
     * Decides whether the selected row's musicLayout is shown; other rows ignore it.
     */
    Boolean selected = Boolean.FALSE;
    ArrayList items;
    final AudioPlaylist fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new AudioViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AudioViewHolder viewHolder = (AudioViewHolder) holder;
            viewHolder.nameView.setText((new File(((AudioItem) this.items.get(position)).path)).getName());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(((AudioItem) this.items.get(position)).path);
            // The result is parsed below as a decimal count of milliseconds; any failure here or
            // in setDataSource reaches the outer catch and is rethrown.
            String duration = retriever.extractMetadata(9);
            retriever.release();
            // a file without a known length shows 00:00
            long duration1 = duration == null ? 0 : Long.parseLong(duration);
            // For 125000 ms: 125000 % 60000 = 5000, and 5000 / 1000 = 5 seconds; 125000 / 60000 =
            // 2 minutes, so the text reads 02:05.
            String seconds = String.valueOf(duration1 % (long) 60000 / (long) 1000);
            String minutes = String.valueOf(duration1 / (long) 60000);
            // Pads single-digit minutes only, so lengths of 100 minutes or more keep all their
            // digits.
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }
            if (seconds.length() == 1) {
                viewHolder.durationView.setText(minutes + ":0" + seconds);
            } else {
                viewHolder.durationView.setText(minutes + ":" + seconds);
            }
            // If reading the size fails, sizeView keeps whatever text it already had.
            try {
                long length = new File(((AudioItem) this.items.get(position)).path).length();
                // Integer division truncates, so 1500 bytes shows as 1 KB and anything under 1024
                // bytes shows as 0 KB.
                long length1 = length / (long) 1024;
                viewHolder.sizeView.setText(length1 + " KB");
            } catch (Exception e) {
            }
            RelativeLayout relay;
            // Rows are recycled, so every branch sets the visibility explicitly; otherwise a
            // reused view could keep musicLayout visible.
            if (position == MyApplication.selectedIndex) {
                viewHolder.nameView.setText((new File(((AudioItem) this.items.get(position)).path)).getName());
                if (this.selected.booleanValue()) {
                    relay = viewHolder.musicLayout;
                    relay.setVisibility(View.VISIBLE);
                } else {
                    relay = viewHolder.musicLayout;
                    relay.setVisibility(View.GONE);
                }
            } else {
                relay = viewHolder.musicLayout;
                relay.setVisibility(View.GONE);
            }

            // A fresh listener is attached on each bind so that it captures this row's current
            // position.
            viewHolder.row.setOnClickListener(new SelectClickListener(this, position));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The list is kept as given, not copied.
     */
    public AudioAdapter(AudioPlaylist fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
