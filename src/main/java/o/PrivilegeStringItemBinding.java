/*
 * Combines several path contents into one Path according to a merge mode. absorbContent takes the
 * path providers that come before this content in the shape's list and removes them from that
 * list, so they are drawn only through this object. getAuthPath then either concatenates the
 * children's paths or runs a boolean Path.op between the first child and the union of the rest.
 * The three Path fields are reused on every call instead of being reallocated.
 */
package o;

import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PrivilegeStringItemBinding implements PathProvider, ContentAbsorber {

  /**
   * Scratch paths: opPath holds the first child and accumulator holds all the other children.
   */
  private final Path opPath = new Path();
  private final Path accumulator = new Path();
  /**
   * The same object is returned from every getAuthPath call and reset at its start, so a caller
   * must copy it to keep a result.
   */
  private final Path resultPath = new Path();
  private final List<PathProvider> children = new ArrayList<>();
  private final String name;
  private final MergePathsModel shapeData;

  public PrivilegeStringItemBinding(MergePathsModel shapeData) {
    // Path.op, used by every mode except MERGE, needs API 19, so older platforms are refused at
    // construction.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    name = shapeData.name;
    this.shapeData = shapeData;
  }

  @Override
  public final void absorbContent(ListIterator<ShapeContent> contentsIterator) {
    // Move back to this content.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
      // Do nothing
    }

    // Take over every earlier path content as a child.
    while (contentsIterator.hasPrevious()) {
      ShapeContent content = contentsIterator.previous();
      if (content instanceof PathProvider) {
        children.add((PathProvider) content);
        // Removing the child from the shared list keeps it from being drawn twice, once alone and
        // once merged.
        contentsIterator.remove();
      }
    }
  }

  @Override
  public final void setContents(
      List<ShapeContent> oldX, List<ShapeContent> newX) {
    // Forwards the sibling lists to every absorbed child so each one updates its own state.
    for (int i = 0; i < children.size(); i++) {
      children.get(i).setContents(oldX, newX);
    }
  }

  @Override
  public final Path getAuthPath() {
    resultPath.reset();

    // A hidden shape yields an empty path, not null.
    if (shapeData.hidden) {
      return resultPath;
    }

    switch (shapeData.mode) {
      // MERGE only concatenates the paths, with no boolean operation between them.
      case MERGE:
        for (int i = 0; i < children.size(); i++) {
          resultPath.addPath(children.get(i).getAuthPath());
        }
        break;
      case ADD:
        opFirstPathWithRest(Path.Op.UNION);
        break;
      case SUBTRACT:
        // op(opPath, accumulator) with REVERSE_DIFFERENCE keeps accumulator minus opPath, meaning
        // the other children with the first child's area removed.
        opFirstPathWithRest(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        opFirstPathWithRest(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        opFirstPathWithRest(Path.Op.XOR);
        break;
    }

    return resultPath;
  }

  @Override
  public final String getName() {
    return name;
  }

  /**
   * Needs at least one child, because children.get(0) throws on an empty list.
   */
  private void opFirstPathWithRest(Path.Op op) {
    accumulator.reset();
    opPath.reset();

    // Starts from the last child and stops before index 0, since the first child becomes the other
    // operand.
    for (int i = this.children.size() - 1; i > 0; i--) {
      PathProvider content = this.children.get(i);
      if (content instanceof PathGroup) {
        PathGroup pathGroup = (PathGroup) content;

        List<PathProvider> paths = pathGroup.getPathList();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getAuthPath();
          TransformAnimation matrix = pathGroup.transformAnimation;
          if (matrix != null) {
            path.transform(matrix.getMatrix());
          } else {
            // A group with no transform animation gets its matrix reset to identity, so its paths
            // are left unmoved.
            pathGroup.matrix.reset();
            path.transform(pathGroup.matrix);
          }
          accumulator.addPath(path);
        }
      } else {
        accumulator.addPath(content.getAuthPath());
      }
    }
    PathProvider content = this.children.get(0);
    if (content instanceof PathGroup) {
      PathGroup pathGroup = (PathGroup) content;
      List<PathProvider> paths = pathGroup.getPathList();
      for (int j = 0; j < paths.size(); j++) {
        Path path = paths.get(j).getAuthPath();
        TransformAnimation matrix = pathGroup.transformAnimation;
        if (matrix != null) {
          path.transform(matrix.getMatrix());
        } else {
          pathGroup.matrix.reset();
          path.transform(pathGroup.matrix);
        }
        opPath.addPath(path);
      }
    } else {
      opPath.set(content.getAuthPath());
    }
    // The op runs with opPath as its first operand and accumulator as its second, and writes the
    // result into resultPath.
    resultPath.op(opPath, accumulator, op);
  }
}
