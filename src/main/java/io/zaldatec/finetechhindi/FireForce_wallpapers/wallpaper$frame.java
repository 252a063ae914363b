/*
 * Routes numbered procedure calls from the Scheme runtime to the wallpaper screen's code. Each
 * ModuleMethod carries a selector, and the applyN method for its argument count switches on that
 * selector to call either a static lambda on wallpaper or an instance method on $main. The matchN
 * methods do the checking half of the same protocol: for a known selector they test argument
 * types, store the arguments, procedure and argument count in the CallContext, and return 0, or
 * return a negative code on a failed test. A selector not listed for a given argument count falls
 * through to the ModuleBody default. Methods that return nothing are reported as Values.empty, so
 * every call yields an object.
 */
package io.zaldatec.finetechhindi.FireForce_wallpapers;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame serves every selector, so the selector number, not the ModuleMethod object, decides
 * which target runs.
 */
public class wallpaper$frame extends ModuleBody
{
  /**
   * Screen instance that receives the instance-method selectors: form environment, event dispatch,
   * Initialize and click handlers. The numbered lambdas are static and are reached through the
   * class instead.
   */
  wallpaper $main;

  /**
   * Zero-argument calls cover selectors 17 to 48 except 31 and 34, which take one and three
   * arguments. This method declares Throwable, so checked exceptions from handlers pass straight
   * out without the catch used by apply1.
   */
  public Object apply0 (ModuleMethod proc) throws Throwable
  {
    switch (proc.selector)
      {
      case 17:
        return wallpaper.lambda2();
      case 18:
        // $define returns nothing, so Values.empty is returned as the call's value.
        $main.$define ();
        return Values.empty;
      case 19:
        return wallpaper.lambda3();
      case 20:
        return wallpaper.lambda4();
      case 21:
        return wallpaper.lambda5();
      case 22:
        return wallpaper.lambda6();
      case 23:
        return wallpaper.lambda7();
      case 24:
        // Click handlers and Initialize are instance methods on $main, unlike the static numbered
        // lambdas around them.
        return $main.wallpaper$Initialize();
      case 25:
        return wallpaper.lambda8();
      case 26:
        return wallpaper.lambda9();
      case 27:
        return wallpaper.lambda10();
      case 28:
        return wallpaper.lambda11();
      case 29:
        return wallpaper.lambda12();
      case 30:
        return wallpaper.lambda13();
      case 32:
        return wallpaper.lambda14();
      case 33:
        return wallpaper.lambda15();
      case 35:
        return wallpaper.lambda16();
      case 36:
        return wallpaper.lambda17();
      case 37:
        return $main.dwonloadbck$Click();
      case 38:
        return wallpaper.lambda18();
      case 39:
        return wallpaper.lambda19();
      case 40:
        return $main.setaswall$Click();
      case 41:
        return wallpaper.lambda20();
      case 42:
        return wallpaper.lambda21();
      case 43:
        return $main.dwonload$Click();
      case 44:
        return wallpaper.lambda22();
      case 45:
        return wallpaper.lambda23();
      case 46:
        return $main.fav$Click();
      case 47:
        return wallpaper.lambda24();
      case 48:
        return wallpaper.lambda25();
      default:
        // A selector with no zero-argument case here, such as 31 called with no arguments, is
        // passed to ModuleBody.
        return super.apply0 (proc);
      }
  }

  /**
   * One-argument calls. This method declares no checked exceptions, so the whole switch sits in a
   * catch that hands anything thrown, checked or not, to rethrow$ unchanged.
   */
  public Object apply1 (ModuleMethod proc, Object arg1)
  {
    try
      {
        switch (proc.selector)
          {
          case 1:
            return $main.getSimpleName (arg1);
          case 2:
            $main.androidLogForm (arg1);
            return Values.empty;
          // Selector 4 is also handled in apply2. Called with one argument it looks up the symbol
          // alone, and with two the extra argument is passed on as well.
          case 4:
            {
              Symbol sym;
              try {
                sym = (Symbol) arg1;
              } catch (ClassCastException e) {
                // The cast failure becomes a WrongType carrying the Scheme procedure name and
                // argument position 1, rather than surfacing as a bare ClassCastException.
                throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
              }
              return $main.lookupInFormEnvironment (sym);
            }
          case 6:
            {
              Symbol sym;
              try {
                sym = (Symbol) arg1;
              } catch (ClassCastException e) {
                throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
              }
              // The boolean is boxed to the shared Boolean constants, because falsity is tested by
              // identity against Boolean.FALSE, as in apply4.
              return $main.isBoundInFormEnvironment (sym) ? Boolean.TRUE : Boolean.FALSE;
            }
          case 11:
            $main.addToFormDoAfterCreation (arg1);
            return Values.empty;
          case 12:
            $main.sendError (arg1);
            return Values.empty;
          case 13:
            $main.processException (arg1);
            return Values.empty;
          case 31:
            // Selector 31 takes the one event argument, which is why 31 is absent from the
            // zero-argument range.
            return $main.Wallpaper1$WallpaperChanged (arg1);
          default:
            return super.apply1 (proc, arg1);
          }
      }
    catch (Throwable undeclared$)
      {
        throw rethrow$ (undeclared$);
      }
  }

  /**
   * Two-argument calls, with the same catch-and-rethrow as apply1. Selectors 3, 4 and 7 cast their
   * first argument to Symbol, while 8, 10 and 16 pass both arguments through untyped.
   */
  public Object apply2 (ModuleMethod proc, Object arg1, Object arg2)
  {
    try
      {
        switch (proc.selector)
          {
          case 3:
            {
              Symbol sym;
              try {
                sym = (Symbol) arg1;
              } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-form-environment", 1, arg1);
              }
              $main.addToFormEnvironment (sym, arg2);
              return Values.empty;
            }
          case 4:
            {
              Symbol sym;
              try {
                sym = (Symbol) arg1;
              } catch (ClassCastException e) {
                throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
              }
              return $main.lookupInFormEnvironment (sym, arg2);
            }
          case 7:
            {
              Symbol sym;
              try {
                sym = (Symbol) arg1;
              } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
              }
              $main.addToGlobalVarEnvironment (sym, arg2);
              return Values.empty;
            }
          case 8:
            $main.addToEvents (arg1, arg2);
            return Values.empty;
          case 10:
            $main.addToGlobalVars (arg1, arg2);
            return Values.empty;
          case 16:
            // The lookup result is returned as is, whatever type it has.
            return $main.lookupHandler (arg1, arg2);
          default:
            return super.apply2 (proc, arg1, arg2);
          }
      }
    catch (Throwable undeclared$)
      {
        throw rethrow$ (undeclared$);
      }
  }

  /**
   * Three-argument calls: only selector 34, whose three arguments go to the download-complete
   * handler untyped.
   */
  public Object apply3 (ModuleMethod proc, Object arg1, Object arg2,
                        Object arg3) throws Throwable
  {
    switch (proc.selector)
      {
      case 34:
        return $main.Download1$DownloadComplete (arg1, arg2, arg3);
      default:
        return super.apply3 (proc, arg1, arg2, arg3);
      }
  }

  /**
   * Four-argument calls. Each typed argument of selectors 14 and 15 is cast one at a time, so a
   * WrongType names the first argument that failed, counting from 1.
   */
  public Object apply4 (ModuleMethod proc, Object arg1, Object arg2,
                        Object arg3, Object arg4)
  {
    try
      {
        switch (proc.selector)
          {
          // Selector 9 passes all four arguments through untyped, with no casts.
          case 9:
            $main.addToComponents (arg1, arg2, arg3, arg4);
            return Values.empty;
          case 14:
            {
              Component comp;
              try {
                comp = (Component) arg1;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 1, arg1);
              }
              String componentName;
              try {
                componentName = (String) arg2;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 2, arg2);
              }
              String eventName;
              try {
                eventName = (String) arg3;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 3, arg3);
              }
              Object[] params;
              try {
                params = (Object[]) arg4;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 4, arg4);
              }
              return $main.dispatchEvent (comp, componentName, eventName, params) ? Boolean.TRUE : Boolean.FALSE;
            }
          case 15:
            {
              Component comp;
              try {
                comp = (Component) arg1;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
              }
              String eventName;
              try {
                eventName = (String) arg2;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
              }
              // Scheme truthiness: every value except the Boolean.FALSE instance counts as true,
              // null included.
              boolean val = arg3 != Boolean.FALSE;
              Object[] params;
              try {
                params = (Object[]) arg4;
              } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
              }
              // dispatchGenericEvent returns nothing, so the call yields Values.empty.
              $main.dispatchGenericEvent (comp, eventName, val, params);
              return Values.empty;
            }
          default:
            return super.apply4 (proc, arg1, arg2, arg3, arg4);
          }
      }
    catch (Throwable undeclared$)
      {
        // Same unchanged rethrow as in apply1 and apply2.
        throw rethrow$ (undeclared$);
      }
  }

  /**
   * Accepts exactly the zero-argument selectors that apply0 handles. With no arguments to test,
   * each case only records the procedure and sets pc to 0, the number of stored values.
   */
  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 17:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 26:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 27:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 28:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 29:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 30:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 32:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 33:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 35:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 36:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 37:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 38:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 39:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 40:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 41:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 42:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 43:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 44:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 45:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 46:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 47:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 48:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      default:
        // Unknown zero-argument selectors are judged by ModuleBody.
        return super.match0 (proc, ctx);
      }
  }

  /**
   * Stores one argument in value1 and sets pc to 1. Selectors 4 and 6 require a Symbol and 13
   * requires a wallpaper instance. On a failed test -786431 is returned before anything is
   * written, so a rejected call leaves the context untouched by this method.
   */
  public int match1 (ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 2:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 4:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 6:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 11:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 13:
        if (! (arg1 instanceof wallpaper))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 31:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1 (proc, arg1, ctx);
      }
  }

  /**
   * Stores two arguments and sets pc to 2. Only the first argument is ever tested, as a Symbol for
   * selectors 3, 4 and 7, so a rejection always returns the first-position code -786431.
   */
  public int match2 (ModuleMethod proc, Object arg1, Object arg2,
                     CallContext ctx)
  {
    switch (proc.selector)
      {
      case 3:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 4:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 7:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 10:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 16:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      default:
        return super.match2 (proc, arg1, arg2, ctx);
      }
  }

  /**
   * Only selector 34 matches three arguments; none is tested, so any three values are stored and
   * pc becomes 3.
   */
  public int match3 (ModuleMethod proc, Object arg1, Object arg2,
                     Object arg3, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 34:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.proc = proc;
        ctx.pc = 3;
        return 0;
      default:
        return super.match3 (proc, arg1, arg2, arg3, ctx);
      }
  }

  /**
   * Tests arguments in order and stores each one as soon as it passes, so a rejection can leave
   * earlier values already in ctx. The codes run from -786431 for the first argument to -786428
   * for the fourth. For example, selector 14 given a wallpaper, a Component and an Integer sets
   * value1 and value2, then returns -786429.
   */
  public int match4 (ModuleMethod proc, Object arg1, Object arg2,
                     Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      case 14:
        if (! (arg1 instanceof wallpaper))
          return -786431;
        ctx.value1 = arg1;
        if (! (arg2 instanceof Component))
          return -786430;
        ctx.value2 = arg2;
        if (! (arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        // For selector 14 the fourth argument must be a String here.
        if (! (arg4 instanceof String))
          return -786428;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      case 15:
        if (! (arg1 instanceof wallpaper))
          return -786431;
        ctx.value1 = arg1;
        if (! (arg2 instanceof Component))
          return -786430;
        ctx.value2 = arg2;
        if (! (arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        // The boolean argument accepts any value, so it is not tested.
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      default:
        return super.match4 (proc, arg1, arg2, arg3, arg4, ctx);
      }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
