/*
 * When run, dismisses the ShootResultActivity's dialog and then finishes that activity, in that
 * order, with no result set.
 */
package flc.ast.activity;

class ShootSaveDoneTask implements Runnable {
    private final ShootResultActivity activity;

    ShootSaveDoneTask(ShootResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.finish();
    }
}
