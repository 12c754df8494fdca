package com.ixvaza.reader.magicpos

import android.os.Handler
import android.os.Looper
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.magicpos.hardware.IMagicPosService
import com.ixvaza.reader.magicpos.wrapper.MagicPosServiceAdapter
import com.ixvaza.reader.magicpos.wrapper.MagicPosServiceWrapper
import com.ixvaza.reader.pin.PinProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import support.PosService

/** The MagicPos reader family: its SDK service, adapter, reader factory and installer. */
internal object MagicPosKoinModule {

    fun getModule(pinProvider: PinProvider): Module = module {
        factory { pinProvider }
        factory { MagicPosHardwareReaderFactory(get(), get<CoroutineScope>(), get(), get(), get()) }
        factory<ReaderInstaller>(named<MagicPosInstaller>()) { MagicPosInstaller(get(), get(), get(), get()) }
        factory<IMagicPosService> { MagicPosServiceAdapter(get(), get(), get(), Handler(Looper.getMainLooper())) }
        factory { MagicPosServiceWrapper(get(), androidContext()) }
        single { PosService() }
    }
}
