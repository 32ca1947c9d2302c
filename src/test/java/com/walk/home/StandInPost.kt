package com.walk.home

import com.walk.server.StandInServer

/** Posts [form] (url-encoded) to the stand-in's [path] and answers the body, as a test's own call to the server. */
fun StandInServer.post(path: String, form: String): String {
    val conn = java.net.URL("http://127.0.0.1:${port()}/$path").openConnection() as java.net.HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.outputStream.use { it.write(form.toByteArray()) }
    // inputStream throws an IOException on an HTTP error status, so an error answer fails the
    // caller.
    return conn.inputStream.bufferedReader().readText()
}
