/*
 * Sets up a screen holding a single-column vertical grid and a back button whose click is handled
 * by CloseThemeClickListener. The layout manager is set here, and no adapter is attached in this
 * code.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;

public class ThemeListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    Context context;

    LinearLayout dataFoundLayout;
    public ProgressDialog progressDialog;
    private ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        context = this;

        dataFoundLayout = (LinearLayout) findViewById(R.id.dDatafound);
        recyclerView = (RecyclerView) findViewById(R.id.dDataListRecyclerview);
        // A span count of 1 makes the grid lay items out one per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        backButton = (ImageView) findViewById(R.id.dBack);
        // The listener receives this activity so its click can act on it.
        backButton.setOnClickListener(new CloseThemeClickListener(this));
    }
}
