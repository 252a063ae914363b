// Stand-in for App Inventor's Download: copies the file at an address into the folder named by the
// system property download.dir (the working folder when unset).
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class Download extends Component
{
  private boolean overwrite;

  public Download (Form form) { super (form); }

  /** Whether a download may replace a file of the same name. */
  public void Overwrite (boolean overwrite) { this.overwrite = overwrite; }

  public void Download (String url) throws IOException
  {
    String fileName = url.substring (url.lastIndexOf ('/') + 1);
    Path saved = Path.of (System.getProperty ("download.dir", "."), fileName);
    try (InputStream in = new URL (url).openStream ())
      {
        Files.copy (in, saved, overwrite ? new CopyOption[] { StandardCopyOption.REPLACE_EXISTING }
                    : new CopyOption[0]);
      }
    EventDispatcher.dispatchEvent (this, "DownloadComplete", url, fileName, saved.toString ());
  }
}
