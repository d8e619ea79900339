/*
 * Test helpers that talk to the backend directly over HTTP on a local port: call posts one
 * procedure to an adapter's path and unwraps the reply, and settings reads the user list from a
 * debug path and picks one user's settings.
 */
package com.aldedex.speedpassplus.jobs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Looks at the backend stand-in from a test: a procedure called as the Worklight client calls it, and the kept settings. */
object StandInCalls {
    /** Calls [procedure] with [params] as the app's client does; returns the answer's data. */
    fun call(port: Int, adapter: String, procedure: String, params: JsonObject): JsonObject {
        val c = URL("http://127.0.0.1:$port/adapters/$adapter/$procedure").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The body is the parameter object wrapped in a JSON array, so {"a":1} goes out as
        // [{"a":1}]. Writing the body before reading inputStream is what sends the POST.
        c.outputStream.use { it.write("[$params]".toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /** The user's settings as the stand-in keeps them. */
    fun settings(port: Int, email: String): JsonObject {
        val users = JsonParser.parseString(URL("http://127.0.0.1:$port/debug/users").readText()).asJsonArray
        // first throws NoSuchElementException when no user has this email, and the match is exact
        // and case-sensitive.
        return users.map { it.asJsonObject }.first { it.get("email").asString == email }.getAsJsonObject("settings")
    }
}
