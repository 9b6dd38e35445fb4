/*
 * Camera-permission callback: once the permission is granted, it opens the photo-capture route
 * with the slot's request code, so the result returns to the activity. Denial callbacks do
 * nothing.
 */
package com.jalmezo.mexico.my

import com.jalmezo.mexico.util.StorageKeys
import permission.PermissionCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 拍照权限回调
 */
class PhotoPermissionListener(
    val requestCode: Int,
    val activity: ChangeIDCardPhotoActivity
) : PermissionCallback {
    override fun onGranted() {
        ARouter.getInstance().build("/money/TakePhotoActivity")
            .withInt(StorageKeys.takePhotoTypeKey, requestCode)
            .navigation(activity, requestCode)
    }

    override fun onDenied(deniedPermissions: MutableList<String>) {
    }

    override fun onNeverAskAgain(permissions: MutableList<String>) {
    }
}
