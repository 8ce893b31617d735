// Stand-in for the DSBridge library's CompletionHandler (not served): the answer a JS call waits for.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
