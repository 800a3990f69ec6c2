/*
 * Shows the app version and handles taps on three rows. One row copies a fixed string to the
 * clipboard and shows a toast. The other two rows open CommentWebActivity, each with a different
 * agreement URL. initView fills in the version label and initEventAndData makes this fragment the
 * click listener for all three rows.
 */
package cn.garmevio.pococard.ui.myself.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.fragment.BaseFragment;
import cn.garmevio.pococard.databinding.ModuleFragmentMyselfBinding;
import cn.garmevio.pococard.ui.web.CommentWebActivity;
import cn.garmevio.pococard.utils.AppInfomationUtils;

public class MySelfFragment extends BaseFragment<ModuleFragmentMyselfBinding> implements View.OnClickListener {

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void initBdTj(String pageName, boolean isOnResume) {

    }

    @Override
    protected void initView() {
        // The label is a fixed prefix followed by whatever AppInfomationUtils.getVersion returns
        // for this context with the flag set to true.
        mBinding.tvVersion.setText("当前版本：" + AppInfomationUtils.getVersion(getContext(), true));
    }

    @Override
    protected void initEventAndData() {
        mBinding.mivSuggestion.setOnClickListener(this);
        mBinding.mivUserAgreement.setOnClickListener(this);
        mBinding.mivPrivateAgreement.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fragment_myself;
    }

    @Override
    public void onClick(View v) {
        // A view id that matches none of the cases is ignored.
        switch (v.getId()) {
            case R.id.miv_suggestion:
                copyText(getContext(), "123456789", "群号已复制，打开QQ加入群聊");
                break;
            case R.id.miv_user_agreement:
                goToWeb("https://www.company.example/event/privacy.html?type=kadian-agreement");
                break;
            case R.id.miv_private_agreement:
                goToWeb("https://www.company.example/event/privacy.html?type=kadian");
                break;
        }
    }

    /**
     * The clip is stored with a null label. The toast is skipped when its text is null or empty,
     * so passing an empty toast copies the text without any feedback.
     */
    private void copyText(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The URL goes under the extra key "url", and the activity is started from this fragment's
     * host activity.
     */
    private void goToWeb(String url) {
        Intent intent = new Intent(getActivity(), CommentWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
