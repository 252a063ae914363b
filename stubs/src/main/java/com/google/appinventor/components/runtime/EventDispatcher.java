// Stand-in for App Inventor's EventDispatcher: hands a fired event to the form of its component.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EventDispatcher
{
  /** Each registration: the form, a component name and an event name. */
  private static final Set<List<Object>> registered = new LinkedHashSet<> ();

  private EventDispatcher ()
  {
  }

  public static void registerEventForDelegation (HandlesEventDispatching form, String componentName,
                                                 String eventName)
  {
    registered.add (List.of (form, componentName, eventName));
  }

  public static void unregisterEventForDelegation (HandlesEventDispatching form, String componentName,
                                                   String eventName)
  {
    registered.remove (List.of (form, componentName, eventName));
  }

  /**
   * Offers the event once for each name registered with the component's form for it; the form
   * checks that the name is bound to this component. Then the form's generic handler has its turn.
   */
  public static void dispatchEvent (Component component, String eventName, Object... args)
  {
    HandlesEventDispatching form = component.getDispatchDelegate ();
    boolean handled = false;
    for (List<Object> r : new ArrayList<> (registered))
      if (r.get (0) == form && r.get (2).equals (eventName))
        handled |= form.dispatchEvent (component, (String) r.get (1), eventName, args);
    form.dispatchGenericEvent (component, eventName, !handled, args);
  }
}
