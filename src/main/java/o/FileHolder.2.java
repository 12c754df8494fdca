package o;

import java.io.File;

/**
 * Fixes the TypedHolder type argument to File and passes its class token.
 */
public class FileHolder extends TypedHolder<File> {
  public FileHolder() {
    super(File.class);
  }
}
