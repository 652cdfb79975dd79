/*
 * When run, calls dismissDialog, cancelEdit and then getData, in that order, on the MusicActivity
 * it holds.
 */
package flc.ast.activity;

class MusicDeleteDone implements Runnable {
    private final MusicActivity activity;

    MusicDeleteDone(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelEdit();
        activity.getData();
    }
}
