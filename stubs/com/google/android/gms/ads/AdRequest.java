// Stand-in for Google Mobile Ads' AdRequest (play-services-ads 19.x); carries no targeting data.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    // The "no fill" error code every load in this stand-in fails with.
    static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Posts a "no fill" failure to the main looper; the listener is read at delivery time. */
    static void postNoFill(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = source.currentListener();
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    interface ListenerSource {
        AdListener currentListener();
    }
}
