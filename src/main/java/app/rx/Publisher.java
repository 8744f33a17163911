package app.rx;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);

}
