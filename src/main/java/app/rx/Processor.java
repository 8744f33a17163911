package app.rx;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
