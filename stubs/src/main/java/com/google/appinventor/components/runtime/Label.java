// Stand-in for App Inventor's Label: prints the text it shows.
package com.google.appinventor.components.runtime;

public class Label extends Component
{
  private float fontSize = 14;

  public Label (Form form) { super (form); }

  public void FontSize (float size) { fontSize = size; }

  public void Text (String text) { System.out.println ("Label (" + fontSize + "pt): " + text); }
}
