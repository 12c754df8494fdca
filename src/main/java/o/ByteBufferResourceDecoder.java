/*
 * Decodes a ByteBuffer by wrapping it as an ImageDecoder source and passing that, with the target
 * size and options, to a StreamBitmapDecoder.
 */
package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferResourceDecoder implements ResourceDecoder {
  private final StreamBitmapDecoder decoder = new StreamBitmapDecoder();

  @Override
  public final DecodedResource decode(java.lang.Object dataBuffer, int physicalWidth, int physicalHeight,
      DecodeOptions decodeOptions) throws IOException {
    ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) dataBuffer);
    return decoder.decodeSource(source, physicalWidth, physicalHeight, decodeOptions);
  }

  @Override
  public final boolean handles(java.lang.Object dataBuffer, DecodeOptions decodeOptions) throws IOException {
    // Accepts every input, so a non-ByteBuffer only fails at the cast in decode.
    return true;
  }
}
