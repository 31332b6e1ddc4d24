/*
 * Queries the device's music tracks from MediaStore through a loader, keeps the .mp3 entries and
 * shows them in a RecyclerView through AudioAdapter. onCreateView must run first: it sets the
 * context, falls back to the host activity as the AudioSelectListener, finds the list view and
 * starts loader 15. That loader's cursor arrives in onLoadFinished, which rebuilds audioList and
 * publishes it both as MyApplication.selectedList and, through the static adapter field, to other
 * code.
 */
package audio.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.MyApplication;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class AudioPlaylist extends Fragment implements androidx.loader.app.LoaderManager.LoaderCallbacks {
    public static AudioAdapter adapter;

    private ArrayList audioList = new ArrayList();
    private Context context;
    private RecyclerView recyclerView;

    public AudioSelectListener listener;

    @SuppressLint("ValidFragment")
    public AudioPlaylist(AudioSelectListener listener) {
        this.listener = listener;
    }

    // The system re-creates the fragment with this one; its screen is then the listener
    public AudioPlaylist() {
    }

    public androidx.loader.content.Loader onCreateLoader(int i, Bundle bundle) {
        // A null projection returns every column; rows need is_music to be nonzero and come sorted
        // by date_added, oldest first.
        return new androidx.loader.content.CursorLoader(this.context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "date_added");
    }

    public void onLoadFinished(androidx.loader.content.Loader loader, Object obj) {
        Cursor data = (Cursor) obj;
        try {
            this.audioList = new ArrayList();
            // With an empty cursor the first pass fails inside the inner try and is only logged,
            // so the list ends up empty.
            data.moveToFirst();

            do {
                try {
                    // Only an exact .mp3 or .MP3 suffix passes; mixed case such as .Mp3 is left
                    // out.
                    if (data.getString(data.getColumnIndex("_data")).endsWith(".mp3") || data.getString(data.getColumnIndex("_data")).endsWith(".MP3")) {
                        AudioItem item = new AudioItem(this, data.getString(data.getColumnIndex("_data")), data.getString(data.getColumnIndex("duration")), "audio");
                        if (!item.path.contains("temp.mp3")) {
                            this.audioList.add(item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (data.moveToNext());
            ArrayList tempList = new ArrayList();
            tempList.addAll(this.audioList);
            this.audioList.clear();
            this.audioList.addAll(tempList);
            // Empties the old shared list object before selectedList is pointed at this one, so
            // anything still holding the old reference sees it empty.
            MyApplication.selectedList.clear();
            MyApplication.selectedList = this.audioList;
            // Each load replaces the static adapter with one built on the new list.
            adapter = new AudioAdapter(this, this.audioList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onLoaderReset(androidx.loader.content.Loader loader) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selectaudio, viewGroup, false);
        context = getActivity();
        if (listener == null) {
            listener = (AudioSelectListener) getActivity();
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.dCreationGrid);
        // initLoader reuses an existing loader with id 15 if there is one, instead of starting a
        // new query.
        getLoaderManager().initLoader(15, null, this);
        return view;
    }
}
