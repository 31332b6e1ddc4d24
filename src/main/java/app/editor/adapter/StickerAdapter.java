package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.U;
import androidx.recyclerview.widget.v0;

import com.veltarex.photoeditor.ly.R;

import java.util.ArrayList;

public class StickerAdapter extends U implements View.OnClickListener {
    private ArrayList items;
    private OnItemClickListener listener = null;
    private Context context;

    @Override
    public v0 a(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gallery, viewGroup, false);
        view.setOnClickListener(this);
        return new StickerViewHolder(view);
    }

    @Override
    public void b(v0 viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        com.bumptech.glide.c_2.b(context).a((Integer) items.get(position)).a(holder.imageView);
        holder.a.setTag(items.get(position));
    }

    public StickerAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
