/*
 * Runnable that, when run, hands the activity it was built with to the activity's static
 * loadBanner helper.
 */
package com.veltarex.photoeditor.ly.activities;

class OneImageBannerRunnable implements Runnable {
    final OneImageEffectActivity activity;

    public void run()
    {
        OneImageEffectActivity.loadBanner(activity);
    }

    OneImageBannerRunnable(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}
