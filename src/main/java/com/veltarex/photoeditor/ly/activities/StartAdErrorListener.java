/*
 * Volley error callback for the start screen: when a request fails, it hides the linAds container
 * so that no empty ad area is left on screen.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veltarex.photoeditor.ly.R;

class StartAdErrorListener implements Response.ErrorListener {
    final StartActivity activity;

    StartAdErrorListener(final StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.findViewById(R.id.linAds).setVisibility(View.GONE);
    }
}
