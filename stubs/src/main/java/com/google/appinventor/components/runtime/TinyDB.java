// Stand-in for App Inventor's TinyDB: values kept by namespace and tag while the program runs.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

public class TinyDB extends Component
{
  private static final Map<String, Object> store = new HashMap<> ();

  private String namespace = "TinyDB1";

  public TinyDB (Form form) { super (form); }

  public void Namespace (String namespace) { this.namespace = namespace; }

  /**
   * Keeps the object itself; App Inventor's TinyDB stores a JSON copy.
   */
  public void StoreValue (String tag, Object value) { store.put (namespace + "/" + tag, value); }

  public Object GetValue (String tag, Object valueIfTagNotThere)
  {
    return store.getOrDefault (namespace + "/" + tag, valueIfTagNotThere);
  }
}
