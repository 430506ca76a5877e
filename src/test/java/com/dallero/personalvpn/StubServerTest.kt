package com.dallero.personalvpn

import org.junit.AfterClass
import org.junit.BeforeClass
import stubserver.StubServer

/** A test class that runs against the stand-in server, started once for the class on a free port. */
abstract class StubServerTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
