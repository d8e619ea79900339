/*
 * Maps each IDs value to the singleton IDeviceId object that produces that identifier, so callers
 * look up a source by key and then call its id or cache methods. The state fields feed only parity
 * checks. With the initial values, (16+1)*16 = 272 is even and matches expectedState 0, so those
 * branches do not run.
 */
package com.belnevio.sse.core.ids

import com.belnevio.sse.utilities.GuardMath

object DeviceIdRepository : IDeviceIdRepository {
    @JvmField
    var divisorTwo = 2
    @JvmField
    var stateOne = 1
    @JvmField
    var stateSixteen = 16
    @JvmField
    var expectedState = 0

    init {
        if ((stateSixteen + stateOne) * stateSixteen % divisorTwo != expectedState) {
            if (GuardMath.sumTimesMod(stateOne, stateSixteen, stateSixteen, divisorTwo) != constantZero()) {
                stateSixteen = 13
                expectedState = 79
            }
            stateSixteen = 58
            expectedState = 33
        }
    }

    @JvmStatic
    fun constantZero(): Int {
        return 0
    }

    @JvmStatic
    fun constantOne(): Int {
        return 1
    }

    /**
     * The when has no else branch, so adding an IDs constant stops this from compiling until it
     * gets a branch here.
     */
    override fun get(id: IDs): IDeviceId {
        return when (id) {
            IDs.Android -> AndroidIdImpl
            IDs.Advertising -> AdvertisingIdImpl
            IDs.Gsf -> GsfIdImpl
            IDs.P2PAddressFromOS -> P2PAddressFromOsImpl
            IDs.P2PAddressFromIpCmd -> P2PAddressFromIpCmdImpl
            IDs.P2PAddressFromNetInterface -> P2PAddressFromNetImpl
            IDs.P2PAddressFromFileLoc -> P2PAddressFromFileImpl
            IDs.Hardware -> HardwareIdImpl
            // The check can only reassign fields; whatever it evaluates to, this branch returns
            // AnomalyIdImpl.
            IDs.Anomaly -> {
                if ((stateOne + stateSixteen) * stateSixteen % divisorTwo != expectedState) {
                    if ((constantOne() + stateSixteen) * stateSixteen % divisorTwo != 0) {
                        stateSixteen = 71
                        expectedState = constant41()
                    }
                    stateSixteen = 43
                    expectedState = 1
                }
                AnomalyIdImpl
            }
            IDs.Drm -> DrmIdImpl
            IDs.Resilient -> ResilientImpl
            IDs.Gdis -> GdisIdImpl
        }
    }

    @JvmStatic
    fun constant41(): Int {
        return 41
    }
}
