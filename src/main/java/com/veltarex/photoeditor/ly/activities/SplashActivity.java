/*
 * Shows the splash layout, then runs SplashNavigationTask once after two seconds.
 */
package com.veltarex.photoeditor.ly.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.veltarex.photoeditor.ly.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A Handler built without a looper posts to the thread running onCreate, here the main
        // thread.
        new Handler().postDelayed(new SplashNavigationTask(this), 2000L);
    }
}
