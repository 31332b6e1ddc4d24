package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.U;
import androidx.recyclerview.widget.v0;

import app.editor.model.AudioItem;

import com.bumptech.glide.load.r.y;
import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.activities.StartActivity;

import java.util.ArrayList;

public class MoreAppAdapter extends U {
    StartActivity activity;
    private ArrayList items;
    OnMoreAppSelectedListener listener;

    @Override
    public v0 a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moreapp_adapter, parent, false);
        return new MoreAppViewHolder(this, view);
    }

    @Override
    public void b(v0 viewHolder, int position) {
        MoreAppViewHolder holder = ((MoreAppViewHolder) viewHolder);
        holder.nameView.setText(((AudioItem) items.get(position)).getName());
        holder.nameView.setSelected(true);
        com.bumptech.glide.z.e_2 requestOptions = (com.bumptech.glide.z.e_2) ((com.bumptech.glide.z.e_2) ((com.bumptech.glide.z.e_2) ((com.bumptech.glide.z.e_2) new com.bumptech.glide.z.e_2()
                .b()).b(R.mipmap.ic_launcher)).a(R.mipmap.ic_launcher)).a(y.a);
        com.bumptech.glide.c_2.a(activity).a(((AudioItem) items.get(position)).getImageUrl()).a(requestOptions).a(holder.imageView);
        ((MoreAppViewHolder) viewHolder).a.setOnClickListener(new MoreAppClickListener(this, position));
    }

    public MoreAppAdapter(StartActivity activity, ArrayList items, OnMoreAppSelectedListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int a() {
        return this.items.size();
    }
}
