/*
 * Counts how often a failing source is subscribed under RetryWithDelay. With 3, that is one try
 * plus three retries, or 4. With 0, the error passes on after the single try.
 */
package com.albetec.lib_common.utils;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

public class RetryWithDelayTest {

    @Test
    public void retriesUpToMaxThenPassesTheError() {
        assertEquals(4, subscriptionsUntilError(new RetryWithDelay(3, 0)));
        assertEquals(1, subscriptionsUntilError(new RetryWithDelay(0, 2)));
    }

    /**
     * fromCallable runs the callable on every subscription, so the counter counts the first try
     * plus each retry. The test waits up to five seconds for the stream to end with the
     * IOException.
     */
    private static int subscriptionsUntilError(RetryWithDelay retry) {
        final AtomicInteger subscriptions = new AtomicInteger();
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                subscriptions.incrementAndGet();
                throw new IOException("down");
            }
        }).retryWhen(retry).test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(IOException.class);
        return subscriptions.get();
    }
}
