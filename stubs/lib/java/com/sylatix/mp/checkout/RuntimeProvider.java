// Stand-in for the Masterpass checkout SDK's RuntimeProvider, absent from the tree: runs a use case on a background thread and posts its result to the main thread.
package com.sylatix.mp.checkout;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class RuntimeProvider {
    private static RuntimeProvider instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    static synchronized RuntimeProvider getInstance() {
        if (instance == null) {
            instance = new RuntimeProvider();
        }
        return instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <Q extends UseCase.RequestValues, P> void execute(final UseCase useCase, final Q requestValues,
                                                     final UseCase.UseCaseCallback<P> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        useCase.setRequestValues(requestValues);
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<P>() {
            @Override
            public void onSuccess(final P response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                    }
                });
            }

            @Override
            public void onError(final Object error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }
}
