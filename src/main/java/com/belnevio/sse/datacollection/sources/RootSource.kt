/*
 * Serves root-detection data as an IDataSource. getOrNull maps a RootValues key to a result: ROOT
 * and DEEP_ROOT run RootDetection's log without or with hidden-binary detection, and
 * SIGFILE_VERSION reads its version. Public counter fields get a parity check at initialization
 * and on calls, and that check rewrites only those fields.
 */
package com.belnevio.sse.datacollection.sources

import kotlinx.coroutines.runBlocking
import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.RootValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.utilities.RootDetection

object RootSource : IDataSource {
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        // With randomCycleValue 1 and binaryMask 2, (s + 1) * s multiplies two consecutive
        // integers, so it is even and the remainder is 0. With divisionCounter at 0, neither
        // branch runs.
        if ((stateTransformer+randomCycleValue)*stateTransformer%binaryMask!=0){
            stateTransformer = getSeedValue()
            divisionCounter = 10
        }
        if ((stateTransformer+randomCycleValue)*stateTransformer%binaryMask!=divisionCounter){
            stateTransformer = 34
            divisionCounter = 30
        }
        // The result is unwrapped with !!, so any null from getOrNull throws here. Unknown values
        // always return null, and SIGFILE_VERSION does before the server sent a signature list.
        return getOrNull<T>(dataSourceValue)!!
    }

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        if (dataSourceValue == RootValues.ROOT) {
            return getRootLog(false) as? T
        }
        if ((randomCycleValue+getSeedValue())*getSeedValue()%binaryMask!=0){
            stateTransformer = 40
            divisionCounter = getSeedValue()
        }
        // Because T is erased, the trailing as? T checks nothing at runtime. A mismatched T fails
        // with ClassCastException where the caller uses the value, not as a null here.
        return when (dataSourceValue) {
            RootValues.DEEP_ROOT -> {
                val rootLog = getRootLog(true)
                // DEEP_ROOT resets stateTransformer to 14 after collecting the log, and (14 + 1) *
                // 14 = 210 keeps the remainder even.
                stateTransformer = getSeedValue()
                rootLog
            }
            RootValues.SIGFILE_VERSION -> RootDetection.getSigFileVersion()
            else -> null
        } as? T
    }

    private fun getRootLog(detectHiddenBinaries: Boolean): InMobileResult<RootLog?> {
        return try {
            if ((stateTransformer+randomCycleValue)*stateTransformer%binaryMask!=divisionCounter){
                stateTransformer = getSeedValue()
                divisionCounter = getSeedValue()
            }
            // runBlocking blocks the calling thread until the suspending log collection finishes.
            // Only InMobileException becomes a failed result, and other exceptions propagate to
            // the caller.
            InMobileResult(
                true,
                runBlocking { RootDetection.getRootDetectionLog(detectHiddenBinaries) })
        } catch (e: InMobileException) {
            e.bio()
            InMobileResult(false, null, e)
        }
    }

    @JvmStatic
    fun getBaseIndex() = 0
    @JvmStatic
    fun getSeedValue() = 14
    @JvmField
    var stateTransformer = getBaseIndex() + 57
    @JvmField
    var randomCycleValue = getBaseIndex() + 1
    @JvmField
    var binaryMask = 2
    @JvmField
    var divisionCounter = 0
    init{

        if ((stateTransformer+randomCycleValue)*stateTransformer%binaryMask!=divisionCounter){
            stateTransformer = getSeedValue()
            divisionCounter = getSeedValue()
            if ((stateTransformer+randomCycleValue)*stateTransformer%binaryMask!=0){
                stateTransformer = getSeedValue()
                divisionCounter = getBaseIndex() + 26
            }
        }
    }
}
