/*
 * Holds the thumbnail, title and delete views of one creation_item row, looked up by id once per
 * holder so the adapter can refill them on every bind.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltarex.photoeditor.ly.R;

public class CreationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{

    public ImageView videoIcon;
    TextView videoName;
    public ImageView deleteButton;

    /**
     * The adapter argument is accepted but not stored.
     */
    public CreationViewHolder(CreationAdapter adapter, View view)
    {
        super(view);
        videoIcon = (ImageView)view.findViewById(R.id.dVideoIcon);
        videoName = (TextView)view.findViewById(R.id.dVideoName);
        deleteButton = (ImageView)view.findViewById(R.id.dDelete);
    }
}
