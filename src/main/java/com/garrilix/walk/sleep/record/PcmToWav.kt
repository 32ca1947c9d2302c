package com.garrilix.walk.sleep.record

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Wraps the recorder's raw PCM (8 kHz, 16-bit, mono) in a WAV header. */
object PcmToWav {
    private const val SAMPLE_RATE = 8000
    private const val CHANNELS = 1
    private const val BITS = 16

    /** Writes [pcmPath] as the WAV file [wavPath]; the PCM file is deleted when [deletePcm]. */
    @JvmStatic
    fun convert(pcmPath: String, wavPath: String, deletePcm: Boolean) {
        val pcm = File(pcmPath)
        // The whole PCM file is read into memory at once.
        val data = pcm.readBytes()
        // 8000 × 1 × 16 / 8 = 16000 bytes per second.
        val byteRate = SAMPLE_RATE * CHANNELS * BITS / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size excludes its first 8 bytes: the 44-byte header minus 8 leaves 36, plus
            // the data.
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
            // A 16-byte fmt chunk, with format 1 meaning uncompressed PCM.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(CHANNELS.toShort())
            // Block align is 1 × 16 / 8 = 2 bytes per sample frame.
            putInt(SAMPLE_RATE); putInt(byteRate); putShort((CHANNELS * BITS / 8).toShort())
            putShort(BITS.toShort())
            put("data".toByteArray()); putInt(data.size)
        }
        FileOutputStream(wavPath).use {
            it.write(header.array())
            it.write(data)
        }
        // Deleted only after the WAV is written. If writing throws, the PCM stays.
        if (deletePcm) pcm.delete()
    }
}
