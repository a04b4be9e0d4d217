package com.rensavel.kentbank.utils;

import android.os.Handler;

public class PaymentPresenter extends h.g.f.a.a.b {

    private h.g.f.a.a session;
    private h.g.i.a currentTask;
    private PresenterCallback callback;

    public PaymentPresenter(h.g.f.a.a session, PresenterCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void b() {
        callback.onComplete();
    }

    @Override
    public void c(int i, CharSequence charSequence) {
    }

    @Override
    public void d(h.g.f.a.a.c sessionResult) {
        super.d(sessionResult);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDelayedComplete();
            }
        }, 1000L);
    }

    public boolean canStart() {
        return session.e() && session.d();
    }

    public void start(h.g.f.a.a.d cardReaders) {

        if (!canStart()) return;

        currentTask = new h.g.i.a();
        session.a(null, 0, currentTask, this, null);
    }

    public void stop() {
        if (currentTask != null) {
            currentTask.a();
            currentTask = null;
        }
    }

    public interface PresenterCallback {
        void onComplete();

        void onDelayedComplete();
    }
}
