package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Downloads one app at a time through the system's DownloadManager. */
class ApkDownloader private constructor(private val context: Context) {
    private var fileName = "app.apk"
    private var url: String? = null
    private var notify = true
    private var description: String? = null
    private var icon = 0
    /**
     * Stays -1 until start enqueues, and isDownloading is false until then.
     */
    private var downloadId = -1L

    companion object {
        /**
         * One instance per process, built on the first caller's application context so no activity
         * is held.
         */
        private var instance: ApkDownloader? = null

        fun getInstance(activity: Activity): ApkDownloader =
            instance ?: ApkDownloader(activity.applicationContext).also { instance = it }
    }

    fun setFileName(name: String) { fileName = name }
    fun setUrl(link: String?) { url = link }
    fun setNotify(show: Boolean) { notify = show }
    fun setDescription(text: String?) { description = text }
    fun setIcon(res: Int) { icon = res }

    fun isDownloading(): Boolean {
        if (downloadId < 0) return false
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // query may return null; use closes the cursor.
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use {
            if (it.moveToFirst()) {
                val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                // Running or pending counts as downloading; paused, successful or failed does not.
                return status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING
            }
        }
        return false
    }

    fun start() {
        // Without a URL nothing is enqueued, and the previous downloadId stays.
        val link = url ?: return
        val request = DownloadManager.Request(Uri.parse(link))
            .setTitle(fileName)
            .setDescription(description ?: "")
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            .setNotificationVisibility(
                if (notify) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else DownloadManager.Request.VISIBILITY_HIDDEN
            )
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Only the latest download is tracked; an earlier one goes on unseen.
        downloadId = manager.enqueue(request)
    }
}
