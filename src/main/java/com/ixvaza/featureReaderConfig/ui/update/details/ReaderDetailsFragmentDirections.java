package com.ixvaza.featureReaderConfig.ui.update.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationFragmentArgs;
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.model.reader.ReaderUpdateVersions;

/**
 * The details screen's action of reader_configuration_navigation: to the update confirmation, its
 * arguments in the bundle of that screen's Args class.
 */
public class ReaderDetailsFragmentDirections {
  private ReaderDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toReaderUpdateConfirmation(@NonNull ReaderUpdateVersions latestVersion,
      @NonNull ReaderConfigurationUpdate currentReaderData, @NonNull ReaderModel readerType) {
    Bundle arguments = new ReaderConfigureConfirmationFragmentArgs.Builder(latestVersion, currentReaderData, readerType)
        .build().toBundle();
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.toReaderUpdateConfirmation;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
