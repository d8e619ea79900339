// Stand-in for the Masterpass checkout SDK's StepUpViewModel, absent from the tree: the 3DS page to load.
package com.sylatix.mp.checkout;

final class StepUpViewModel {
    final String url;

    StepUpViewModel(String url) {
        this.url = url;
    }
}
