/*
 * Gives this screen its navigation action: toLookUp delegates to the shared action in
 * SelectReaderNavigationDirections and carries the given reader model as its argument.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure;

import com.ixvaza.featureReaderConfig.SelectReaderNavigationDirections;
import com.model.ixvaza.model.reader.ReaderModel;

public class ReaderConfigureSuccessFragmentDirections {
  private ReaderConfigureSuccessFragmentDirections() {
  }

  public static SelectReaderNavigationDirections.ToLookUp toLookUp(
      ReaderModel readerModel) {
    return SelectReaderNavigationDirections.toLookUp(readerModel);
  }
}
