// Stand-in for App Inventor's Button: a tap is a call of Click().
package com.google.appinventor.components.runtime;

public class Button extends Component
{
  public Button (Form form) { super (form); }

  public void Text (String text) { System.out.println ("Button: " + text); }

  public void Click () { EventDispatcher.dispatchEvent (this, "Click"); }
}
