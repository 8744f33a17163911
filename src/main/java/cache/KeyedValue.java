/*
 * An RxJava Observable of T that carries a fixed key of type K.
 */
package cache;

import io.reactivex.Observable;

public abstract class KeyedValue<K, T> extends Observable<T> {
  public final K key;

  public KeyedValue(K key) {
    this.key = key;
  }
}
