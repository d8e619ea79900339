package com.sylatix.dxp.logger

/**
 * A channel whose messages end up at a remote logging service.
 */
interface RemoteLogChannel : LogChannel
