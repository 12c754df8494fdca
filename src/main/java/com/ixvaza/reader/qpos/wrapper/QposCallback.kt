package com.ixvaza.reader.qpos.wrapper

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.nio.ByteBuffer

class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {

    companion object {
        private val emptyBytes = byteArrayOf()
        private val maxState: Int
        private var modeIdle = 0
        private var modeActive = 0
        private var currentState = 0
        private var initialState = 0
        private var decodedChars: CharArray
        private var magicKey = 0L

        init {
            maxState = 3
            modeIdle = 0
            modeActive = 1
            currentState = 0
            initialState = 1
            // Character table unpacked from the string's bytes, two bytes per char
            val chars = CharArray(6210)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 6210)
            decodedChars = chars
            magicKey = -6548961271236817540L
        }
    }

}
