/*
 * Listens to the microphone in a coroutine, computes a loudness value for each buffer it reads,
 * and writes buffers to a new PCM file in the cache once loudness rises above a threshold, closing
 * that file after a stretch of quiet. When the loop ends, each saved PCM file is converted to WAV
 * and its path is collected in wavFilePaths. A caller registers the permission launcher from an
 * Activity or Fragment, checks or requests RECORD_AUDIO, then calls startNoiseWatch;
 * stopNoiseWatch only clears the flag the loop polls. Recording state, decibels and permission
 * results are published through LiveData, mostly with postValue from the IO thread.
 */
package com.garrilix.walk.sleep.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.walk.sleep.record.PcmToWav
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RecordViewModel : BaseViewModel() {
    // 录音是否正在进行
    @Volatile
    var isRecording = false
        /**
         * The flag is volatile so the IO loop sees a stop requested from the main thread; it is
         * written only inside this class.
         */
        private set

    // 上次检测到噪音的时间（毫秒时间戳）
    var lastLoudTime = 0L

    // 开始录音的时间（毫秒时间戳）
    var startTime = 0L

    // 音频录制器实例
    private var audioRecord: AudioRecord? = null

    // 当前录音协程
    private var recordJob: Job? = null

    // 权限请求结果回调
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    val sizeLiveData = MutableLiveData<Int>()

    // 录音状态（是否正在录音）
    val recordingState = MutableLiveData(false)

    // 当前分贝值
    val decibelLiveData = MutableLiveData(0.0)

    // 所需权限列表
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    // 权限申请结果
    val permissionResultLiveData = MutableLiveData<Map<String, Boolean>>()

    // 用于保存pcm路径
    private val savePcmFilesPath = mutableListOf<String>()

    // 用于保存PCM转换为wav后的路径
    var wavFilePaths = mutableListOf<String>()
        /**
         * A fresh list replaces this one each time a recording loop finishes, so a reference taken
         * during an earlier run keeps that run's paths.
         */
        private set

    /**
     * 检查所有必要的录音权限是否已授予
     * @param context 上下文
     * @return 如果所有权限已授予返回true，否则返回false
     */
    fun hasPermissions(context: Context): Boolean {
        // Returns true only when every entry in permissions is granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 注册权限请求的ActivityResultLauncher，必须在Activity或Fragment中调用
     * @param caller ActivityResultCaller（通常是Activity或Fragment）
     */
    fun registerPermissionLauncher(caller: ActivityResultCaller) {
        // AndroidX requires registration before the caller reaches STARTED; the callback runs on
        // the main thread, so it can set value directly with a map keyed by permission name.
        permissionLauncher =
            caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                permissionResultLiveData.value = result
            }
    }

    /**
     * 请求录音权限
     * @return 如果成功请求权限返回true，否则返回false
     */
    fun requestPermissions(): Boolean {
        // Returns false without asking when no launcher was registered; true only means the dialog
        // was launched, and the answer arrives later in permissionResultLiveData.
        return if (permissionLauncher != null) {
            permissionLauncher!!.launch(permissions)
            true
        } else {
            false
        }
    }

    /**
     * 开始噪音监听及录音
     * @param context 应用上下文
     * @param decibelThreshold 分贝阈值，超过该值视为有声音，默认45
     * @param silentTimeout 多久没声音算安静，超过后保存文件，默认10000
     */
    fun startNoiseWatch(
        context: Context,
        decibelThreshold: Int = 45,
        silentTimeout: Long = 10 * 1000
    ) {
        // A call made while the loop runs is ignored; a job that has already left its loop may
        // still be converting files, so it is cancelled here and joined inside the new job before
        // the path list and the cache are cleared.
        if (isRecording) return
        val previousJob = recordJob
        previousJob?.cancel()

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRateInHz,
            channelConfig,
            audioFormat,
            bufferMinSize
        )

        if (this.audioRecord == null) {
            return
        }

        val recorder = audioRecord
        // Set before launching so the loop's first check passes and a second start is rejected at
        // once.
        isRecording = true
        recordingState.postValue(true)
        recordJob = viewModelScope.launch {
            previousJob?.join()
            savePcmFilesPath.clear()
            withContext(Dispatchers.IO) {
                // 录音前清理缓存的文件
                runCatching { deleteCachedFiles(context) }
                // 噪音检测
                try {
                    recorder?.startRecording()
                    val bufferSize = bufferMinSize * 2
                    val buffer = ByteArray(bufferSize)

                    var pcmFile: FileOutputStream? = null
                    var lastSoundTime = 0L

                    // Ends when stopNoiseWatch clears the flag or the job is cancelled; either way
                    // the cleanup and conversion below still run.
                    while (isRecording && isActive) {
                        val bytesRead = recorder?.read(buffer, 0, buffer.size) ?: 1
                        if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
                            continue
                        }
                        // 获取PCM数据
                        val pcmData = buffer
                        // 计算分贝
                        val decibel = calculateDecibel(pcmData, bytesRead)

                        // 更新分贝值LiveData
                        decibelLiveData.postValue(decibel)

                        // 判断是否有声音
                        if (decibel > decibelThreshold) {
                            // Refreshed on every loud buffer, so the quiet timeout counts from the
                            // last loud buffer rather than from when the file was opened.
                            lastSoundTime = System.currentTimeMillis()
                            // 有声音，创建或打开PCM文件
                            if (pcmFile == null) {
                                // Each loud episode gets its own file, named by the current
                                // millisecond timestamp plus .pcm.
                                val newFile =
                                    createPcmFile(context, System.currentTimeMillis().toString())
                                val fileName = newFile.absolutePath
                                // 更新有声音的PCM文件路径
                                savePcmFilesPath.add(fileName)
                                if (newFile.exists()) newFile.delete()
                                pcmFile = FileOutputStream(newFile)
                            }
                        } else {
                            // 无声音，检查是否需要关闭PCM文件
                            if (pcmFile != null && System.currentTimeMillis() - lastSoundTime > silentTimeout) {
                                closeQuietly(pcmFile)
                                pcmFile = null
                            }
                        }
                        // 写入PCM数据到文件
                        runCatching {
                            // Runs for loud and quiet buffers alike whenever a file is open.
                            pcmFile?.write(pcmData)
                        }.onFailure {
                            it.printStackTrace()
                            logError(it.message.toString())
                        }

                    }
                    // 停止录音并释放资源
                    closeQuietly(pcmFile)
                    // The recorder is stopped and released only after the loop, so a new instance
                    // is built on every start.
                    recorder?.stop()
                    recorder?.release()
                    audioRecord = null

                    // 转换PCM文件为WAV格式
                    wavFilePaths = mutableListOf()
                    if (savePcmFilesPath.isNotEmpty()) {
                        for (i in savePcmFilesPath.indices) {
                            val pcmFilePath = savePcmFilesPath[i]
                            val pcmFileName = File(pcmFilePath).name
                            // X.pcm becomes X.wav in the wav directory, keeping the pairing by
                            // timestamp.
                            val newFile = createWavFile(context, pcmFileName.replace(".pcm", ""))
                            PcmToWav.convert(pcmFilePath, newFile.absolutePath, true)
                            wavFilePaths.add(newFile.absolutePath)
                        }
                    }

                    // A cancelled job skips this so it cannot overwrite the true already posted by
                    // the newer run.
                    if (isActive) recordingState.postValue(false)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    logError(e.message.toString())
                    // Same guard as above: only an active job resets the shared flag and state.
                    if (isActive) {
                        isRecording = false
                        recordingState.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * 停止噪音监听及录音
     */
    fun stopNoiseWatch() {
        // The loop notices on its next pass after the current read returns; file closing and WAV
        // conversion then happen asynchronously, so wavFilePaths is not ready right after this
        // call.
        isRecording = false
    }

    /**
     * 计算PCM音频数据的分贝值
     * @param byteData 音频数据
     * @param size 数据大小
     * @return 计算得到的分贝值
     */
    private fun calculateDecibel(byteData: ByteArray, size: Int): Double {
        // 计算每个采样点的平方和
        var sum: Long = 0
        // Samples are 16-bit, so two bytes make one sample.
        val shortArraySize = size / 2
        val byteBuffer = ByteBuffer.wrap(byteData)
        byteBuffer.order(ByteOrder.nativeOrder())

        for (i in 0..<shortArraySize) {
            val sample = byteBuffer.short
            // The largest square, 32768 squared, is 1,073,741,824, which still fits in Int before
            // widening.
            sum += (sample * sample).toLong()
        }
        // 平方和除以字节数
        val rms = sum / size.toDouble()
        // 计算分贝值
        return 10 * log10(rms)
    }

    /**
     * 创建PCM文件
     * @param context 上下文
     * @param fileName 文件名
     * @return 创建的文件对象
     */
    private fun createPcmFile(context: Context, fileName: String): File {
        val cacheDir = context.cacheDir
        val pcmDir = File(cacheDir, "/record/pcm/")
        // mkdirs also creates the intermediate record directory on first use.
        if (!pcmDir.exists()) pcmDir.mkdirs()
        // A name that already ends in .pcm is not given a second suffix.
        val file = if (fileName.endsWith(".pcm")) {
            File(pcmDir, fileName)
        } else {
            File(pcmDir, "$fileName.pcm")
        }
        return file
    }

    /**
     * 创建WAV文件
     * @param context 上下文
     * @param fileName 文件名
     * @return 创建的文件对象
     */
    private fun createWavFile(context: Context, fileName: String): File {
        val cacheDir = context.cacheDir
        val pcmDir = File(cacheDir, "/record/wav/")
        if (!pcmDir.exists()) pcmDir.mkdirs()
        // Same rule as createPcmFile, with the .wav suffix and the wav directory.
        val file = if (fileName.endsWith(".wav")) {
            File(pcmDir, fileName)
        } else {
            File(pcmDir, "$fileName.wav")
        }
        return file
    }

    /**
     * 删除缓存的pcm及wav文件
     * @param context 上下文
     */
    private fun deleteCachedFiles(context: Context) {
        val cacheDirs = listOf(
            File(context.cacheDir, "/record/wav/"),
            File(context.cacheDir, "/record/pcm/")
        )
        for (dir in cacheDirs) {
            if (dir.exists()) {
                // Only regular files are deleted; each deletion is wrapped so one failure does not
                // stop the rest.
                dir.listFiles().forEach {
                    kotlin.runCatching {
                        if (it.exists() && it.isFile) it.delete()
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 关闭各种资源
     * @param closeable 要关闭的资源
     */
    private fun closeQuietly(closeable: Closeable?) {
        // pcmFile is null when no loud buffer ever opened a file, which is why null is accepted.
        if (closeable == null) return
        runCatching {
            closeable.close()
        }.onFailure {
            it.printStackTrace()
            logError(it.message.toString())
        }
    }

    companion object {
        // 采样率
        private const val sampleRateInHz = 8000 // 采样率
        private const val channelConfig = AudioFormat.CHANNEL_IN_DEFAULT // 默认声道
        private const val audioFormat = AudioFormat.ENCODING_PCM_16BIT // 16 位 PCM
        /**
         * Computed on first use, by the first startNoiseWatch, and reused for every later recorder
         * and buffer.
         */
        private val bufferMinSize by lazy {
            AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        }

        private val TAG = javaClass.simpleName

        /**
         * Shared by the recording loop and closeQuietly to send failures to Logcat at error level.
         */
        fun logError(text: String) {
            Log.e(TAG, text)
        }
    }
}
