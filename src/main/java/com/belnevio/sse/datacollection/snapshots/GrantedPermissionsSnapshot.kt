package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.os.Build

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.GrantedPermissionsModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.PermissionModel
import com.belnevio.sse.ext.permissionGranted

/**
 * Reports, for a fixed list of permission names, whether the app context currently holds each one.
 */
internal object GrantedPermissionsSnapshot : ISnapshot {

    private val requiredPermissions: List<String>

    /**
     * The list is built once when the object is first used, so it reflects the SDK level of that
     * run.
     */
    init {
        // Some entries are raw strings, so names need not exist as constants in the compiled SDK.
        val perms: MutableList<String> = mutableListOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.GET_PACKAGE_SIZE,
            Manifest.permission.GET_TASKS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_SMS,
            "android.permission.READ_EXTERNAL_STORAGE",
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.QUERY_ALL_PACKAGES,
            "com.google.android.providers.gsf.permission.READ_GSERVICES",
        )

        // Below API 23 the two user-dictionary permissions are checked; from API 23 on,
        // USE_FINGERPRINT is checked instead, so the list length differs by one between the two
        // branches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            perms.add("android.permission.READ_USER_DICTIONARY")
            perms.add("android.permission.WRITE_USER_DICTIONARY")
        } else {
            perms.add(Manifest.permission.USE_FINGERPRINT)
        }

        requiredPermissions = perms
    }

    override val snapshotType: Snapshots
        get() = Snapshots.GRANTED_PERMISSIONS

    override fun capture(): IDataModel {
        val model = captureList()
        return model
    }

    /**
     * Checks are made on every capture, so permissions granted or revoked at runtime show up in
     * the next snapshot.
     */
    fun captureList(): ModelListWrapper<GrantedPermissionsModel> {
        val context = MMECore.getInstance().appContext
        val sdkVersion = Build.VERSION.SDK_INT

        // Output order matches requiredPermissions, one PermissionModel per name.
        val dataList = requiredPermissions.map { perm ->
            val granted = context.permissionGranted(perm)
            PermissionModel(perm, granted)
        }

        val data = GrantedPermissionsModel(sdkVersion, dataList)
        // Always a single-element list carrying the SDK version alongside all results.
        return ModelListWrapper<GrantedPermissionsModel>(listOf(data))
    }
}
