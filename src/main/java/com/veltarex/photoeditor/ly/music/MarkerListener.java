/*
 * Callbacks a marker fires at its listener. Touch start and move carry the raw screen X, the left
 * and right calls carry an integer velocity, and onMarkerKeyUp and onMarkerDraw carry nothing.
 */
package com.veltarex.photoeditor.ly.music;

// What a MarkerViewCutter reports to the screen that moves it
public interface MarkerListener {
    void onMarkerTouchStart(MarkerViewCutter marker, float rawX);

    void onMarkerTouchMove(MarkerViewCutter marker, float rawX);

    void onMarkerTouchEnd(MarkerViewCutter marker);

    void onMarkerFocus(MarkerViewCutter marker);

    void onMarkerLeft(MarkerViewCutter marker, int velocity);

    void onMarkerRight(MarkerViewCutter marker, int velocity);

    void onMarkerEnter(MarkerViewCutter marker);

    void onMarkerKeyUp();

    void onMarkerDraw();
}
