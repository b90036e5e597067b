/*
 * Connects LoaderManager callbacks to an ImageLoader. onCreateLoader configures that loader from
 * the given args and returns it, and onLoadFinished converts the cursor into media entries and
 * hands them to the result callback.
 */
package com.evrelia.camera.picker.data

import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.evrelia.camera.picker.data.loader.ImageLoader
import medialoader.MediaLoader
import app.picker.MediaResultCallback
import picker.PickerMediaCallback

/**
 * 获取媒体文件(定制)
 */
class MediaPickerDataProvider() {

    class MediaLoaderCallbacks(iCursorLoader: ImageLoader, resultCallback: PickerMediaCallback) :
        LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * One ImageLoader serves both as the configuration target and as the cursor loader,
         * because its build returns itself.
         */
        private val loader: MediaLoader = iCursorLoader
        private val resultCallback: MediaResultCallback = resultCallback

        /**
         * this.loader is required here because the parameter named loader hides the field.
         */
        override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
            // resultCallback回调
            resultCallback.onResult(this.loader.loadMedia(data))
        }

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            loader.configure(args)
            return loader.build()
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {
        }

    }

}
