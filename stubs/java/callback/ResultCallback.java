// Stand-in for the app maker's unserved framework interface callback.ResultCallback: the answer of a
// content request (StkResApi), delivered on the main thread.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {

    void onResult(boolean success, String msg, @Nullable T data);
}
