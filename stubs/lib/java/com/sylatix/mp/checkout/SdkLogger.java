// Stand-in for the Masterpass merchant SDK's logger, absent from the tree: hands each event to the dxp LoggerImpl in the tree.
package com.sylatix.mp.checkout;

import com.sylatix.dxp.logger.LogEvent;
import com.sylatix.dxp.loggerimpl.LoggerImpl;

public final class SdkLogger {

    public void log(LogEvent event) {
        LoggerImpl.Companion.getInstance().i(event);
    }
}
