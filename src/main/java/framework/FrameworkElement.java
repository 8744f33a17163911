package framework;

import java.lang.annotation.Annotation;

/**
 * A reflected element whose annotations can be read.
 */
public interface FrameworkElement {
    Annotation[] getAnnotations();

    <T extends Annotation> T getAnnotation(Class<T> annotationType);
}
