/*
 * All four nullable strings default to empty, allowing no-argument construction.
 */
package com.jalmezo.mexico.model

data class UploadImageModel constructor(
        var downloadStream: String? = "",
        var fileName: String? = "",
        var fileNames: String? = "", //批量文件名称
        var serverPath: String? = ""
)
