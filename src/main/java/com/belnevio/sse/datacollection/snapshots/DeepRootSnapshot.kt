/*
 * Builds the deep root-check snapshot by reading the root data source's DEEP_ROOT result and
 * turning it into a one-element list of RootModel. A successful non-null RootLog is copied field
 * by field, a successful null gives an empty model, and a failed result goes to handleException,
 * which maps two known messages to a compromised model. The four mutable SERIAL fields are shared
 * object state that init, snapshotType, capture and handleException all read and may overwrite.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.utilities.GuardMath
import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.RootModel
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.RootValues

object DeepRootSnapshot: ISnapshot {

    @JvmField
    var SERIAL_A = 1
    @JvmField
    var SERIAL_B = 2
    @JvmField
    var SERIAL_BASE = 89
    @JvmField
    var SERIAL_C = 0

    init {
        // With the starting values, (1 + 89) * 89 = 8010 and 8010 % 2 = 0, which equals SERIAL_C
        // of 0, so the fields keep their values.
        if ((SERIAL_A + SERIAL_BASE) * SERIAL_BASE % SERIAL_B != SERIAL_C) {
            SERIAL_BASE = fetchSeedA()
            SERIAL_C = 55
        }
    }

    override val snapshotType : Snapshots
        get() {
            val serialVersionUID1 = Snapshots.ROOT_DEEP
            // With unchanged fields, fetchSeedC() gives 1, so (1 + 89) * 89 % 2 = 0 and the value
            // is returned without touching the fields; the return value is always ROOT_DEEP either
            // way.
            if ((fetchSeedC() + SERIAL_BASE) * SERIAL_BASE % SERIAL_B != 0) {
                SERIAL_BASE = 59
                SERIAL_C = 20
                if (GuardMath.sumTimesMod(SERIAL_A, 59, 59, SERIAL_B) != 0) {
                    SERIAL_BASE = fetchSeedA()
                    SERIAL_C = 97
                }
            }
            return serialVersionUID1
        }

    @JvmStatic
    fun fetchSeedA() = 21
    @JvmStatic
    fun fetchSeedB() = 2
    @JvmStatic
    fun fetchSeedC() = 1

    override fun capture(): ModelListWrapper<RootModel> {

        val dataSources = MMECore.instance.dataSources
        val root = dataSources.get(DataSources.ROOT)
        // The unchecked cast throws if the source returns anything other than an InMobileResult.
        val deepRootValue = root.get(RootValues.DEEP_ROOT) as InMobileResult<*>

        if ((SERIAL_A + SERIAL_BASE) * SERIAL_BASE % SERIAL_B != SERIAL_C) {
            SERIAL_BASE = fetchSeedA()
            SERIAL_C = fetchSeedA()
        }

        val rootList : ModelListWrapper<RootModel>
        // Three outcomes: a successful non-null log gives a full model, a successful null gives a
        // default model, and a failure is handed to handleException.
        val model = if (deepRootValue.isSuccess) {
            val deepRoot = deepRootValue.result as RootLog?
            if (deepRoot != null) {

                RootModel(
                    deepRoot.rootStatus,
                    deepRoot.rootReasonCode,
                    deepRoot.sdkVersion,
                    deepRoot.rootVersion,
                    deepRoot.sigFileVersion,
                    deepRoot.rootList
                )
            } else {
                val emptyModel = RootModel()
                if ((SERIAL_A + SERIAL_BASE) * SERIAL_BASE % fetchSeedB() != SERIAL_C) {
                    SERIAL_BASE = 72
                    SERIAL_C = 30
                }
                emptyModel
            }
        } else {
            handleException(deepRootValue.error, root)
        }

        // The wrapper always holds exactly one model, so callers never see an empty list.
        rootList = ModelListWrapper(listOf(model))
        return rootList }

    // Maps known root-check failure messages to a compromised model; anything else yields an empty model
    private fun handleException(exception: InMobileException?, rootSource: IDataSource): RootModel {

            // A failed result with no exception object yields the default empty model.
            return if (exception != null) {
                val message = exception.message
                // SIGFILE_CORRUPT gives the reason DECRYPTION_FAILURE and MISSING_ROOT_SIGNATURES
                // gives MISSING_SIGFILE; the SDK and root versions are cast to non-null String, so
                // a missing or non-String value throws, while the signature file version may be
                // null.
                when (message) {
                "SIGFILE_CORRUPT" ->
                        RootModel(
                            "COMPROMISED",
                            "DECRYPTION_FAILURE",
                            rootSource.get(RootValues.SDK_VERSION) as String,
                            rootSource.get(RootValues.ROOT_VERSION) as String,
                            rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
                        )
                "MISSING_ROOT_SIGNATURES" -> {
                        val missingModel = RootModel(
                            "COMPROMISED",
                            "MISSING_SIGFILE",
                            rootSource.get(RootValues.SDK_VERSION) as String,
                            rootSource.get(RootValues.ROOT_VERSION) as String,
                            rootSource.getOrNull(RootValues.SIGFILE_VERSION) as String?
                        )
                        if ((SERIAL_A + SERIAL_BASE) * SERIAL_BASE % SERIAL_B != SERIAL_C) {
                            SERIAL_BASE = 23
                            SERIAL_C = 80
                        }
                        missingModel
                }
                else -> {
                        // A null message falls through to this branch and, like any unknown
                        // message, produces an empty model.
                        if (null == message) {
                            if ((SERIAL_A + SERIAL_BASE) * SERIAL_BASE % SERIAL_B != 0) {
                                SERIAL_BASE = 36
                                SERIAL_C = 84
                            }
                        }
                        RootModel()
                }
                }
            } else {
                    RootModel()
                }
            }
    }
