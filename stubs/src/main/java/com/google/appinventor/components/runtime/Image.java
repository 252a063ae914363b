// Stand-in for App Inventor's Image: prints the picture it shows.
package com.google.appinventor.components.runtime;

public class Image extends Component
{
  private boolean scaleToFit;

  public Image (Form form) { super (form); }

  public void ScalePictureToFit (boolean scale) { scaleToFit = scale; }

  /** Shows the picture at this path or address. */
  public void Picture (String path)
  {
    System.out.println ("Image" + (scaleToFit ? " (scaled to fit)" : "") + ": " + path);
  }
}
