package o;

import java.nio.ByteBuffer;

public final class AuthorityKeyIdentifier implements Transcoder<EncodedImage, byte[]> {

  @Override
  public final ResourceHandle<byte[]> transcode(ResourceHandle<EncodedImage> input, DecodeOptions engine) {
    // A read-only view keeps the original buffer's position and mark untouched
    ByteBuffer data = input.get().state.loader.decoder
        .getData().asReadOnlyBuffer();
    return new ByteArrayHandle(ByteBufferUtils.toBytes(data));
  }
}
