// Stand-in for App Inventor's Notifier: prints the alert it shows.
package com.google.appinventor.components.runtime;

public class Notifier extends Component
{
  public Notifier (Form form) { super (form); }

  public void ShowAlert (String notice) { System.out.println ("Alert: " + notice); }
}
