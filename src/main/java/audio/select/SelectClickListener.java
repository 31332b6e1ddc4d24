/*
 * Handles a tap on one audio row: stores its position globally, marks the adapter as selected,
 * reports the file's absolute path, then refreshes the list.
 */
package audio.select;

import android.view.View;
import android.view.View.OnClickListener;

import com.veltarex.photoeditor.ly.Utill.MyApplication;

import java.io.File;

class SelectClickListener implements OnClickListener {
    final AudioAdapter adapter;
    final int position;

    SelectClickListener(AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.selectedIndex = this.position;
        this.adapter.selected = true;
        // The row position goes in as countrycurrent, and the tab argument is 0 for every tap.
        this.adapter.fragment.listener.onAudioSelected((new File(((AudioItem) this.adapter.items.get(this.position)).path)).getAbsolutePath(), this.position, 0);
        // Called last, so the rows are redrawn after both selection fields are updated.
        this.adapter.notifyDataSetChanged();
    }
}
