/*
 * Defines a screen that shows the picture given as its start value, copies it to a local file,
 * sets that file as the wallpaper and adds its address to a stored favourites list. Form.onCreate
 * calls $define, which fills the queues through run, evaluates the global value thunks, registers
 * events, creates every component by reflection, runs their init thunks and then the
 * after-creation thunk; Initialize is dispatched only afterwards. Events come back through
 * EventDispatcher into dispatchEvent, which finds the handler under component$event in
 * formEnvironment and runs it through the frame. Handlers share state through
 * globalVarEnvironment, read via the static $instance, so getVar sees the screen defined most
 * recently.
 */
package io.zaldatec.finetechhindi.FireForce_wallpapers;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen wallpaper: shows the picture it was opened on, downloads it, sets it as the wallpaper
 * and keeps it among the favourites. Its thunks and handlers are ModuleMethods that wallpaper$frame
 * routes by selector.
 */
public class wallpaper extends Form implements Runnable
{
  /** The screen being defined; the static lambdas reach the components through it. */
  static wallpaper $instance;

  /**
   * The frame runs every ModuleMethod below by its selector; the initializer points it back at
   * this screen before any procedure value can be applied.
   */
  final wallpaper$frame $frame = new wallpaper$frame ();
  { $frame.$main = this; }

  // Each procedure value of the screen: its frame, selector, name and, in Kawa's form, argument count.
  final ModuleMethod getSimpleName = new ModuleMethod ($frame, 1, "get-simple-name", 4097);
  final ModuleMethod androidLogForm = new ModuleMethod ($frame, 2, "android-log-form", 4097);
  final ModuleMethod addToFormEnvironment = new ModuleMethod ($frame, 3, "add-to-form-environment", 8194);
  /**
   * In Kawa's form the bits above the low twelve hold the maximum and the low twelve the minimum,
   * so 8193 reads as one or two arguments, matching the two overloads of lookupInFormEnvironment.
   */
  final ModuleMethod lookupInFormEnvironment = new ModuleMethod ($frame, 4, "lookup-in-form-environment", 8193);
  final ModuleMethod isBoundInFormEnvironment = new ModuleMethod ($frame, 6, "is-bound-in-form-environment", 4097);
  final ModuleMethod addToGlobalVarEnvironment = new ModuleMethod ($frame, 7, "add-to-global-var-environment", 8194);
  final ModuleMethod addToEvents = new ModuleMethod ($frame, 8, "add-to-events", 8194);
  final ModuleMethod addToComponents = new ModuleMethod ($frame, 9, "add-to-components", 16388);
  final ModuleMethod addToGlobalVars = new ModuleMethod ($frame, 10, "add-to-global-vars", 8194);
  final ModuleMethod addToFormDoAfterCreation = new ModuleMethod ($frame, 11, "add-to-form-do-after-creation", 4097);
  final ModuleMethod sendError = new ModuleMethod ($frame, 12, "send-error", 4097);
  final ModuleMethod processException = new ModuleMethod ($frame, 13, "process-exception", 4097);
  final ModuleMethod dispatchEvent = new ModuleMethod ($frame, 14, "dispatchEvent", 16388);
  final ModuleMethod dispatchGenericEvent = new ModuleMethod ($frame, 15, "dispatchGenericEvent", 16388);
  final ModuleMethod lookupHandler = new ModuleMethod ($frame, 16, "lookup-handler", 8194);
  final ModuleMethod $define = new ModuleMethod ($frame, 18, "$define", 0);
  final ModuleMethod wallpaper$Initialize = new ModuleMethod ($frame, 24, "wallpaper$Initialize", 0);
  final ModuleMethod Wallpaper1$WallpaperChanged = new ModuleMethod ($frame, 31, "Wallpaper1$WallpaperChanged", 4097);
  final ModuleMethod Download1$DownloadComplete = new ModuleMethod ($frame, 34, "Download1$DownloadComplete", 12291);
  final ModuleMethod dwonloadbck$Click = new ModuleMethod ($frame, 37, "dwonloadbck$Click", 0);
  final ModuleMethod setaswall$Click = new ModuleMethod ($frame, 40, "setaswall$Click", 0);
  final ModuleMethod dwonload$Click = new ModuleMethod ($frame, 43, "dwonload$Click", 0);
  final ModuleMethod fav$Click = new ModuleMethod ($frame, 46, "fav$Click", 0);

  /** lambdaFn[i] runs lambdaI; the frame's selectors for lambda2 to lambda25, in order. */
  final ModuleMethod[] lambdaFn = new ModuleMethod[26];
  {
    // Twenty-four selectors fill lambdaFn[2] to lambdaFn[25], so an index equals its lambda's
    // number, e.g. lambdaFn[2] gets 17 and lambdaFn[25] gets 48; the selectors missing from the
    // run belong to the named procedure values above.
    int[] selectors = { 17, 19, 20, 21, 22, 23, 25, 26, 27, 28, 29, 30, 32, 33, 35, 36, 38, 39, 41, 42, 44, 45, 47, 48 };
    for (int i = 0; i < selectors.length; i++)
      lambdaFn[i + 2] = new ModuleMethod ($frame, selectors[i], null, 0);
  }

  /**
   * Binds "wallpaper" to the form, each component name to its component and each component$event
   * name to its handler; the one-argument lookup reads an unbound name as Boolean.FALSE.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<> ();
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<> ();
  /**
   * Queues filled by run and drained in insertion order by $define; a componentsToCreate row holds
   * container, class name, field name and init thunk.
   */
  final List<Object[]> eventsToRegister = new ArrayList<> ();
  final List<Object[]> componentsToCreate = new ArrayList<> ();
  final List<Object[]> globalVarsToCreate = new ArrayList<> ();
  final List<Object> formDoAfterCreation = new ArrayList<> ();

  /**
   * Public because $define sets each one by reflection through getField with the component's name,
   * so a field must exist under exactly that name.
   */
  public Image Image1;
  public Label Label1;
  public Wallpaper Wallpaper1;
  public Download Download1;
  public Button dwonloadbck;
  public Button setaswall;
  public Button dwonload;
  public Button fav;
  public TinyDB TinyDB1;
  public Notifier Notifier1;

  /**
   * Gives the class name used in generic handler names, e.g. a Button yields "Button", so
   * dispatchGenericEvent looks for any$Button$Click.
   */
  public Object getSimpleName (Object object) { return object.getClass ().getSimpleName (); }

  /**
   * Writes to standard error, so the test's captured standard output holds only what a phone would
   * show, never log lines.
   */
  public void androidLogForm (Object message) { System.err.println ("wallpaper: " + message); }

  public void addToFormEnvironment (Symbol name, Object object) { formEnvironment.put (name, object); }

  public Object lookupInFormEnvironment (Symbol name)
  {
    // The Boolean.FALSE default is how callers such as dispatchGenericEvent tell an unbound name.
    return lookupInFormEnvironment (name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment (Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault (name, defaultValue);
  }

  public boolean isBoundInFormEnvironment (Symbol name) { return formEnvironment.containsKey (name); }

  public void addToGlobalVarEnvironment (Symbol name, Object object)
  {
    globalVarEnvironment.put (name, object);
  }

  /** The value of the screen's global variable name. */
  static Object getVar (String name)
  {
    // Reads through $instance rather than this, so $define must have run, and it returns the
    // globals of the screen defined most recently; an unset name gives null.
    return $instance.globalVarEnvironment.get (Symbol.valueOf (name));
  }

  public void addToEvents (Object componentName, Object eventName)
  {
    eventsToRegister.add (new Object[] { componentName, eventName });
  }

  public void addToComponents (Object containerName, Object componentType, Object componentName,
                               Object initThunk)
  {
    componentsToCreate.add (new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars (Object var, Object valueThunk)
  {
    globalVarsToCreate.add (new Object[] { var, valueThunk });
  }

  public void addToFormDoAfterCreation (Object thunk) { formDoAfterCreation.add (thunk); }

  public void sendError (Object error) { androidLogForm ("error: " + error); }

  public void processException (Object ex)
  {
    // ex must be a Throwable; its message goes to the log and, after "Runtime Error: ", into an
    // alert through Notifier1, which must already have been created.
    String message = ((Throwable) ex).getMessage ();
    sendError (message);
    Notifier1.ShowAlert ("Runtime Error: " + message);
  }

  /** Runs a handler through the frame; an exception in it is logged and processed. */
  boolean handle (Object handler, Object[] args)
  {
    // applyN has the frame's match check the arguments before its apply runs; any throwable, a
    // WrongType or a download's IOException alike, is reported and becomes false, so the
    // dispatcher counts the event as not handled.
    try
      {
        ((ModuleMethod) handler).applyN (args);
        return true;
      }
    catch (Throwable e)
      {
        androidLogForm (e);
        processException (e);
        return false;
      }
  }

  public boolean dispatchEvent (Component component, String componentName, String eventName,
                                Object[] args)
  {
    // The dispatcher offers an event once for every name registered for it on this form; an
    // unbound name drops its registration, so it is offered only once, and a name bound to another
    // component declines, e.g. a tap on fav is also offered under setaswall, dwonload and
    // dwonloadbck but only the fav lookup matches.
    Symbol name = Symbol.valueOf (componentName);
    if (! isBoundInFormEnvironment (name))
      {
        EventDispatcher.unregisterEventForDelegation (this, componentName, eventName);
        return false;
      }
    if (lookupInFormEnvironment (name) != component)
      return false;
    return handle (lookupHandler (componentName, eventName), args);
  }

  public void dispatchGenericEvent (Component component, String eventName, boolean notAlreadyHandled,
                                    Object[] args)
  {
    Object handler = lookupInFormEnvironment (Symbol.valueOf ("any$" + getSimpleName (component) + "$" + eventName));
    if (handler == Boolean.FALSE)
      return;
    // A generic handler gets the component and the not-already-handled flag ahead of the event's
    // own arguments, e.g. a Click with no arguments becomes a two-element array.
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE;
    System.arraycopy (args, 0, all, 2, args.length);
    handle (handler, all);
  }

  public Object lookupHandler (Object componentName, Object eventName)
  {
    // Joins component and event with $, e.g. fav and Click give fav$Click, the same key that run
    // binds.
    return lookupInFormEnvironment (Symbol.valueOf (componentName + "$" + eventName));
  }

  /** Registers the screen's blocks, as App Inventor compiles them. */
  public void run ()
  {
    // lambda3 is the after-creation thunk; the globals' thunks are lambdaFn[4] to lambdaFn[7],
    // queued in this order because fileName's thunk reads url.
    addToFormDoAfterCreation (lambdaFn[3]);
    String[] globals = { "url", "fileName", "path", "favourites" };
    for (int i = 0; i < globals.length; i++)
      addToGlobalVars (Symbol.valueOf (globals[i]), lambdaFn[4 + i]);
    // Each init thunk is the odd-numbered lambda of its pair; Notifier1 gets lambda2 because it
    // sets nothing. Every component sits in the form, found by the symbol wallpaper.
    Object[][] components = {
      { "Image", "Image1", lambdaFn[9] }, { "Label", "Label1", lambdaFn[11] },
      { "Wallpaper", "Wallpaper1", lambdaFn[13] }, { "Download", "Download1", lambdaFn[15] },
      { "Button", "dwonloadbck", lambdaFn[17] }, { "Button", "setaswall", lambdaFn[19] },
      { "Button", "dwonload", lambdaFn[21] }, { "Button", "fav", lambdaFn[23] },
      { "TinyDB", "TinyDB1", lambdaFn[25] }, { "Notifier", "Notifier1", lambdaFn[2] } };
    for (Object[] c : components)
      addToComponents (Symbol.valueOf ("wallpaper"), "com.google.appinventor.components.runtime." + c[0],
                       Symbol.valueOf ((String) c[1]), c[2]);
    Object[][] events = {
      { "wallpaper", "Initialize", wallpaper$Initialize },
      { "Wallpaper1", "WallpaperChanged", Wallpaper1$WallpaperChanged },
      { "Download1", "DownloadComplete", Download1$DownloadComplete },
      { "dwonloadbck", "Click", dwonloadbck$Click }, { "setaswall", "Click", setaswall$Click },
      { "dwonload", "Click", dwonload$Click }, { "fav", "Click", fav$Click } };
    // Each handler is bound under its component$event name and the pair is queued, so $define
    // registers it with the dispatcher.
    for (Object[] e : events)
      {
        addToFormEnvironment (Symbol.valueOf (e[0] + "$" + e[1]), e[2]);
        addToEvents (e[0], e[1]);
      }
  }

  /**
   * Defines the screen: its globals, the events it handles and its components, each set up by its
   * init thunk, then the after-creation thunks.
   */
  public void $define ()
  {
    // Set first because the value and init thunks are static and reach the screen only through
    // $instance.
    $instance = this;
    try
      {
        run ();
        // Binds the form's own name so that a component whose container is wallpaper finds this
        // screen.
        addToFormEnvironment (Symbol.valueOf ("wallpaper"), this);
        // Each global is evaluated and bound before the next, so a later thunk sees an earlier
        // value, e.g. url = file:/tmp/fire.png, then fileName = fire.png; no component exists yet
        // at this point.
        for (Object[] var : globalVarsToCreate)
          addToGlobalVarEnvironment ((Symbol) var[0], ((ModuleMethod) var[1]).apply0 ());
        for (Object[] event : eventsToRegister)
          EventDispatcher.registerEventForDelegation (this, (String) event[0], (String) event[1]);
        // Creates each component with its container as the Form argument and stores it both in its
        // public field and under its name, the binding that dispatchEvent compares against.
        for (Object[] c : componentsToCreate)
          {
            Object container = lookupInFormEnvironment ((Symbol) c[0]);
            Object component = Class.forName ((String) c[1]).getConstructor (Form.class).newInstance (container);
            getClass ().getField (c[2].toString ()).set (this, component);
            addToFormEnvironment ((Symbol) c[2], component);
          }
        // Init thunks run only once every component exists, then the title is set; onCreate
        // dispatches Initialize after this returns, so its handler sees all globals and
        // properties.
        for (Object[] c : componentsToCreate)
          ((ModuleMethod) c[3]).apply0 ();
        for (Object thunk : formDoAfterCreation)
          ((ModuleMethod) thunk).apply0 ();
      }
    catch (Throwable e)
      {
        // A failure stops every remaining step; it is logged and alerted like a handler's error.
        androidLogForm (e);
        processException (e);
      }
  }

  /** The do-nothing init thunk of a component with no designer property. */
  static Object lambda2 () { return null; }
  // The after-creation thunk, then the value thunks of the globals url, fileName, path, favourites.
  static Object lambda3 () { $instance.Title ("Wallpaper"); return Values.empty; }
  /**
   * The start value as given, which the caller must set before onCreate runs $define.
   */
  static Object lambda4 () { return $instance.startValue; }
  /**
   * Keeps the text after the last slash, e.g. file:/tmp/x/fire.png gives fire.png; with no slash
   * lastIndexOf gives -1 and the whole text stays.
   */
  static Object lambda5 () { String url = (String) getVar ("url"); return url.substring (url.lastIndexOf ('/') + 1); }
  /**
   * An empty path marks that nothing has been downloaded yet; setaswall$Click checks for it and
   * DownloadComplete replaces it.
   */
  static Object lambda6 () { return ""; }
  /**
   * Initialize replaces this list with the one kept in TinyDB under favourites.
   */
  static Object lambda7 () { return new ArrayList<Object> (); }

  // Each pair below: the component's designer properties, first as the copy for live development,
  // which a built app never runs, then as the init thunk handed to add-to-components.
  static Object lambda8 () { return lambda9 (); }
  /**
   * Scaling is set before Initialize sets the picture, which is why the image prints as scaled to
   * fit.
   */
  static Object lambda9 () { $instance.Image1.ScalePictureToFit (true); return Values.empty; }
  static Object lambda10 () { return lambda11 (); }
  /**
   * FontSize takes a float, so the label later prints its size as 18.0pt.
   */
  static Object lambda11 () { $instance.Label1.FontSize (18); return Values.empty; }
  static Object lambda12 () { return lambda13 (); }
  static Object lambda13 () { $instance.Wallpaper1.Target ("home screen"); return Values.empty; }
  static Object lambda14 () { return lambda15 (); }
  static Object lambda15 () { $instance.Download1.Overwrite (true); return Values.empty; }
  static Object lambda16 () { return lambda17 (); }
  static Object lambda17 () { $instance.dwonloadbck.Text ("Back"); return Values.empty; }
  static Object lambda18 () { return lambda19 (); }
  static Object lambda19 () { $instance.setaswall.Text ("Set as wallpaper"); return Values.empty; }
  static Object lambda20 () { return lambda21 (); }
  static Object lambda21 () { $instance.dwonload.Text ("Download"); return Values.empty; }
  static Object lambda22 () { return lambda23 (); }
  static Object lambda23 () { $instance.fav.Text ("Favourite"); return Values.empty; }
  static Object lambda24 () { return lambda25 (); }
  /**
   * The namespace must be set before Initialize reads favourites, since TinyDB keys each value by
   * namespace and tag.
   */
  static Object lambda25 () { $instance.TinyDB1.Namespace ("FireForce_wallpapers"); return Values.empty; }

  public Object wallpaper$Initialize ()
  {
    // Shows the start address and the file name derived from it.
    Image1.Picture ((String) getVar ("url"));
    Label1.Text ((String) getVar ("fileName"));
    // Loads the kept favourites, or an empty list on first use; with the shown TinyDB the stored
    // list itself comes back, so fav$Click adds to it in place.
    addToGlobalVarEnvironment (Symbol.valueOf ("favourites"), TinyDB1.GetValue ("favourites", new ArrayList<Object> ()));
    return Values.empty;
  }

  public Object Wallpaper1$WallpaperChanged (Object changed)
  {
    // Anything but Boolean.FALSE counts as success, e.g. the TRUE sent for a readable picture.
    Notifier1.ShowAlert (changed != Boolean.FALSE ? "Wallpaper set" : "The wallpaper could not be set");
    return Values.empty;
  }

  public Object Download1$DownloadComplete (Object url, Object fileName, Object path)
  {
    // The saved file's path becomes the global that setaswall$Click needs, e.g. fire.png under the
    // download.dir folder.
    addToGlobalVarEnvironment (Symbol.valueOf ("path"), path);
    Notifier1.ShowAlert ("Downloaded to " + path);
    return Values.empty;
  }

  public Object dwonloadbck$Click ()
  {
    finish ();
    return Values.empty;
  }

  public Object setaswall$Click ()
  {
    // The empty string from the path thunk means no download has completed; calling equals on the
    // literal also copes with a null value.
    if ("".equals (getVar ("path")))
      Notifier1.ShowAlert ("Download the wallpaper first");
    else
      Wallpaper1.SetWallpaper ((String) getVar ("path"));
    return Values.empty;
  }

  public Object dwonload$Click () throws IOException
  {
    // Copies the address into download.dir and fires DownloadComplete; an unreadable address
    // throws an IOException, which handle reports as a runtime error, and DownloadComplete never
    // fires.
    Download1.Download ((String) getVar ("url"));
    return Values.empty;
  }

  @SuppressWarnings ("unchecked")
  public Object fav$Click ()
  {
    List<Object> favourites = (List<Object>) getVar ("favourites");
    // The contains check keeps each address once, e.g. tapping fav on two screens opened on the
    // same picture stores one entry.
    if (! favourites.contains (getVar ("url")))
      favourites.add (getVar ("url"));
    // Stores on every tap, even when nothing was added.
    TinyDB1.StoreValue ("favourites", favourites);
    Notifier1.ShowAlert ("Added to favourites");
    return Values.empty;
  }
}
