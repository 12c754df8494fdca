package com.ixvaza.featureReaderConfig.ui.update.configure;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixvaza.featureReaderConfig.R;
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.model.reader.ReaderUpdateVersions;

/**
 * The update screen's actions of reader_configuration_navigation: to success, or to the error
 * screen with its arguments in the bundle of that screen's Args class.
 */
public class ReaderConfigureFragmentDirections {
  private ReaderConfigureFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSuccess() {
    return new ActionOnlyNavDirections(R.id.toSuccess);
  }

  @NonNull
  public static NavDirections toConfigureError(@NonNull ReaderUpdateVersions latestVersion,
      @NonNull ReaderConfigurationUpdate currentReaderData, @NonNull ReaderModel readerType) {
    Bundle arguments = new ReaderConfigureErrorFragmentArgs.Builder(latestVersion, currentReaderData, readerType)
        .build().toBundle();
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.toConfigureError;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
