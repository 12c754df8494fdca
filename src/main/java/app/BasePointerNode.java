/*
 * Abstract pointer node that keeps a declaration table and reports its type by class name. When
 * the constructor gets null declarations, it substitutes one shared default table, so getChild can
 * read the table without a null check. The reference and parent nodes are stored as given and are
 * not touched by the methods here.
 */
package app;

public abstract class BasePointerNode
  extends PointerNode
  implements TypeNamed
{
  private static final long serialVersionUID = 1L;
  /**
   * Created once per class load and shared by every instance built with null declarations.
   */
  private static final NodeDeclarations defaultDeclarations = NodeDeclarations.createDefault();
  /**
   * Volatile and transient, so it is not serialized and writes are visible across threads.
   */
  private volatile transient String cachedName;
  protected final NodeDeclarations declarations;
  private PointerNode[] parent;
  private PointerNode reference;
  
  protected BasePointerNode(Class<?> cls, NodeDeclarations nodeDeclarations, PointerNode referenceNode, PointerNode[] parentNodes, java.lang.Object extra1, java.lang.Object extra2, boolean flag)
  {
    // The superclass receives fixed values for everything except the class; the reference and
    // parent nodes are kept only in this subclass.
    super(cls, 0, null, null, false);
    if (nodeDeclarations == null) {
      nodeDeclarations = defaultDeclarations;
    }
    declarations = nodeDeclarations;
    reference = referenceNode;
    parent = parentNodes;
  }
  
  @Override
  public final String getTypeName()
  {
    return typeName();
  }
  
  // Returns the declared node at the index, or null when the index is out of range.
  public final PointerNode getChild(int index)
  {
    // An index such as -1, or one equal to the table length, falls through to null instead of
    // throwing.
    NodeDeclarations currentDeclarations = declarations;
    if ((index >= 0) && (index < currentDeclarations.nodes.length)) {
      return currentDeclarations.nodes[index];
    }
    return null;
  }
  
  /**
   * Subclasses may override this; getTypeName is final and always goes through it.
   */
  protected String typeName()
  {
    return rawClass.getName();
  }
}
