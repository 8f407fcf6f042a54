/*
 * A retry policy for RxJava's retryWhen. Each upstream error is mapped to a timer, and the timer's
 * single emission makes retryWhen subscribe again after delaySeconds. Once the count passes
 * maxRetries, the error is mapped to itself instead, which ends the stream.
 */
package com.albetec.lib_common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: subscribes again up to maxRetries times, each after delaySeconds; after that
 * the error goes on to the subscriber.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int delaySeconds;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        retryCount = 0;
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // With maxRetries 3, the fourth error raises the count to 4 and is passed on; with
                // maxRetries 0, the first error is passed on.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
