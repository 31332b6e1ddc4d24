/*
 * Single-method callback that tells an implementer its displayed data changed.
 */
package com.veltarex.photoeditor.ly.activities;

public interface RefreshCallback
{

    void onDataChanged();
}
