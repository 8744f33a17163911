package file;

import java.io.File;

/**
 * Passes the file straight to SimpleResource and adds no behaviour of its own.
 */
public class FileDataFetcher extends com.bumptech.glide.load.resource.SimpleResource<File> {

  public FileDataFetcher(File data) {
    super(data);
  }

}
