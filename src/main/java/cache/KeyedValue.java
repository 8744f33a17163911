package cache;

import n4.e_2;

/**
 * The key is final, so it cannot change after construction.
 */
public abstract class KeyedValue<K, T> extends e_2<T> {
  public final K key;

  public KeyedValue(K key) {
    this.key = key;
  }
}
