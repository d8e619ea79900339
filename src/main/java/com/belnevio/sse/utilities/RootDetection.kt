/*
 * getRootDetectionLog builds a RootLog. It collects hits from su paths, root packages, cloak
 * packages, the build tags and, optionally, a shell lookup into one list, then derives the status
 * and reason code from which kinds of hit it found. The server's signature list is split by form:
 * entries starting with "/" join the path checks, and the rest join the package checks. Failures
 * in storage or the package query are logged and count as nothing found.
 */
package com.belnevio.sse.utilities

import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.belnevio.BuildConfig
import com.belnevio.RootLog
import com.belnevio.sse.constants.InternalMMEConstants
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Root checks. A device counts as rooted when a su binary, a root management app or a test-keys
 * build is found; with detectHiddenBinaries the PATH is also asked for su through the shell (a
 * binary that files hide from the file system still answers there). The server's root signature
 * list (stored as "rootSigList", a JSON list of paths and package names) adds to the built-in
 * lists below.
 */
object RootDetection {

    /**
     * Reported as rootVersion in every RootLog.
     */
    private const val ROOT_CHECK_VERSION = "1"

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/su",
        "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/system/xbin/mu",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/cache/su", "/data/su", "/dev/su",
    )

    /**
     * Root apps found here or through the server's entries count towards rooted.
     */
    private val rootPackages = listOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
        "com.topjohnwu.magisk", "me.phh.superuser", "com.kingroot.kinguser",
    )

    /**
     * Cloak apps set the reason code, but on their own they never make the device rooted.
     */
    private val cloakPackages = listOf(
        "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
        "com.saurik.substrate", "com.amphoras.hidemyroot", "com.formyhm.hideroot",
    )

    /** The version of the root signature list in use, or null before the server sent one. */
    @JvmStatic
    fun getSigFileVersion(): String? = try {
        // runBlocking holds the calling thread until storage answers; any failure gives null.
        kotlinx.coroutines.runBlocking {
            MMECore.instance.storage.getPlainText(InternalMMEConstants.ROOT_SIG_LIST_VERSION)
        }
    } catch (e: Exception) {
        e.bio()
        null
    }

    /**
     * Runs on the IO dispatcher because it touches files, the package manager and possibly a
     * process.
     */
    suspend fun getRootDetectionLog(detectHiddenBinaries: Boolean): RootLog = withContext(Dispatchers.IO) {
        val storage = MMECore.instance.storage
        // A missing or unreadable signature list leaves only the built-in lists.
        val signatures: List<String> = try {
            storage.getSigfile(InternalMMEConstants.ROOT_SIG_LIST)?.let {
                MMECore.instance.serializer.deserialize<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } ?: emptyList()
        } catch (e: Exception) {
            e.bio()
            emptyList()
        }
        val found = mutableListOf<String>()
        (suPaths + signatures.filter { it.startsWith("/") }).distinct().forEach { path ->
            if (File(path).exists()) found.add(path)
        }
        val installed = installedPackages()
        // distinct keeps a package that both sources list from being reported twice.
        val rootApps = (rootPackages + signatures.filterNot { it.startsWith("/") }).distinct().filter { it in installed }
        val cloakApps = cloakPackages.filter { it in installed }
        if (Build.TAGS?.contains("test-keys") == true) found.add("test-keys")
        // Only runs with detectHiddenBinaries, because it starts a process.
        if (detectHiddenBinaries && suAnswersInShell()) found.add("which su")
        found.addAll(rootApps)
        found.addAll(cloakApps)

        // The device counts as rooted only when something other than cloak apps was found. For
        // example, with only a rootcloak app there is 1 hit and 1 cloak app, so it is not rooted;
        // adding /system/xbin/su makes 2 > 1, which gives rooted with cloak.
        val rooted = found.size > cloakApps.size
        val status = when {
            rooted && cloakApps.isNotEmpty() -> InternalMMEConstants.ROOT_WITH_CLOAK
            rooted -> InternalMMEConstants.DEVICE_ROOTED
            else -> InternalMMEConstants.DEVICE_NOT_ROOTED
        }
        // Cloak apps outrank root apps for the reason code; a hit from a su path or from test-keys
        // alone leaves the reason null.
        val reason = when {
            cloakApps.isNotEmpty() -> InternalMMEConstants.ROOTCLOAK
            rootApps.isNotEmpty() -> InternalMMEConstants.ROOT_APPLICATIONS_INSTALLED
            else -> null
        }
        // sigFileVersion is read from storage again at this point.
        RootLog(
            rootStatus = status,
            rootReasonCode = reason,
            sdkVersion = BuildConfig.VERSION_INMOBILE,
            rootVersion = ROOT_CHECK_VERSION,
            sigFileVersion = storage.getPlainText(InternalMMEConstants.ROOT_SIG_LIST_VERSION),
            rootList = found,
        )
    }

    /**
     * Any failure gives an empty set, so none of the package checks match.
     */
    private fun installedPackages(): Set<String> = try {
        MMECore.instance.appContext.packageManager
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .map { it.packageName }
            .toSet()
    } catch (e: Exception) {
        e.bio()
        emptySet()
    }

    private fun suAnswersInShell(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            // Waits at most two seconds; on a timeout the result is false.
            val finished = process.waitFor(2, TimeUnit.SECONDS)
            // Any non-blank first line on standard output counts as su being on the PATH.
            finished && process.inputStream.bufferedReader().readLine()?.isNotBlank() == true
        } catch (e: Exception) {
            // If which cannot be started, for example because the binary is absent, su counts as
            // not found.
            false
        } finally {
            // Runs on every path, which also ends a process that timed out.
            process?.destroy()
        }
    }
}
