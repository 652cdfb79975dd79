/*
 * When run, dismisses the LookVideoActivity's dialog, sets RESULT_OK, then finishes it. setResult
 * must precede finish for the result to be delivered.
 */
package flc.ast.activity;

import android.app.Activity;

class LookVideoDeleteDone implements Runnable {
    private final LookVideoActivity activity;

    LookVideoDeleteDone(LookVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
