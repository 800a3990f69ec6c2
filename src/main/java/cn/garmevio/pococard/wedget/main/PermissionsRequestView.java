/*
 * Shows a photo-access permission prompt whose tip text and button label depend on the state
 * passed to initPage. A tap on the button hands that same state to a caller-supplied listener. The
 * constructors only inflate the layout and look up child views, so initPage must be called before
 * the texts and the click handler are set.
 */
package cn.garmevio.pococard.wedget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;

public class PermissionsRequestView extends RelativeLayout {
    /**
     * These codes are passed into initPage and handed back unchanged through requestPermission;
     * only PERMISSION_NEVER_ASK switches the texts, so DENIED and GRANTED look the same.
     */
    public final static int PERMISSION_DENIED = 1;
    public final static int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_NEVER_ASK = 2;
    private TextView mTvTips;
    private TextView mTvSetting;
    private ImageView mIvIcon;

    public PermissionsRequestView(Context context) {
        this(context, null);
    }

    public PermissionsRequestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermissionsRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_module_permissions_request, this);
        mIvIcon = findViewById(R.id.iv_icon);
        mTvTips = findViewById(R.id.tv_tips);
        mTvSetting = findViewById(R.id.tv_permission_setting);
    }

    public void initPage(final PermissionDealListener listener, final int permissionState) {

        if (permissionState == PERMISSION_NEVER_ASK) {
            mTvSetting.setText("去设置");
            mTvTips.setText("POCO卡点需访问照片以正常使用，请点击“设置-权限”打开所需权限");
        }else {
            mTvSetting.setText("去授权");
            mTvTips.setText("POCO卡点需获取访问您的照片,以保证功能正常使用");
        }

        // The listener and state are captured at call time; calling initPage again replaces the
        // handler, and a null listener makes the tap do nothing.
        mTvSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.requestPermission(permissionState);
                }
            }
        });
    }

    public interface PermissionDealListener {
        void requestPermission(int type);
    }
}
