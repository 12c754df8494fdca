/*
 * Lookup tables that map enum ordinals to small case numbers, one for ReaderModel and one for
 * AccountType. Each array is sized to its enum's value count, so constants not listed here keep 0.
 * For example, Bluepad's ordinal slot holds 2 and PROFESSIONAL's holds 3. Each assignment catches
 * NoSuchFieldError, so a constant missing from the enum at run time leaves its slot at 0 instead
 * of failing class initialization.
 */
package settings.view;

import com.model.ixvaza.model.reader.ReaderModel;

import o.AccountType;

final class MaterialSettingsFragment$8 {
    static final int[] $SwitchMap$com$model$ixvaza$model$reader$ReaderModel = new int[ReaderModel.values().length];
    static final int[] $SwitchMap$support$AccountType;

    static {
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.Drd50.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.Bluepad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.GardazoQposMini.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.GardazoMagicPos.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.GardazoQposBt.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The AccountType table is sized from AccountType.values() and filled the same way, with
        // numbering starting again at 1.
        $SwitchMap$support$AccountType = new int[AccountType.values().length];
        try {
            $SwitchMap$support$AccountType[AccountType.OCCASIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$support$AccountType[AccountType.COMPANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$support$AccountType[AccountType.PROFESSIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
