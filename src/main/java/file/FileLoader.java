/*
 * Decoder that accepts every File and returns that same file wrapped in FileDataFetcher. The
 * width, height and options are ignored, so no decoding takes place.
 */
package file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.option.Options;
import app.option.ResourceDecoder;

import java.io.File;

public class FileLoader  implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(@NonNull File source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<File> decode(@NonNull File source, int width, int height,
      @NonNull Options options) {
    return new FileDataFetcher(source);
  }


}
