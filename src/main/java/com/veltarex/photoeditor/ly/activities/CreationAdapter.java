/*
 * Binds a list of VideoFileEntry objects to RecyclerView rows. Each row is inflated from
 * creation_item and wrapped in a CreationViewHolder, then given a Glide-loaded thumbnail from the
 * entry's path and the entry's title. Taps on the thumbnail and on the delete icon go to listener
 * objects that receive this adapter and the row position.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltarex.photoeditor.ly.R;

import java.util.ArrayList;

public class CreationAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter
{

    Context context;
    ArrayList items = new ArrayList();
    RefreshCallback listener;
    final MyCreationActivity activity;

    /**
     * The second argument is cast to MyCreationActivity, so it must be that activity or the
     * constructor throws ClassCastException.
     */
    public CreationAdapter(MyCreationActivity mycreationactivity, Context context1, ArrayList arraylist)
    {
        activity = mycreationactivity;
        context = context1;
        items = arraylist;
        listener = (MyCreationActivity)context1;
    }

    public int getItemCount()
    {
        return items.size();
    }

    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i)
    {
        VideoFileEntry videofileentry = (VideoFileEntry)items.get(i);
        CreationViewHolder holder = (CreationViewHolder)viewHolder;
        com.bumptech.glide.Glide.with(context).load(videofileentry.path).into(holder.videoIcon);
        holder.videoName.setText(videofileentry.title);
        // Both listeners keep the position passed to this bind call.
        holder.videoIcon.setOnClickListener(new VideoItemClickListener(this, i));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
    }

    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new CreationViewHolder(this, LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.creation_item, viewgroup, false));
    }
}
