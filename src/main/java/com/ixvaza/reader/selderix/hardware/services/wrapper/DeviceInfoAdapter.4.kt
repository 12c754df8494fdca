package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.RemoteException
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.selderix.services.DeviceInfo
import o.DeviceInfo2
import support.IndexHolder
import support.ReflectionCache
import java.lang.reflect.Method
import java.nio.ByteBuffer

class DeviceInfoAdapter constructor(private val deviceService: DeviceInfo2, logContextFactory: LogContextFactory) :
    DeviceInfo {

    private val logContext: LogContext =
        logContextFactory.getLogContext(decodeText(0, 19, Char(0)), LogLevel.Info, decodeText(19, 50, Char(0)))

    override fun getSerialNo(): String {
        logContext.start(decodeText(449, 18, Char(18570)))
        val serialNo = deviceService.getSerialNo()
        logContext.start(decodeText(467, 15, Char(44983))) { "$serialNo" }
        return serialNo
    }

    override fun getImsi(): String {
        logContext.start(decodeText(321, 14, Char(37631)))
        val imsi = deviceService.getImsi()
        logContext.start(decodeText(335, 11, Char(60533))) { "$imsi" }
        return imsi
    }

    @Throws(RemoteException::class)
    override fun getImei(): String {
        logContext.start(decodeText(296, 14, Char(25218)))
        val imei = deviceService.getImei()
        logContext.start(decodeText(310, 11, Char(0))) { "$imei" }
        return imei
    }

    override fun getIccId(): String {
        logContext.start(decodeText(269, 15, Char(48811)))
        val iccId = deviceService.getIccId()
        logContext.start(decodeText(284, 12, Char(0))) { "$iccId" }
        return iccId
    }

    @Throws(RemoteException::class)
    override fun getModel(): String {
        logContext.start(decodeText(385, 15, Char(15504)))
        val model = deviceService.getModel()
        logContext.start(decodeText(400, 12, Char(0))) { "$model" }
        return model
    }

    @Throws(RemoteException::class)
    override fun getManufacture(): String {
        logContext.start(decodeText(346, 21, Char(16493)))
        val manufacture = deviceService.getManufacture()
        logContext.start(decodeText(367, 18, Char(0))) { "$manufacture" }
        return manufacture
    }

    override fun getHardwareVersion(): String {
        logContext.start(decodeText(222, 25, Char(40204)))
        val hardwareVersion = deviceService.getHardwareVersion()
        logContext.start(decodeText(247, 22, Char(0))) { "$hardwareVersion" }
        return hardwareVersion
    }

    override fun getFirmwareVersion(): String {
        logContext.start(decodeText(175, 25, Char(0)))
        val firmwareVersion = deviceService.getFirmwareVersion()
        logContext.start(decodeText(200, 22, Char(52813))) { "$firmwareVersion" }
        return firmwareVersion
    }

    override fun getAndroidOSVersion(): String {
        logContext.start(decodeText(126, 26, Char(0)))
        val androidOSVersion = deviceService.getAndroidOSVersion()
        logContext.start(decodeText(152, 23, Char(0))) { "$androidOSVersion" }
        return androidOSVersion
    }

    @Throws(RemoteException::class)
    override fun getAndroidKernelVersion(): String {
        logContext.start(decodeText(69, 30, Char(0)))
        val kernelVersion = deviceService.getAndroidKernelVersion()
        logContext.start(decodeText(99, 27, Char(60270))) { "$kernelVersion" }
        return kernelVersion
    }

    @Throws(RemoteException::class)
    override fun getRomVersion(): String {
        logContext.start(decodeText(412, 20, Char(0)))
        val romVersion = deviceService.getRomVersion()
        logContext.start(decodeText(432, 17, Char(34685))) { "$romVersion" }
        return romVersion
    }

    @Throws(RemoteException::class)
    override fun isOnDock(): Boolean {
        logContext.start(decodeText(482, 18, Char(32632)))
        val onDock = deviceService.isOnDock()
        logContext.start(decodeText(500, 15, Char(0))) { "$onDock" }
        return onDock
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val charTable: CharArray = CharArray(515).also {
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 515)
        }
        private const val DECODE_KEY: Long = -6071085360105173245L

        // Decodes a slice of the encoded char table through reflectively loaded helpers.
        private fun decodeText(offset: Int, length: Int, key: Char): String {
            val cursor = IndexHolder()
            val values = LongArray(length)
            try {
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    val source = charTable[offset + cursor.index]
                    val mixed = cachedMethod(-1345157123, 54, 1047, 1, Int::class.java)
                        .invoke(null, source.code) as Long
                    val position = cursor.index.toLong()
                    values[index] = cachedMethod(
                        755399885, 4, 1620, 0,
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    ).invoke(null, mixed, position, DECODE_KEY, key.code) as Long
                    advance(cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    advance(cursor)
                }
                return String(chars).intern()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Moves the cursor to the next position.
        private fun advance(cursor: IndexHolder) {
            cachedMethod(-688781509, 17, 935, 2, Any::class.java, Any::class.java).invoke(null, cursor, cursor)
        }

        private fun cachedMethod(
            cacheKey: Int,
            classId: Int,
            classOffset: Int,
            nameSeed: Int,
            vararg parameterTypes: Class<*>
        ): Method {
            var method = ReflectionCache.methodCache.get(cacheKey)
            if (method == null) {
                val type = ReflectionCache.loadClass(classId, classOffset, Char(0)) as Class<*>
                method = type.getMethod(decodeName((-1).toByte(), 0, nameSeed.toShort()), *parameterTypes)
                ReflectionCache.methodCache.put(cacheKey, method)
            }
            return method as Method
        }

        private fun decodeName(start: Byte, length: Int, seed: Short): String {
            var value = 68 - seed
            val size = length * 4 + 1
            val source = nameBytes
            var position = start + 4
            val out = ByteArray(size)
            var count = 0
            while (true) {
                position++
                out[count++] = value.toByte()
                if (count == size) {
                    return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source[position]
            }
        }
    }
}
