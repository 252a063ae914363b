// Stand-in for the phone's wallpaper service: prints the picture it takes as the wallpaper.
package com.google.appinventor.components.runtime;

import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class Wallpaper extends Component
{
  private String target = "home screen";

  public Wallpaper (Form form) { super (form); }

  /** Which screen of the phone gets the wallpaper. */
  public void Target (String target) { this.target = target; }

  /** Takes the picture file as the wallpaper when it can be read as a picture. */
  public void SetWallpaper (String path)
  {
    boolean changed;
    try
      {
        changed = ImageIO.read (new File (path)) != null;
      }
    catch (IOException e)
      {
        changed = false;
      }
    if (changed)
      System.out.println ("Wallpaper of the " + target + ": " + path);
    EventDispatcher.dispatchEvent (this, "WallpaperChanged", changed);
  }
}
