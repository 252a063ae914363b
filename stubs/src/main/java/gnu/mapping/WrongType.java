// Stand-in for Kawa's gnu.mapping.WrongType: a procedure was handed an argument of the wrong type.
package gnu.mapping;

/**
 * Extends RuntimeException directly, unlike Kawa's, which extends WrappedException.
 */
public class WrongType extends RuntimeException
{
  public WrongType (ClassCastException cause, String procedureName, int argumentNumber, Object argument)
  {
    super ("argument " + argumentNumber + " of '" + procedureName + "' has the wrong type: " + argument,
           cause);
  }
}
