package file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

import app.option.d_2;
import app.option.e_2;

import java.io.File;

/**
 * Loads a File as itself and accepts every source, whatever the options.
 */
public class FileLoader  implements e_2<File, File> {

  @Override
  public boolean a(@NonNull File source, @NonNull d_2 options) {
    return true;
  }

  @Override
  public s_2<File> b(@NonNull File source, int width, int height,
      @NonNull d_2 options) {
    return new FileDataFetcher(source);
  }


}
