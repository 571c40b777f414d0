/*
 * Reflection helpers over java.lang.reflect.Type, built on Moshi's internal Util: find a
 * collection's element type, compare two types structurally, reduce a type to its raw Class, and
 * build a List type from given arguments. typesEqual and getRawType recurse through array
 * component types and wildcard bounds.
 */
package app.typeutil;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.squareup.moshi.internal.Util;

public final class TypeResolver {

    /**
     * Returns the element type of the collection described by {@code type}, or {@code Object} if it
     * cannot be resolved.
     */
    public static Type getCollectionItemType(Type type) {
        if (!Collection.class.isAssignableFrom(Collection.class)) {
            throw new IllegalArgumentException();
        }
        // Resolves type against Collection before looking for a type argument; a resolved
        // List<String> yields String, while a raw class such as ArrayList has no arguments and
        // falls through to Object.
        Type collectionType = Util.resolve(type, Collection.class,
                Util.getGenericSupertype(type, Collection.class, Collection.class));
        // A wildcard such as ? extends List<String> is replaced by its first upper bound before
        // the argument check.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /**
     * Returns true if both types describe the same type.
     */
    public static boolean typesEqual(Type a, Type b) {
        // The same reference, including two nulls, counts as equal; this also ends the recursion
        // when both owner types are null.
        if (a == b) {
            return true;
        }

        if (a instanceof Class) {
            // Class already specifies equals().
            if (b instanceof GenericArrayType) {
                // A Class and a generic array match when the class is an array whose component
                // equals the generic component, for example String[].class against a generic array
                // of String. A non-array class has a null component type, which never equals a
                // generic component.
                return typesEqual(((Class<?>) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
            } else {
                return a.equals(b);
            }
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) return false;
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            final Type[] typeArgumentsA, typeArgumentsB;
            // Moshi's own implementation exposes its argument array as a field, which is read
            // directly; other implementations go through getActualTypeArguments.
            if (pa instanceof Util.ParameterizedTypeImpl) {
                typeArgumentsA = ((Util.ParameterizedTypeImpl) pa).typeArguments;
            } else {
                typeArgumentsA = pa.getActualTypeArguments();
            }
            if (pb instanceof Util.ParameterizedTypeImpl) {
                typeArgumentsB = ((Util.ParameterizedTypeImpl) pb).typeArguments;
            } else {
                typeArgumentsB = pb.getActualTypeArguments();
            }
            // Owner types are compared with this method, but type arguments use Arrays.equals,
            // which relies on each argument's own equals.
            return typesEqual(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(typeArgumentsA, typeArgumentsB);
        } else if (a instanceof GenericArrayType) {
            // Mirror of the Class-versus-array case above, with the roles swapped.
            if (b instanceof Class) {
                return typesEqual(((Class<?>) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
            } else if (!(b instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            // Wildcards match when both their upper and lower bound arrays are equal element by
            // element, so ? extends Number differs from ? super Number.
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable<?> va = (TypeVariable<?>) a;
            TypeVariable<?> vb = (TypeVariable<?>) b;
            // Type variables match only when they are declared by the same class, method or
            // constructor and share a name.
            return va.getGenericDeclaration() == vb.getGenericDeclaration()
                    && va.getName().equals(vb.getName());
        } else {
            // Any other Type implementation, or a null a with a non-null b, is unequal.
            return false;
        }
    }

    /**
     * Returns the raw type for {@code type}. Type arguments for parameterized types are dropped.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            // Type is a normal class.
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            return (Class<?>) rawType;
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds a zero-length array to get its class; for example, List<String>[] gives
            // List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // Type variables are not resolved; they map to Object regardless of their bounds.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // Uses the first upper bound: ? extends Number gives Number, and ? super Integer,
            // whose upper bound is Object, gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        } else {
            // A null input reaches this branch and is reported as "null".
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + className);
        }
    }

    /**
     * Needs at least one argument; beyond that, the count is not checked here. The result has no
     * owner type and List as its raw type.
     */
    public static Util.ParameterizedTypeImpl listOf(Type... args) {
        if (args.length == 0)
            throw new IllegalArgumentException(
                    "Missing type arguments for " + List.class);
        return new Util.ParameterizedTypeImpl(null, List.class, args);
    }
}
