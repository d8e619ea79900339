/*
 * Gson-serializable model pairing the OS API level with granted permission entries, which default
 * to an empty list.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

data class GrantedPermissionsModel(
        @SerializedName("os_api_level")
        val apiLevel: Int,
        @SerializedName("permissions_list")
        val permissionList: List<PermissionModel> = listOf()
) : IDataModel {
    /**
     * Returns this same instance, not a copy.
     */
    override fun cast(): GrantedPermissionsModel {
        return this
    }
}
