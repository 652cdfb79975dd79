/*
 * When run, dismisses the ZipActivity's dialog and then reloads through getData, making no
 * cancelEdit call.
 */
package flc.ast.activity;

class ZipDeleteDoneTask implements Runnable {
    private final ZipActivity activity;

    ZipDeleteDoneTask(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.getData();
    }
}
