package com.ixvaza.featureReaderConfig.ui.update.configure;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixvaza.featureReaderConfig.R;
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.model.reader.ReaderUpdateVersions;

/**
 * The error screen's action of reader_configuration_navigation: back to the update screen, its
 * arguments in the bundle of that screen's Args class.
 */
public class ReaderConfigureErrorFragmentDirections {
  private ReaderConfigureErrorFragmentDirections() {
  }

  @NonNull
  public static NavDirections backToReaderUpdate(@NonNull ReaderUpdateVersions latestVersion,
      @NonNull ReaderConfigurationUpdate currentReaderData, @NonNull ReaderModel readerType) {
    Bundle arguments = new ReaderConfigureFragmentArgs.Builder(latestVersion, currentReaderData, readerType)
        .build().toBundle();
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.backToReaderUpdate;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
