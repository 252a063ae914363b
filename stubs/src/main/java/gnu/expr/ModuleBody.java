// Stand-in for Kawa's gnu.expr.ModuleBody: only the members that wallpaper$frame overrides and calls.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A module whose procedures are ModuleMethods told apart by selector. A subclass answers the
 * selectors it knows; these defaults answer the rest: a match refuses, an apply fails.
 */
public abstract class ModuleBody
{
  /** Refusal code of a match: no procedure of this module takes the call. */
  static final int NO_MATCH = -1;

  public Object apply0 (ModuleMethod proc) throws Throwable { throw unknown (proc); }
  public Object apply1 (ModuleMethod proc, Object a1) throws Throwable { throw unknown (proc); }
  public Object apply2 (ModuleMethod proc, Object a1, Object a2) throws Throwable { throw unknown (proc); }
  public Object apply3 (ModuleMethod proc, Object a1, Object a2, Object a3) throws Throwable { throw unknown (proc); }
  public Object apply4 (ModuleMethod proc, Object a1, Object a2, Object a3, Object a4) throws Throwable { throw unknown (proc); }

  public int match0 (ModuleMethod proc, CallContext ctx) { return NO_MATCH; }
  public int match1 (ModuleMethod proc, Object a1, CallContext ctx) { return NO_MATCH; }
  public int match2 (ModuleMethod proc, Object a1, Object a2, CallContext ctx) { return NO_MATCH; }
  public int match3 (ModuleMethod proc, Object a1, Object a2, Object a3, CallContext ctx) { return NO_MATCH; }
  public int match4 (ModuleMethod proc, Object a1, Object a2, Object a3, Object a4, CallContext ctx) { return NO_MATCH; }

  private static IllegalStateException unknown (ModuleMethod proc)
  {
    return new IllegalStateException ("no procedure with selector " + proc.selector);
  }
}
