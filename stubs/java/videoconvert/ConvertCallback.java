// Stand-in for the app maker's unserved framework interface videoconvert.ConvertCallback: the
// progress and the end of a video conversion, called on the main thread.
package videoconvert;

public interface ConvertCallback {

    void onSuccess(String outPath);

    void onError(String error);

    void onProgress(int percent);
}
