// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure value that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** Low bits of a match's refusal code: the type of one argument was wrong. */
  private static final int BAD_TYPE = 0xfff40000;

  public final ModuleBody module;
  public final int selector;
  final Object name;

  /** numArgs is the argument count in Kawa's form; here the module's match alone decides. */
  public ModuleMethod (ModuleBody module, int selector, Object name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0 () throws Throwable { return applyN (new Object[0]); }

  /** Asks the module's match for the call, then runs its apply with what the match kept. */
  public Object applyN (Object[] args) throws Throwable
  {
    CallContext ctx = new CallContext ();
    int n = args.length;
    int code = n == 0 ? module.match0 (this, ctx)
      : n == 1 ? module.match1 (this, args[0], ctx)
      : n == 2 ? module.match2 (this, args[0], args[1], ctx)
      : n == 3 ? module.match3 (this, args[0], args[1], args[2], ctx)
      : n == 4 ? module.match4 (this, args[0], args[1], args[2], args[3], ctx)
      : ModuleBody.NO_MATCH;
    if ((code & 0xffff0000) == BAD_TYPE)
      {
        int arg = code & 0xfff;
        throw new WrongType (null, String.valueOf (name), arg, args[arg - 1]);
      }
    if (code < 0)
      throw new IllegalArgumentException ("call to '" + name + "' has the wrong number of arguments ("
                                          + n + ")");
    switch (ctx.pc)
      {
      case 0:
        return module.apply0 (this);
      case 1:
        return module.apply1 (this, ctx.value1);
      case 2:
        return module.apply2 (this, ctx.value1, ctx.value2);
      case 3:
        return module.apply3 (this, ctx.value1, ctx.value2, ctx.value3);
      default:
        return module.apply4 (this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      }
  }
}
