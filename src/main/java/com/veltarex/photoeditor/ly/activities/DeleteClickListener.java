/*
 * Asks the user to confirm deleting one entry of a CreationAdapter list: a click opens a modal
 * dialog whose yes and no buttons each get their own listener, handed this object and the dialog.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.veltarex.photoeditor.ly.R;

class DeleteClickListener
    implements android.view.View.OnClickListener
{
    final CreationAdapter adapter;
    final int position;

    public void onClick(View view)
    {
        Dialog dialog = new Dialog(adapter.context, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps leave it open and it has to be closed
        // from code, such as the button listeners.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((LinearLayout)dialog.findViewById(R.id.btn_yes)).setOnClickListener(new DeleteVideoClickListener(this, dialog));
        ((LinearLayout)dialog.findViewById(R.id.btn_no)).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    DeleteClickListener(CreationAdapter creationadapter, int i)
    {
        adapter = creationadapter;
        position = i;
    }
}
