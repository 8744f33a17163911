/*
 * Wraps a reflective Field as a FrameworkMember, forwarding its name, type, modifiers, annotations
 * and value reads to the field.
 */
package framework;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class FrameworkField extends FrameworkMember<FrameworkField> {
    public final Field field;

    public FrameworkField(Field field) {
        // A null field is rejected here, so every getter can use the field without checks.
        if (field == null) throw new NullPointerException(
                "FrameworkField cannot be created without an underlying field.");
        this.field = field;
    }

    @Override
    public Class<?> getDeclaringClass() {
        return this.field.getDeclaringClass();
    }

    @Override
    public int getModifiers() {
        return this.field.getModifiers();
    }

    @Override
    public String getName() {
        return getField().getName();
    }

    @Override
    public Class<?> getType() {
        return this.field.getType();
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return this.field.getAnnotation(annotationType);
    }

    public Annotation[] getAnnotations() {
        return this.field.getAnnotations();
    }

    public Object getValue(Object target) throws IllegalArgumentException, IllegalAccessException {
        // Uses Field.get, so the target is ignored for static fields and an IllegalAccessException
        // surfaces for inaccessible ones.
        return this.field.get(target);
    }

    public Field getField() {
        return this.field;
    }

    @Override
    public boolean isShadowedBy(FrameworkField otherMember) {
        // Only names are compared, so a same-named field shadows this one whatever its type or
        // declaring class.
        return otherMember.getName().equals(getName());
    }

    public String toString() {
        return this.field.toString();
    }
}
