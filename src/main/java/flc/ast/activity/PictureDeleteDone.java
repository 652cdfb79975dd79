/*
 * When run, calls dismissDialog, cancelEdit and then getData, in that order, on the
 * PictureActivity passed to its constructor.
 */
package flc.ast.activity;

class PictureDeleteDone implements Runnable {
    private final PictureActivity activity;

    PictureDeleteDone(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelEdit();
        activity.getData();
    }
}
