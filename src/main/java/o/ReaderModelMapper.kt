/*
 * Translates the reader library's ReaderModel into the app's ReaderModel. The two enums share a
 * simple name but live in different packages, so the source type is always written out in full.
 * Each source entry maps to exactly one target entry.
 */
package o

import com.model.ixvaza.model.reader.ReaderModel

object ReaderModelMapper {
    @JvmStatic
    fun toModel(scanReaderType:com.ixvaza.reader.model.device.ReaderModel): ReaderModel{
        // No else branch, so a new source entry will not compile until it is mapped.
        return when(scanReaderType){
            com.ixvaza.reader.model.device.ReaderModel.Bluepad -> ReaderModel.Bluepad
            com.ixvaza.reader.model.device.ReaderModel.Drd50 -> ReaderModel.Drd50
            com.ixvaza.reader.model.device.ReaderModel.GardazoQposBt -> ReaderModel.GardazoQposBt
            com.ixvaza.reader.model.device.ReaderModel.GardazoQposCute -> ReaderModel.GardazoQposCute
            com.ixvaza.reader.model.device.ReaderModel.GardazoQposMini -> ReaderModel.GardazoQposMini
            com.ixvaza.reader.model.device.ReaderModel.GardazoMagicPos -> ReaderModel.GardazoMagicPos
            com.ixvaza.reader.model.device.ReaderModel.Phone -> ReaderModel.Phone
            com.ixvaza.reader.model.device.ReaderModel.SelderixSmartPos -> ReaderModel.SelderixSmartPos
            // This is the only entry whose name changes: MoreFunSmartPos becomes MoreFun.
            com.ixvaza.reader.model.device.ReaderModel.MoreFunSmartPos -> ReaderModel.MoreFun
            com.ixvaza.reader.model.device.ReaderModel.NotSet -> ReaderModel.NotSet
        }
    }
}
