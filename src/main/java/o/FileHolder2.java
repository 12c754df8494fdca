package o;

import java.io.File;

/**
 * Fixes the TypedHolder type argument to File and passes its class token.
 */
public class FileHolder2 extends TypedAsync<File> {
  public FileHolder2() {
    super(File.class);
  }
}
