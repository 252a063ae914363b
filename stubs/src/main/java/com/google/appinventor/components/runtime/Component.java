// Stand-in for App Inventor's Component: what the form and every component on it are.
package com.google.appinventor.components.runtime;

public abstract class Component
{
  private final Form form;

  /** A component is made with the form it sits on, which handles its events. */
  protected Component (Form form) { this.form = form; }

  public HandlesEventDispatching getDispatchDelegate () { return form; }
}
