/*
 * When run, calls dismissDialog, cancelEdit and then getData on the DocumentActivity it was given,
 * in that order.
 */
package flc.ast.activity;

class DismissTask implements Runnable {
    private final DocumentActivity activity;

    DismissTask(DocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelEdit();
        activity.getData();
    }
}
