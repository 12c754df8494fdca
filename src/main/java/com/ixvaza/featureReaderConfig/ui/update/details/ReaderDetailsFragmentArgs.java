package com.ixvaza.featureReaderConfig.ui.update.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupFragmentDirections;
import com.ixvaza.reader.model.device.Device;
import com.model.ixvaza.model.reader.ReaderModel;

/**
 * The details screen's arguments in reader_configuration_navigation: the device picked on the lookup
 * screen and the reader type, both required, read back under the keys that the lookup's toReaderDetails
 * puts them under.
 */
public class ReaderDetailsFragmentArgs implements NavArgs {
  private final Device device;
  private final ReaderModel readerType;

  private ReaderDetailsFragmentArgs(Device device, ReaderModel readerType) {
    this.device = device;
    this.readerType = readerType;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static ReaderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(ReaderDetailsFragmentArgs.class.getClassLoader());
    String deviceKey = ReaderLookupFragmentDirections.ToReaderDetails.deviceKey();
    String readerTypeKey = ReaderLookupFragmentDirections.ToReaderDetails.readerTypeKey();
    Device device = (Device) bundle.get(deviceKey);
    if (device == null) {
      throw new IllegalArgumentException("Required argument " + deviceKey + " is missing or null.");
    }
    ReaderModel readerType = (ReaderModel) bundle.get(readerTypeKey);
    if (readerType == null) {
      throw new IllegalArgumentException("Required argument " + readerTypeKey + " is missing or null.");
    }
    return new ReaderDetailsFragmentArgs(device, readerType);
  }

  @NonNull
  public Device getDevice() {
    return device;
  }

  @NonNull
  public ReaderModel getReaderType() {
    return readerType;
  }
}
