/*
 * Generic contract for loading a List of A for each kind of declaration element: class scopes,
 * property fields and delegates, members, parameters, receivers, enum entries, types and type
 * parameters. Member, parameter and receiver loaders all take a container, a SaleProduct and a
 * MemberKind.
 */
package o;

import com.ixvaza.model.SaleProduct;
import java.util.List;

public interface ResultProvider<A> {
    List<A> loadForClass(Container.ClassScope classScope);

    List<A> loadForPropertyField(Container container, Definitions.Property property);

    List<A> loadForMember(Container container, SaleProduct saleProduct, MemberKind kind);

    /**
     * index gives the parameter's position and is passed alongside its definition.
     */
    List<A> loadForParameter(Container container, SaleProduct saleProduct, MemberKind kind, int index, Definitions.Parameter parameter);

    List<A> loadForPropertyDelegate(Container container, Definitions.Property property);

    List<A> loadForType(Definitions.TypeRef type, ImageView imageView);

    List<A> loadForEnumEntry(Container container, Definitions.EnumEntry enumEntry);

    List<A> loadForTypeParameter(Definitions.TypeParameter typeParameter, ImageView imageView);

    List<A> loadForReceiver(Container container, SaleProduct saleProduct, MemberKind kind);
}
