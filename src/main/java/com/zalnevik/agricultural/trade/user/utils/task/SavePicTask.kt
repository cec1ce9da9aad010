/*
 * Writes a bitmap as a full-quality JPEG on a background thread and then registers it with the
 * system gallery. onPreExecute and onPostExecute run on the UI thread and bracket the work with
 * the listener's startSave and saveEnd. saveEnd receives the file, or null if writing failed. Only
 * the first bitmap passed to execute is used, and it must be non-null or the !! throws.
 */
package com.zalnevik.agricultural.trade.user.utils.task

import android.graphics.Bitmap
import android.os.AsyncTask
import android.provider.MediaStore
import com.ants.theantsgo.AppManager
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.FileManager
import com.ants.theantsgo.tool.L
import com.zalnevik.agricultural.trade.user.listener.SavePicListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 说明：保存图片
 */
class SavePicTask(private val listener: SavePicListener) : AsyncTask<Bitmap, Void, File>() {
    override fun doInBackground(vararg params: Bitmap?): File? {
        //首先保存图片
        val appDir = File(FileManager.getCompressFilePath())
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // Timestamp names keep earlier saves from being overwritten unless two saves land in the
        // same millisecond.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        // The path is built by concatenation, so getCompressFilePath must end with a separator.
        val file = File(FileManager.getCompressFilePath() + fileName)
        // Write errors are logged and give null: nothing is indexed and the listener gets no file.
        try {
            FileOutputStream(file).use { fos ->
                // compress reports a failed write (e.g. storage full) by returning false.
                if (!params[0]!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("compress failed")
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            L.e(Config.setTag("保存失败FileNotFoundException"), e.message)
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            L.e(Config.setTag("保存失败IOException"), e.message)
            e.printStackTrace()
            return null
        }
        try {
            // The gallery insert goes through the top activity's ContentResolver. A failure here
            // is only printed, and the file is still returned.
            MediaStore.Images.Media.insertImage(
                AppManager.getInstance().topActivity.contentResolver,
                file.absolutePath, fileName, null
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return file
    }

    override fun onPostExecute(result: File?) {
        super.onPostExecute(result)
        listener.saveEnd(result)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        listener.startSave()
    }
}
