/*
 * Parses a Volley string response into MoreAppItem entries for StartActivity. Each object in the
 * apicall array supplies a name, an image URL and a link, and the entries are appended to the
 * shared moreApps list. The ads adapter is then refreshed and set on its RecyclerView.
 */
package com.veltarex.photoeditor.ly.activities;

import app.editor.model.MoreAppItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoreAppsResponseListener
    implements Response.Listener
{
    final StartActivity activity;

    public void onResponse(Object o)
    {
        String s = (String)o;
        try
        {
            JSONArray jsonarray = (new JSONObject(s)).getJSONArray("apicall");
            for (int i = 0; i < jsonarray.length(); i++)
            {
                MoreAppItem moreApp = new MoreAppItem();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                String name = jsonobject.getString("apiname");
                String imageUrl = jsonobject.getString("apiimg");
                String link = jsonobject.getString("apilink");
                moreApp.setImageUrl(imageUrl);
                moreApp.setName(name);
                moreApp.setLink(link);
                // Skips entries whose link contains this app's own package name, so the app does
                // not list itself.
                if (!link.contains(activity.getPackageName()))
                {
                    StartActivity.moreApps.add(moreApp);
                }
            }

            activity.adsAdapter.notifyDataSetChanged();
            activity.adsRecycler.setAdapter(activity.adsAdapter);
            return;
        }
        catch (JSONException jsonexception)
        {
            // A missing key or malformed JSON stops the loop here, and entries added before that
            // point stay in the list, but the adapter is not refreshed.
            jsonexception.printStackTrace();
        }
    }

    MoreAppsResponseListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}
