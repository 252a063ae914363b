// Stand-in for App Inventor's Form, the base of a screen, run as a plain Java program instead of
// an Android activity: what a phone would show is printed on standard output.
package com.google.appinventor.components.runtime;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Form extends Component implements HandlesEventDispatching
{
  /** The start value the screen was opened with. */
  public Object startValue = "";

  private boolean finishing;

  public Form () { super (null); }

  public HandlesEventDispatching getDispatchDelegate () { return this; }

  public void onCreate ()
  {
    $define ();
    EventDispatcher.dispatchEvent (this, "Initialize");
  }

  /** Defines the screen's components and blocks; a screen overrides it. */
  public void $define ()
  {
  }

  public boolean dispatchEvent (Component component, String componentName, String eventName,
                                Object[] args)
  {
    return false;
  }

  public void dispatchGenericEvent (Component component, String eventName, boolean notAlreadyHandled,
                                    Object[] args)
  {
  }

  public void Title (String title) { System.out.println ("Title: " + title); }

  /** Closes the screen, back to the one that opened it. */
  public void finish ()
  {
    finishing = true;
    System.out.println ("Screen closed");
  }

  public boolean isFinishing () { return finishing; }

  /**
   * Opens the screen class args[0] on the start value args[1], then taps the buttons named on
   * standard input, one a line, until the input ends or the screen closes.
   */
  public static void main (String[] args) throws Exception
  {
    Form form = (Form) Class.forName (args[0]).getDeclaredConstructor ().newInstance ();
    form.startValue = args[1];
    form.onCreate ();
    BufferedReader in = new BufferedReader (new InputStreamReader (System.in));
    for (String name; !form.finishing && (name = in.readLine ()) != null; )
      {
        Object button = null;
        try
          {
            button = form.getClass ().getField (name.trim ()).get (form);
          }
        catch (NoSuchFieldException e)
          {
          }
        if (button instanceof Button)
          ((Button) button).Click ();
        else
          System.out.println ("No button " + name + " on this screen");
      }
  }
}
