/*
 * When run, calls dismissDialog, cancelEdit and then getData, in that order, on the VideoActivity
 * passed to its constructor.
 */
package flc.ast.activity;

class VideoDeleteDoneTask implements Runnable {
    private final VideoActivity activity;

    VideoDeleteDoneTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelEdit();
        activity.getData();
    }
}
