/*
 * Contributes to a ReadersService only through the Builder it receives.
 */
package com.ixvaza.reader.hardware

import com.ixvaza.reader.service.ReadersService

interface ReaderInstaller {

    fun install(builder: ReadersService.Builder)
}
