package com.veltarex.photoeditor.ly.activities;

import android.util.Log;

class FinishLogListener extends d.a.a.d_2 {
    final OneImageEffectActivity activity;

    FinishLogListener(OneImageEffectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.e("=*=*=*=*=*=*", "onFinish: Doneeeee");
    }

    @Override
    public void a(String s) {
        Log.e("=*=*=*=*=*=*", s);
    }

    @Override
    public void c(String s) {
    }

    @Override
    public void q() {
    }

    @Override
    public void b(String s) {
        Log.e("=*=*=*=*=*=*", (new StringBuilder("onFailure: ")).append(s).toString());
    }
}
