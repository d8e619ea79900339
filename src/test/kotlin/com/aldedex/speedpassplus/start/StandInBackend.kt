package com.aldedex.speedpassplus.start

import org.junit.rules.ExternalResource
import standin.backend.BackendServer

/**
 * Each test's backend: the stand-in server, started before the test with the app pointed at it, stopped after.
 * The device's key store comes with it ([SoftKeyStore]): the app's sign-in keeps its data encrypted with a key there.
 */
class StandInBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        SoftKeyStore.install()
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    override fun after() = server.stop()
}
