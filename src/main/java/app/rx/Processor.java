/*
 * Combines a Subscriber of T with this package's Publisher of R.
 */
package app.rx;

import org.reactivestreams.Subscriber;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
