/*
 * Shows a modal, non-dismissable user-agreement dialog whose two link texts and yes/no buttons all
 * report taps to one caller-supplied listener. The constructor stores the listener, inflates the
 * layout, wires the four views, then sizes the window; the caller tells the taps apart by view id
 * and must close the dialog itself.
 */
package cn.garmevio.pococard.wedget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.utils.ScreenUtils;

/**
 * desc : 用户协议
 */
public class AgreementDialog extends Dialog {

    private View.OnClickListener mListener;//点击事件
    private Activity mActivity;

    /**
     * The context is cast to Activity, so it must be one or a ClassCastException is thrown.
     */
    public AgreementDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.Dialog);
        mActivity = (Activity)context;
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.module_dialog_agreement,null);
        // The listener must already be stored in mListener here, or the views would get a null
        // click listener.
        initViewAndEvent(view);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Neither outside taps nor the back key close the dialog, so only the listener's handling
        // can end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (ScreenUtils.getWidth(context)*0.8);
        lp.y = -10;
        dialogWindow.setAttributes(lp);
    }

    private void initViewAndEvent(View view) {

        TextView tv_agreement_user = view.findViewById(R.id.tv_agreement_user);
        tv_agreement_user.setOnClickListener(mListener);
        // setFlags replaces every existing paint flag with just underline and fake bold.
        tv_agreement_user.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.FAKE_BOLD_TEXT_FLAG);

        TextView tv_agreement_private = view.findViewById(R.id.tv_agreement_private);
        tv_agreement_private.setOnClickListener(mListener);
        tv_agreement_private.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.FAKE_BOLD_TEXT_FLAG);

        view.findViewById(R.id.tv_yes).setOnClickListener(mListener);
        view.findViewById(R.id.tv_no).setOnClickListener(mListener);
    }
}
