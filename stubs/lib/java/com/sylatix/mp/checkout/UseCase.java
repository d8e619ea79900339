// Stand-in for the Masterpass checkout SDK's UseCase, absent from the tree: holds the request and the callback, and runs executeUseCase (or execute) on them.
package com.sylatix.mp.checkout;

abstract class UseCase<Q extends UseCase.RequestValues, P> {
    private Q requestValues;
    private UseCaseCallback<P> useCaseCallback;

    void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    void run() {
        execute(requestValues);
    }

    /** Use cases override this or executeUseCase. */
    void execute(Q requestValues) {
        executeUseCase(requestValues);
    }

    void executeUseCase(Q requestValues) {
    }

    interface RequestValues {
    }

    interface ResponseValue {
    }

    interface ResponseValues extends ResponseValue {
    }

    /** The error is what the use case passes on: the service's error text or a CheckoutException. */
    interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(Object error);
    }
}
