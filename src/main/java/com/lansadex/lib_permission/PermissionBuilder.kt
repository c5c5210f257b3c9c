/*
 * Used as PermissionBuilder(permission).onGranted { }.build(activity). build checks the grant
 * first. Only when the permission is missing does it register a launcher keyed by the permission's
 * name and launch it; that launcher's callback runs onGranted on a grant.
 */
package com.lansadex.lib_permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Runs onGranted once the permission is held, asking for it first when it isn't; nothing when
 * the user refuses. MANAGE_EXTERNAL_STORAGE is granted on the all-files-access settings screen
 * from Android 11 on; other permissions are asked for at runtime.
 */
class PermissionBuilder(private val permission: String) {
    private var onGranted: () -> Unit = {}
    private val allFilesAccess =
        permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun onGranted(block: () -> Unit) = apply { onGranted = block }

    fun build(activity: ComponentActivity) {
        // When the permission is already held, onGranted runs at once, inside build.
        if (isGranted(activity)) return onGranted()
        // The key-based register can be called after the activity has started, unlike
        // registerForActivityResult.
        val registry = activity.activityResultRegistry
        if (allFilesAccess) {
            registry.register(permission, ActivityResultContracts.StartActivityForResult()) {
                // The settings screen's result code is ignored; on return, the grant is read again
                // from isExternalStorageManager.
                if (isGranted(activity)) onGranted()
            }.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)))
        } else {
            registry.register(permission, ActivityResultContracts.RequestPermission()) {
                // it is the boolean grant result.
                if (it) onGranted()
            }.launch(permission)
        }
    }

    private fun isGranted(context: Context) = if (allFilesAccess) {
        Environment.isExternalStorageManager()
    } else {
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
