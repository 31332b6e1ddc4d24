/*
 * Holds the views of one audio list row. Each child is looked up once by resource id when the
 * holder is built, so later code can reach the name, duration and size text and the two layouts
 * without searching again.
 */
package audio.select;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

public class AudioViewHolder extends RecyclerView.ViewHolder {

    TextView nameView, durationView, sizeView;
    RelativeLayout musicLayout, row;

    public AudioViewHolder(final AudioAdapter adapter, View view) {
        super(view);
        // findViewById returns null if the row layout has no view with that id.
        row = view.findViewById(R.id.relRow);
        nameView = view.findViewById(R.id.tv_musicname);
        durationView = view.findViewById(R.id.tv_musicduaration);
        sizeView = view.findViewById(R.id.tv_musicsize);
        musicLayout = view.findViewById(R.id.rel_music);

    }
}
