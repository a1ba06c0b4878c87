/*
 * Packs the arguments of one of two Utils calls into a Runnable so the call can run later. The
 * constructor used fixes mode, and run passes the stored fields back to Utils.ProcessBitmap or
 * Utils.ProcessWithHandler.
 */
package com.torbetec.vpnproxy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

public final class DeferredCall implements Runnable {
    // 0: bitmap call, any other value: handler call.
    public final int mode;
    public final Runnable onDone;
    /**
     * Holds a Bitmap when mode is 0 and a Handler when mode is 1; run casts it to match.
     */
    public final Object payload;
    public final Activity activity;
    /**
     * The second constructor stores its url here and its file name in subtitle.
     */
    public final String title;
    public final String subtitle;

    public DeferredCall(Runnable onDone, Activity activity, Bitmap qrBitmap, String title, String link) {
        this.mode = 0;
        this.onDone = onDone;
        this.activity = activity;
        this.payload = qrBitmap;
        this.title = title;
        this.subtitle = link;
    }

    public DeferredCall(String url, Handler handler, Runnable onDone, Activity activity, String fileName) {
        this.mode = 1;
        this.title = url;
        this.payload = handler;
        this.onDone = onDone;
        this.activity = activity;
        this.subtitle = fileName;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Utils.ProcessBitmap(this.onDone, this.activity, (Bitmap) this.payload, this.title, this.subtitle);
                break;
            default:
                Utils.ProcessWithHandler(this.title, (Handler) this.payload, this.onDone, this.activity, this.subtitle);
                break;
        }
    }
}
