/*
 * OkHttp interceptor that posts a new ResetTimerModel to EventBus for each request passing
 * through, then forwards it unchanged.
 */
package com.rensavel.kentbank.api;

import com.rensavel.kentbank.models.ResetTimerModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ResetTimerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        EventBus.getInstance().post(new ResetTimerModel());
        return chain.proceed(chain.request());
    }
}
