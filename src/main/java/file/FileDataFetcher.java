package file;

import java.io.File;

/**
 * Passes the file straight to o.b and adds no behaviour of its own.
 */
public class FileDataFetcher extends o.b<File> {

  public FileDataFetcher(File data) {
    super(data);
  }

}
