/*
 * When run, dismisses myConvDialog on the PlayFormatActivity it holds; that field must be non-null
 * by then.
 */
package flc.ast.activity;

class ConvDoneTask implements Runnable {
    private final PlayFormatActivity activity;

    ConvDoneTask(PlayFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.myConvDialog.dismiss();
    }
}
