package com.ixvaza.cashout.automatic.localSettings;

import com.ixvaza.repository.core.disk.DiskIO;

/**
 * Keeps the automatic cash-out screen's local settings on disk; with nothing saved yet the defaults
 * apply (the onboarding is shown).
 */
public class LocalSettingsAutoCashOutDisk implements LocalSettingsAutoCashOut {
    private static final String KEY = "automatic_cash_out_local_settings";

    private final DiskIO diskIO;

    public LocalSettingsAutoCashOutDisk(DiskIO diskIO) {
        this.diskIO = diskIO;
    }

    /** Whether the onboarding is still to be shown. */
    @Override
    public boolean getSettings() {
        LocalSettings settings = diskIO.getObject(KEY, LocalSettings.class);
        return (settings != null ? settings : LocalSettings.Companion.getDefault()).getOnboardingIsVisible();
    }

    @Override
    public void saveSettings(LocalSettings localSettings) {
        diskIO.saveObject(KEY, localSettings);
    }
}
