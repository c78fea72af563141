/*
 * Records one timing row per API request (API code, user, HTTP status, execution time, plus
 * language and country) in a local database table, and uploads the stored rows as a file.
 * saveLogKQI inserts rows on a background coroutine. uploadLogKQI runs only while online and when
 * no successful upload is stored for today. It reads every row into the shared logs field, writes
 * them one per line to a cache file and passes the path to the upload call. A successful server
 * response stamps the upload time, deletes rows up to the highest uploaded id and removes the
 * file.
 */
package com.sollano.shortdrama.helper

import java.io.File
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.local.db.entity.LogKQI
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.utils.Log
import kotlinx.coroutines.launch

class LogKQIHelper {
    /**
     * Filled by the latest upload run, then read by its success listener, which runs after the
     * assignment in the same coroutine.
     */
    private var logs: List<LogKQI> = emptyList()

    fun deleteAllLogKQI() {
        AppCoroutine.coroutineScopeHandlerException.launch {
            App.instance.database.logKQIDao().deleteAllLogs()
        }
    }

    /**
     * The timestamp, language and country are taken when this is called, not when the insert
     * coroutine runs.
     */
    fun saveLogKQI(apiCode: String?, userId: String?, httpCode: Int, executeTime: Long) {
        val timeRequest = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        val logKQI = LogKQI(
            0,
            timeRequest,
            apiCode,
            userId,
            "Android",
            AccountBusiness.getInstance().currentLanguage,
            AccountBusiness.getInstance().country,
            httpCode,
            executeTime
        )
        AppCoroutine.coroutineScopeHandlerException.launch {
            App.instance.database.logKQIDao().insert(logKQI)
        }
    }

    fun uploadLogKQI() {
        if (!NetworkUtils.isConnected()) {
            return
        }

        val timeLastUpload = SPUtils.getInstance("user").getLong("pref_time_upload_log_kqi")
        // A run happens when the stored time is zero or falls on an earlier day. For example, an
        // upload stored yesterday at 23:50 lets a call today at 00:05 through, while one stored
        // today at 08:00 blocks it.
        if (timeLastUpload == 0L || !TimeUtils.isToday(timeLastUpload)) {
            val saveFileListener = object : SaveFileListener {
                override fun onSaveFileSuccess(filePath: String) {
                    Log.i(TAG, "saveFileSuccess: $filePath")
                    // The newest row in the file; rows saved after it stay for the next upload.
                    val lastUploadedId = logs.maxOf { it.id }
                    // Reached only with a non-empty logs, because the empty case goes to
                    // onSaveFileError, so the maxOf above has a row to read.
                    RetrofitInstance.uploadLogKQI(
                        filePath,
                        object : CallbackApiListener<BaseResponse<String>> {
                            override fun onLoading() {}
                            override fun onLoadedSuccess(data: BaseResponse<String>) {
                                Log.e(TAG, "uploadFileSuccess: $data")
                                // The stored time, the uploaded rows and the file are cleared
                                // only when the server reports success. On failure they are all
                                // kept, so the same logs go out next time.
                                if (data.isSuccess) {
                                    // save pref
                                    SPUtils.getInstance("user").put(
                                        "pref_time_upload_log_kqi",
                                        System.currentTimeMillis()
                                    )

                                    // delete the uploaded logs
                                    AppCoroutine.coroutineScopeHandlerException.launch {
                                        App.instance.database.logKQIDao().deleteLogsUpTo(lastUploadedId)
                                    }

                                    // delete file
                                    FileUtils.delete(filePath)
                                }
                            }

                            override fun onLoadedFailure(e: CommonException) {
                                Log.e(TAG, "uploadFileFail: " + e.message)
                            }

                            override fun onLoadedNoInfo() {}
                        }
                    )
                }

                override fun onSaveFileError() {
                    Log.i(TAG, "saveFileError")
                }
            }

            // The database read, the file write and the listener callbacks all run on this
            // coroutine, not on the caller's thread.
            AppCoroutine.coroutineScopeHandlerException.launch {
                logs = App.instance.database.logKQIDao().getAllLogs()
                if (CollectionUtils.isEmpty(logs)) {
                    saveFileListener.onSaveFileError()
                } else {
                    val stringBuilder = StringBuilder()
                    for (log in logs) {
                        stringBuilder.append(log.toString()).append("\n")
                    }
                    // The file name is fixed, so each run overwrites the previous file in the
                    // cache directory.
                    val filePath =
                        File(App.instance.cacheDir, "logKQI").also { FileIOUtils.writeFileFromString(it, stringBuilder.toString()) }.absolutePath
                    Log.i(TAG, "logKQI: $stringBuilder")
                    saveFileListener.onSaveFileSuccess(filePath)
                }
            }
        }
    }

    companion object {
        private val TAG = LogKQIHelper::class.java.simpleName
        private var mInstance: LogKQIHelper? = null

        val instance: LogKQIHelper
            @JvmName("instanceValue") get() = getInstance()

        /**
         * The whole method is synchronized on the companion, so the null check and creation happen
         * under one lock and only one instance is built.
         */
        @Synchronized
        fun getInstance(): LogKQIHelper {
            if (mInstance == null) {
                synchronized(LogKQIHelper::class.java) {
                    mInstance = LogKQIHelper()
                }
            }
            return mInstance!!
        }
    }

    /**
     * Receives the result of the file-writing step. An empty table is reported through
     * onSaveFileError, and no upload follows.
     */
    interface SaveFileListener {
        fun onSaveFileSuccess(filePath: String)
        fun onSaveFileError()
    }
}
