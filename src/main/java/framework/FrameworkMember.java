/*
 * Base for reflective members: public and static tests read getModifiers, and isShadowedByAny
 * applies the subclass's isShadowedBy to a list.
 */
package framework;

import java.lang.reflect.Modifier;
import java.util.List;

public abstract class FrameworkMember<T extends FrameworkMember<T>> implements FrameworkElement {
    public boolean isPublic() {
        return Modifier.isPublic(getModifiers());
    }

    public boolean isStatic() {
        return Modifier.isStatic(getModifiers());
    }

    public boolean isShadowedByAny(List<T> members) {
        // Stops at the first member that shadows; an empty list gives false.
        for (T each : members) {
            if (isShadowedBy(each)) return true;
        }
        return false;
    }

    public abstract Class<?> getDeclaringClass();

    public abstract int getModifiers();

    public abstract String getName();

    public abstract Class<?> getType();

    public abstract boolean isShadowedBy(T otherMember);
}
