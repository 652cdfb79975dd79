/*
 * Shows a page whose tiles open the shooting, location, format and public album screens, and
 * guards the private album behind a six-digit PIN typed on a keypad dialog. Both dialogs are built
 * once in initView and reused. Clicks from the page and from every dialog button arrive in
 * onClickCallback, and digit presses go through inputPass to setPosition, which calls setPassword
 * once six digits are in. The PIN, security question and answer live in SPUtil preferences under
 * isHavePassword, myPassword, myProblem and myAnswer, while the flags isInput, isAgain and
 * isForget choose whether a full entry is checked, kept as a first entry, confirmed, or stored as
 * a reset.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PlayLocationActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.ShootImportActivity;
import flc.ast.databinding.FragmentPlayBinding;

import meiying.bojian.jinhai.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The fragment registers itself as the click listener for every view it wires up, so all page and
 * dialog clicks reach onClickCallback.
 */
public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Security questions filled from string resources in initView; problemPos indexes it, and the
     * change button keeps that index within 0..2 for these three entries.
     */
    private String[] SecurityStr;
    private int problemPos = 0;
    /**
     * Digits typed so far; position counts them and is kept equal to password.length() by
     * inputPass, the delete key and clearPass.
     */
    private String password = "";
    private int position = 0;
    /**
     * True when a PIN is already saved, so a full entry is compared with the stored one instead of
     * starting setup.
     */
    private boolean isInput = false;
    /**
     * First entry of a new PIN, kept while isAgain is true until the second entry confirms it;
     * savePassword later writes this value as the PIN.
     */
    private String passwordAgain = "";
    private boolean isAgain = false;
    /**
     * Set by the forgot link; the answer dialog then checks the stored answer, and setPassword
     * saves a confirmed PIN at once without asking for a question.
     */
    private boolean isForget = false;

    private Dialog mySetPassDialog;
    private TextView dialogPassTitle;
    private TextView dialogText;
    private TextView dialogDot1;
    private TextView dialogDot2;
    private TextView dialogDot3;
    private TextView dialogDot4;
    private TextView dialogDot5;
    private TextView dialogDot6;
    private Dialog myAnswerDialog;
    private TextView dialogAnswerTitle;
    private ImageView dialogChange;
    private TextView dialogProblem;
    private EditText dialogAnswer;
    private StkRelativeLayout dialogForget;


    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.playLocationLayout.setOnClickListener(this);
        mDataBinding.playFormatLayout.setOnClickListener(this);
        mDataBinding.albumPublicLayout.setOnClickListener(this);
        mDataBinding.albumPrivacyLayout.setOnClickListener(this);
        mDataBinding.shootImage.setOnClickListener(this);
        // SecurityStr must exist before the dialogs are built, and both dialogs must exist before
        // any click, because onClickCallback and setPosition use their view fields directly.
        SecurityStr = new String[]{getString(R.string.you_name), getString(R.string.you_birthday), getString(R.string.you_school)};
        setPassDialog();
        answerDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        Class clazz = null;
        switch (view.getId()) {
            case R.id.ivPlayShoot:
                clazz = ShootImportActivity.class;
                break;
            case R.id.llPlayLocation:
                clazz = PlayLocationActivity.class;
                break;
            case R.id.llPlayFormat:
                // A static flag on the target activity is set before launch; it keeps its value
                // until another launch changes it.
                SelAlbumActivity.isFormat = true;
                clazz = SelAlbumActivity.class;
                break;
            case R.id.llAlbumPublic:
                // The public album opens with isPrivacy false, whereas isPassword sets it true
                // only after a correct PIN.
                AlbumActivity.isPrivacy = false;
                clazz = AlbumActivity.class;
                break;
            case R.id.llAlbumPrivacy:
                // Each tap on the private album restarts entry: dots emptied, confirmation step
                // cleared and isInput read fresh from preferences, so a saved PIN gives the verify
                // title with the forgot link visible, otherwise the set-PIN title with the link
                // hidden.
                clearPass();
                isAgain = false;
                isInput = SPUtil.getBoolean(mContext, "isHavePassword", false);
                if (isInput) {
                    dialogPassTitle.setText(R.string.dialog_set_pass_title2);
                    dialogText.setText(R.string.dialog_set_pass_text1);
                    dialogForget.setVisibility(View.VISIBLE);
                } else {
                    dialogPassTitle.setText(R.string.dialog_set_pass_title1);
                    dialogText.setText(R.string.dialog_set_pass_text1);
                    dialogForget.setVisibility(View.INVISIBLE);
                }
                mySetPassDialog.show();
                break;
            // Each digit key only appends its digit; length is handled in setPosition, which acts
            // when the count reaches six.
            case R.id.rlDialogSetPass1:
                inputPass("1");
                break;
            case R.id.rlDialogSetPass2:
                inputPass("2");
                break;
            case R.id.rlDialogSetPass3:
                inputPass("3");
                break;
            case R.id.rlDialogSetPass4:
                inputPass("4");
                break;
            case R.id.rlDialogSetPass5:
                inputPass("5");
                break;
            case R.id.rlDialogSetPass6:
                inputPass("6");
                break;
            case R.id.rlDialogSetPass7:
                inputPass("7");
                break;
            case R.id.rlDialogSetPass8:
                inputPass("8");
                break;
            case R.id.rlDialogSetPass9:
                inputPass("9");
                break;
            case R.id.rlDialogSetPass0:
                inputPass("0");
                break;
            case R.id.rlDialogSetPassDelete:
                // With nothing typed the early return ignores the key; otherwise the last digit is
                // dropped and position lowered in step, e.g. "123" at 3 becomes "12" at 2 and two
                // filled dots are redrawn.
                int len = password.length();
                if (len == 0) return;
                password = password.substring(0, len - 1);
                position--;
                setPosition();
                break;
            // Opens the answer dialog in verify mode: the change button is hidden so the saved
            // question from myProblem is shown unchanged, and the answer field starts empty.
            case R.id.rlDialogSetPassForget:
                mySetPassDialog.dismiss();
                isForget = true;
                dialogAnswerTitle.setText(R.string.dialog_answer_title2);
                dialogChange.setVisibility(View.INVISIBLE);
                dialogProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
                dialogAnswer.setText("");
                myAnswerDialog.show();
                break;
            case R.id.ivDialogAnswerChange:
                // Cycles the question index 0 to 1 to 2 and back to 0, e.g. at 2 the next tap
                // shows SecurityStr[0].
                if (problemPos == 0 || problemPos == 1) {
                    problemPos++;
                } else if (problemPos == 2) {
                    problemPos = 0;
                }
                dialogProblem.setText(SecurityStr[problemPos]);
                break;
            case R.id.tvDialogAnswerCancel:
                myAnswerDialog.dismiss();
                break;
            case R.id.tvDialogAnswerRight:
                // An empty answer only shows a toast and leaves the dialog open; any other text,
                // spaces included, goes to savePassword.
                String answer = dialogAnswer.getText().toString();
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.showShort(R.string.please_input_answer);
                } else {
                    savePassword(answer);
                }
                break;
        }
        // Only the navigation cases set clazz; dialog buttons leave it null so no activity starts.
        if (clazz != null) {
            startActivity(clazz);
        }
    }

    //密码输入对话框
    private void setPassDialog() {
        // Built once; its title, text and dot views are kept in fields for onClickCallback and
        // setPosition. Width is 90% of the screen, e.g. 1080 px wide gives 972 px after the int
        // cast truncates.
        mySetPassDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_pass, null);
        mySetPassDialog.setContentView(inflate);
        Window window = mySetPassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        dialogPassTitle = inflate.findViewById(R.id.tvDialogSetPassTitle);
        dialogText = inflate.findViewById(R.id.tvDialogSetPassText);
        dialogDot1 = inflate.findViewById(R.id.tvDialogSetPassDot1);
        dialogDot2 = inflate.findViewById(R.id.tvDialogSetPassDot2);
        dialogDot3 = inflate.findViewById(R.id.tvDialogSetPassDot3);
        dialogDot4 = inflate.findViewById(R.id.tvDialogSetPassDot4);
        dialogDot5 = inflate.findViewById(R.id.tvDialogSetPassDot5);
        dialogDot6 = inflate.findViewById(R.id.tvDialogSetPassDot6);

        StkRelativeLayout rl1 = inflate.findViewById(R.id.rlDialogSetPass1);
        StkRelativeLayout rl2 = inflate.findViewById(R.id.rlDialogSetPass2);
        StkRelativeLayout rl3 = inflate.findViewById(R.id.rlDialogSetPass3);
        StkRelativeLayout rl4 = inflate.findViewById(R.id.rlDialogSetPass4);
        StkRelativeLayout rl5 = inflate.findViewById(R.id.rlDialogSetPass5);
        StkRelativeLayout rl6 = inflate.findViewById(R.id.rlDialogSetPass6);
        StkRelativeLayout rl7 = inflate.findViewById(R.id.rlDialogSetPass7);
        StkRelativeLayout rl8 = inflate.findViewById(R.id.rlDialogSetPass8);
        StkRelativeLayout rl9 = inflate.findViewById(R.id.rlDialogSetPass9);
        StkRelativeLayout rl0 = inflate.findViewById(R.id.rlDialogSetPass0);
        StkRelativeLayout rlDelete = inflate.findViewById(R.id.rlDialogSetPassDelete);
        dialogForget = inflate.findViewById(R.id.rlDialogSetPassForget);

        // The forgot link, delete key and every digit key route into this fragment's
        // onClickCallback.
        dialogForget.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);
        rl7.setOnClickListener(this);
        rl8.setOnClickListener(this);
        rl9.setOnClickListener(this);
        rl0.setOnClickListener(this);
        // Cancelling drops partial digits and leaves both the confirmation step and forgot mode,
        // so the next opening starts from a first entry; isInput is left alone because the private
        // album tap reads it again.
        mySetPassDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clearPass();
                isAgain = false;
                isForget = false;
                passwordAgain = "";
            }
        });
    }

    //根据已输入位数更新密码圆点，输满六位后处理密码
    private void setPosition() {
        // The first position dots get shape_pass_dot2 and the rest shape_pass_dot1, e.g. position
        // 3 fills dots one to three; only the sixth digit goes on to setPassword.
        switch (position) {
            case 0:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
                break;
            case 1:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
                break;
            case 2:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
                break;
            case 3:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
                break;
            case 4:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot1);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
                break;
            case 5:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
                break;
            case 6:
                dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot2);
                dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot2);
                // Runs after the sixth dot is drawn; paths in setPassword that call clearPass
                // reset position to zero before the next digit is accepted.
                setPassword();
                break;
        }
    }

    //设置键盘号码输入
    private void inputPass(String num) {
        password = password + num;
        position++;
        setPosition();
    }

    //清除密码
    private void clearPass() {
        // Clears only the dots and typed digits, not the mode flags; callers reset isAgain,
        // isForget or passwordAgain themselves where needed.
        dialogDot1.setBackgroundResource(R.drawable.shape_pass_dot1);
        dialogDot2.setBackgroundResource(R.drawable.shape_pass_dot1);
        dialogDot3.setBackgroundResource(R.drawable.shape_pass_dot1);
        dialogDot4.setBackgroundResource(R.drawable.shape_pass_dot1);
        dialogDot5.setBackgroundResource(R.drawable.shape_pass_dot1);
        dialogDot6.setBackgroundResource(R.drawable.shape_pass_dot1);
        password = "";
        position = 0;
    }

    //判断是否正确密码
    private void isPassword() {
        // Compares the six digits with the stored PIN, read with an empty default. A match closes
        // the dialog and opens the album with isPrivacy true; a mismatch clears the input and
        // keeps the dialog open for another try.
        String sPass = SPUtil.getString(mContext, "myPassword", "");
        if (password.equals(sPass)) {
            mySetPassDialog.dismiss();
            AlbumActivity.isPrivacy = true;
            startActivity(AlbumActivity.class);
        } else {
            clearPass();
            ToastUtils.showShort(R.string.password_error);
        }
    }

    //设置密码
    private void setPassword() {
        // In verify mode the entry is checked. Otherwise the first entry is moved to
        // passwordAgain, isAgain is set and the prompt switches to the second text; a second entry
        // that differs clears the input but keeps passwordAgain for another confirmation try, and
        // a matching one either saves the PIN right away in forgot mode or opens the question
        // dialog, where savePassword does the saving.
        if (isInput) {
            isPassword();
        } else {
            if (isAgain) {
                if (passwordAgain.equals(password)) {
                    if (isForget) {
                        SPUtil.putString(mContext, "myPassword", password);
                        ToastUtils.showShort(R.string.update_password_suc);
                        mySetPassDialog.dismiss();
                    } else {
                        mySetPassDialog.dismiss();
                        dialogAnswerTitle.setText(R.string.dialog_answer_title1);
                        dialogChange.setVisibility(View.VISIBLE);
                        // problemPos is not reset between openings, so the question last chosen
                        // with the change button is shown first.
                        dialogProblem.setText(SecurityStr[problemPos]);
                        dialogAnswer.setText("");
                        myAnswerDialog.show();
                    }
                } else {
                    clearPass();
                    ToastUtils.showShort(R.string.two_pass_no_please_input_again);
                }
            } else {
                passwordAgain = password;
                isAgain = true;
                clearPass();
                dialogText.setText(R.string.dialog_set_pass_text2);
            }
        }
    }

    //答案对话框
    private void answerDialog() {
        // Built the same way as the PIN dialog but without a cancel listener; its Cancel button
        // just dismisses it, and any PIN held in passwordAgain is not saved.
        myAnswerDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer, null);
        myAnswerDialog.setContentView(inflate);
        Window window = myAnswerDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        dialogAnswerTitle = inflate.findViewById(R.id.tvDialogAnswerTitle);
        dialogChange = inflate.findViewById(R.id.ivDialogAnswerChange);
        dialogProblem = inflate.findViewById(R.id.tvDialogAnswerProblem);
        dialogAnswer = inflate.findViewById(R.id.etDialogAnswer);
        TextView dialogCancel = inflate.findViewById(R.id.tvDialogAnswerCancel);
        TextView dialogRight = inflate.findViewById(R.id.tvDialogAnswerRight);


        dialogChange.setOnClickListener(this);
        dialogCancel.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
    }

    //密保答案
    private void savePassword(String answer) {
        // In forgot mode the answer must equal the stored myAnswer exactly. On a match the PIN
        // dialog reopens in set mode with the forgot link hidden while isForget stays true, so
        // setPassword saves the confirmed new PIN without a new question; on a mismatch the field
        // is cleared for another try.
        if (isForget) {
            String sa = SPUtil.getString(mContext, "myAnswer", "");
            if (answer.equals(sa)) {
                myAnswerDialog.dismiss();
                isInput = false;
                isAgain = false;
                dialogPassTitle.setText(R.string.dialog_set_pass_title1);
                dialogText.setText(R.string.dialog_set_pass_text1);
                dialogForget.setVisibility(View.INVISIBLE);
                mySetPassDialog.show();
            } else {
                dialogAnswer.setText("");
                ToastUtils.showShort(R.string.answer_def);
            }
        } else {
            // Setup mode writes the flag, the confirmed PIN from passwordAgain, the question
            // currently shown and its answer; from then on a tap on the private album enters
            // verify mode.
            SPUtil.putBoolean(mContext, "isHavePassword", true);
            SPUtil.putString(mContext, "myPassword", passwordAgain);
            SPUtil.putString(mContext, "myProblem", SecurityStr[problemPos]);
            SPUtil.putString(mContext, "myAnswer", answer);
            ToastUtils.showShort(R.string.set_password_suc);
            myAnswerDialog.dismiss();
        }
    }


}
