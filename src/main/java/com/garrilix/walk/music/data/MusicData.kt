/*
 * Name, audio URL and image URL of one track, Java-serializable.
 */
package com.garrilix.walk.music.data

import java.io.Serializable

data class MusicData(
    val musicName: String,
    val musicUrl: String,
    val imageUrl: String,
) : Serializable
