package com.veltarex.photoeditor.ly.activities;

import app.editor.model.AudioItem;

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
                AudioItem audioitem = new AudioItem();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                String s1 = jsonobject.getString("apiname");
                String s2 = jsonobject.getString("apiimg");
                String s3 = jsonobject.getString("apilink");
                audioitem.setImageUrl(s2);
                audioitem.setName(s1);
                audioitem.setSubtitle(s3);
                if (!s3.contains(activity.getPackageName()))
                {
                    StartActivity.moreApps.add(audioitem);
                }
            }

            activity.adsAdapter.notifyDataSetChanged();
            activity.adsRecycler.setAdapter(activity.adsAdapter);
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    MoreAppsResponseListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}
