/*
 * Sends a legal-documents update through LegalDocsRepository and reports the answer to the UseCase
 * callback. executeUseCase unwraps the request from UpdateLegalDocsRequestValues. The repository's
 * callback forwards a CheckoutException to onError, or wraps a response in
 * UpdateLegalDocsResponseValues for onSuccess.
 */
package com.sylatix.mp.checkout;

public class UpdateLegalDocsUseCase extends UseCase<UpdateLegalDocsUseCase.UpdateLegalDocsRequestValues,
        UpdateLegalDocsUseCase.UpdateLegalDocsResponseValues>
{
    private LegalDocsRepository repository;

    UpdateLegalDocsUseCase(final LegalDocsRepository repository)
    {
        this.repository = repository;
    }

    @Override
    final void executeUseCase(final UpdateLegalDocsRequestValues requestValues)
    {
        UpdateLegalDocsRequest request = requestValues.getUpdateLegalDocsRequest();
        repository.updateLegalDocs(request, new GetUpdateLegalDocsCallback()
        {
            @Override
            public void onFetchUpdateLegalDocsFailed(final CheckoutException e)
            {
                // getUseCaseCallback() is read when the repository answers, not when the request
                // is sent.
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onFetchUpdateLegalDocsSuccess(final UpdateLegalDocsResponse response)
            {
                // A null response reaches neither onSuccess nor onError, so the caller gets no
                // callback in that case.
                if(response != null)
                {
                    getUseCaseCallback().onSuccess(new UpdateLegalDocsResponseValues(response));
                }

            }
        });

    }

    public static final class UpdateLegalDocsRequestValues implements UseCase.RequestValues
    {
        private final UpdateLegalDocsRequest request;

        UpdateLegalDocsRequestValues(final UpdateLegalDocsRequest request)
        {
            this.request = request;
        }

        public final UpdateLegalDocsRequest getUpdateLegalDocsRequest()
        {
            return request;
        }
    }

    public static final class UpdateLegalDocsResponseValues implements UseCase.ResponseValues
    {
        private final UpdateLegalDocsResponse response;

        UpdateLegalDocsResponseValues(final UpdateLegalDocsResponse response)
        {
            this.response = response;
        }

        public final UpdateLegalDocsResponse getResponse()
        {
            return response;
        }
    }
}
