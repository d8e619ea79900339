package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import com.belnevio.sse.utilities.GuardMath

import com.belnevio.MeshProvider
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio

import java.util.UUID

object GdisIdImpl : IDeviceId {
    override val storageKey: String
        get() {
            var i = 5
            while (true) {
                // the division always throws, so the key is returned from the catch
                try {
                    i /= 0
                } catch (e: Exception) {
                    scrambleValue = constFifteen()
                    return "a_gdisID"
                }
                val fifteen = constFifteen()
                if ((offset + fifteen) * fifteen % constTwo() != 0) {
                    scrambleValue = constFifteen()
                    offset = constFifteen()
                }
            }
        }
    @JvmField
    var scrambleValue = 66
    @JvmField
    var offset = 1
    @JvmField
    var expectedResidue = 0
    @JvmField
    var checkDivisor = 2
    @SuppressLint("QueryPermissionsNeeded")
    override fun id(): String {
        var gdisId = MeshProvider.safeGetGdisFromLocalDB()
        if (gdisId == null) {
            try {
                // ask the apps that answer the discovery intent for an id they already hold
                var provider = MMECore.instance.appContext
                val intent = Intent("com.belnevio.ccb2fe97d008dbfaa195bd155880b534e141a77e793aec92567653d73ee36299")
                val list: MutableList<ResolveInfo> = provider.packageManager.queryIntentActivities(intent, 0)
                val listIsEmpty = list.isEmpty()
                if ((offset + scrambleValue) * scrambleValue % checkDivisor != expectedResidue) {
                    scrambleValue = 86
                    expectedResidue = constFifteen()
                }
                if ((offset + scrambleValue) * scrambleValue % checkDivisor != expectedResidue) {
                    scrambleValue = 38
                    expectedResidue = constFifteen()
                }
                if (!listIsEmpty) {
                    for (info in list) {
                        try {
                            val cursor: Cursor = provider.contentResolver.query(Uri.parse("content://${info.activityInfo.packageName}.provider/mesh"), arrayOf(), null, null, null)
                                ?: continue
                            val found = cursor.use {
                                if (it.moveToNext()) {
                                    gdisId = it.getString(0)
                                    true
                                } else false
                            }
                            if (found)
                                break
                        } catch (e: Exception) {
                            e.bio()
                        }
                    }
                }
            } catch (e: Exception) {
                e.bio()
            }
        }
        val id = gdisId ?: UUID.randomUUID().toString()
        cachedId = id
        MeshProvider.safePutGdisToLocalDB(id)
        return id
    }

    override fun idOrNull(): String? {
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) {
            scrambleValue = constFifteen(); expectedResidue = constFifteen() }
        val outId = id()
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != constZero()) { scrambleValue = 83; expectedResidue = constFifteen() }
        return outId
    }

    private var cachedId: String? = null
    override fun idFromCache(): String {
        val cached = cachedId ?: run {
            if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) { scrambleValue = 84; expectedResidue = constFifteen() }
            id()
        }
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != expectedResidue) { scrambleValue = 16; expectedResidue = constFifteen() }
        return cached
    }

    override fun idFromCacheOrNull(): String? {
        val cached = cachedId ?: return idOrNull()
        val fifteen = constFifteen()
        if ((constOne() + fifteen) * fifteen % checkDivisor != 0) {
            scrambleValue = 45
            expectedResidue = 54
            if (GuardMath.sumTimesMod(offset, scrambleValue, scrambleValue, checkDivisor) != 54) { scrambleValue = constFifteen(); expectedResidue = 45 }
        }
        return cached
    }

    init {
        if ((offset + scrambleValue) * scrambleValue % checkDivisor != 0) {
            val fifteen = constFifteen()
            scrambleValue = fifteen
            offset = 1
            if ((fifteen + 1) * fifteen % constTwo() != 0) {
                scrambleValue = constFifteen()
                offset = 0
            }
        }
    }

    @JvmStatic
    fun constZero(): Int = 0

    @JvmStatic
    fun constTwo(): Int = 2

    @JvmStatic
    fun constOne(): Int = 1

    @JvmStatic
    fun constFifteen(): Int = 15

}
