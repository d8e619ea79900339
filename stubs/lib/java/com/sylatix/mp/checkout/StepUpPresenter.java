// Stand-in for the Masterpass checkout SDK's StepUpPresenter, absent from the tree: holds the 3DS screen and whether its outcome was reported.
package com.sylatix.mp.checkout;

final class StepUpPresenter {
    final StepUpView view;
    boolean completed;

    StepUpPresenter(StepUpView view) {
        this.view = view;
    }
}
