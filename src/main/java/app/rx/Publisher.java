/*
 * Source that hands items of type T to a reactive-streams Subscriber.
 */
package app.rx;

import org.reactivestreams.Subscriber;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);

}
