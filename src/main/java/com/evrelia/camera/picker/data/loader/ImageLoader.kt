/*
 * Queries external MediaStore images limited to three JPEG/PNG MIME types, newest first, and
 * converts each cursor row into a PickerInfo. configure sets the uri, projection, selection and
 * sort order; build simply returns the same instance. loadMedia rewinds the cursor, skips rows
 * that have no path before Android Q or that match an excluded path, and builds either a file uri
 * or a content uri for each row.
 */
package com.evrelia.camera.picker.data.loader

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.loader.content.CursorLoader
import medialoader.MediaLoader
import app.network2.ScopedStorageCache
import app.picker.PickerInfo
import picker.readColumn
import java.io.File

/**
 * Loader实现
 */
class ImageLoader(context: Context) : CursorLoader(context), MediaLoader {

    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.SIZE,
        MediaStore.Images.ImageColumns.TITLE,
        MediaStore.Images.ImageColumns.DATE_ADDED,
        MediaStore.Images.ImageColumns.MIME_TYPE,
        MediaStore.Images.ImageColumns.WIDTH,
        MediaStore.Images.ImageColumns.HEIGHT
    )

    // 支持的图片格式
    private val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")

    // 排除文件位置
    private val excludedPaths = arrayOf<String>()

    override fun configure(bundle: Bundle?) {
        bundle?.getInt("bundle_type", 1)
        // 配置
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        setProjection(projection)
        // 生效拼装
        selection = "mime_type=? or mime_type=? or mime_type=?"
        // The three MIME types fill the three placeholders in order, so the array length must
        // match the placeholder count.
        selectionArgs = mimeTypes
        // 添加排序
        sortOrder = "date_added DESC" // 默认添加顺序
    }

    override fun build(): ImageLoader {
        return this
    }

    override fun loadMedia(cursor: Cursor?): ArrayList<PickerInfo>? {
        // A null cursor returns null rather than an empty list.
        val cursor = cursor ?: return null
        val infos = ArrayList<PickerInfo>()
        // A loader re-delivers the same cursor (e.g. after rotation): read it from the start again.
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()) {
            val mediaId = cursor.readColumn(MediaStore.Images.Media._ID, 0L) as Long
            val filepath = cursor.readColumn(MediaStore.Images.Media.DATA, "").toString()
            // 检查file数据
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && TextUtils.isEmpty(filepath)) {
                continue
            }
            // 检查排除列表
            var excludePass = true
            // return@forEach only leaves the current lambda call, so the scan goes on, but
            // excludePass stays false once any entry has matched.
            excludedPaths.forEach {
                if (filepath.contains(it)) {
                    excludePass = false
                    return@forEach
                }
            }
            if (!excludePass) {
                continue
            }
            // 使用Uri路径
            val uri: Uri = if (ScopedStorageCache.isLegacyStorage == true) {
                Uri.parse("file://$filepath")
            } else {
                ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    mediaId
                )
            }
            val fileName = cursor.readColumn(MediaStore.Images.Media.TITLE, "") as String
            val fileSize = cursor.readColumn(MediaStore.Images.Media.SIZE, 0L) as Long
            val fileType = cursor.readColumn(MediaStore.Images.Media.MIME_TYPE, "") as String
            val createTime = cursor.readColumn(MediaStore.Images.Media.DATE_ADDED, 0L) as Long
            val fileWidth = cursor.readColumn(MediaStore.Images.Media.WIDTH, 0) as Int
            val fileHeight = cursor.readColumn(MediaStore.Images.Media.HEIGHT, 0) as Int
            val picture = PickerInfo(
                mediaId,
                filepath,
                fileName,
                fileSize,
                fileType,
                createTime,
                fileWidth,
                fileHeight,
                uri
            )
            // Only the parent directory's name is kept; for example, /sdcard/DCIM/Camera/a.jpg
            // gives Camera. An empty path has no parent and gives an empty string.
            picture.folderName = File(filepath).parentFile?.name ?: "" // 【名称】不是【路径】
            infos.add(picture)
        }
        return infos // 可能为空
    }

}
