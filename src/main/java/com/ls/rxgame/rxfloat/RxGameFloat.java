/*
 * Shows two draggable floating windows over the given Activity through EasyFloat: an age-rating
 * badge that opens and closes an age notice panel, and a privacy menu that opens the privacy
 * policy page, the user agreement page or a contact dialog. Each show method inflates its layout.
 * Inside the inflation callback it stores the child views in fields and registers this object as
 * their click listener. Every click then goes through the one onClick, which tells the sources
 * apart by view id and switches the visibility of the stored views. One shared instance comes from
 * getInstance, and the isShowDialog flag stops the contact dialog from opening twice.
 */
package com.ls.rxgame.rxfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ls.rxgame.R;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.DialogConnect;
import com.ls.rxlog.MyLog;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class RxGameFloat implements View.OnClickListener {

    /**
     * True from the moment showConnectDialog opens the contact dialog until closeDialog runs.
     * While it is true, further contact clicks are ignored.
     */
    public boolean isShowDialog = false;

    private final Activity activity;
    private static final String TAG = "RxGameFloat";

    /**
     * Created lazily by getInstance and reused for the same Activity, so both floats and all their
     * clicks share the same view fields.
     */
    private static RxGameFloat instance;
    /**
     * Overwritten by each show call, so after showing both floats it refers only to the builder of
     * the last one shown.
     */
    private EasyFloat.Builder builder;

    /**
     * These age-float views stay null until EasyFloat inflates the age layout and calls invoke.
     * onClick and changeAgeBg therefore check them for null before use.
     */
    private LinearLayout ll_age_dialog;
    private RelativeLayout rg_age_bg;
    private LinearLayout ll_age_dialog_bg;
    private Button bt_close_dialog;

    /**
     * Tag of the privacy menu float, kept apart from TAG so the two floats are registered
     * separately.
     */
    private static final String GAMEPRIVACETAG = "GAMEPRIVACETAG";


    /**
     * Privacy-float views, filled in by the invoke callback of showPrivateFloat.
     * changePrivateStatus needs both ll_private and tv_black_menu_bg to be non-null before it does
     * anything.
     */
    private LinearLayout ll_private;
    private RelativeLayout rl_private_menu;
    private TextView tv_black_menu_bg;
    private RelativeLayout rl_private_icon;
    private RelativeLayout rl_connect_icon;
    private View connectDialog;

    public RxGameFloat(Activity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A call with another Activity than the instance's makes a new instance for that Activity.
     */
    public static RxGameFloat getInstance(Activity mainActivity) {
        if (instance == null || instance.activity != mainActivity) {
            instance = new RxGameFloat(mainActivity);
        }
        return instance;
    }

    /**
     * Registers the age badge float under TAG. Its horizontal position is 30, and its vertical
     * position is read from ConstantData.AGEFLOATVERTICAL.
     */
    public void showFloat() {
        builder = EasyFloat.with(activity);
        builder.setTag(TAG);
        builder.setLocation(30, ConstantData.AGEFLOATVERTICAL );

        builder.setSidePattern(SidePattern.RESULT_LEFT);
        // Runs once the layout is inflated. It caches the views that onClick later toggles and
        // routes their clicks to this object.
        builder.setLayout(R.layout.float_rxage_tips, new OnInvokeView() {
            @Override
            public void invoke(View view) {
                ImageView lg_age_8_tips = view.findViewById(R.id.lg_age_8_tips);

                ll_age_dialog = view.findViewById(R.id.ll_age_dialog);
                rg_age_bg = view.findViewById(R.id.rg_age_bg);
                ll_age_dialog_bg = view.findViewById(R.id.ll_age_dialog_bg);
                bt_close_dialog = view.findViewById(R.id.bt_close_dialog);
                if (lg_age_8_tips != null) {
                    lg_age_8_tips.setOnClickListener(RxGameFloat.this);
                }
                if (ll_age_dialog_bg != null) {
                    ll_age_dialog_bg.setOnClickListener(RxGameFloat.this);
                }
                if (bt_close_dialog != null) {
                    bt_close_dialog.setOnClickListener(RxGameFloat.this);
                }
            }
        });
        builder.setGravity(Gravity.END,0, 100);
        builder.show();

    }

    /**
     * Builds the privacy menu float at x 30, y 400, in the same way showFloat builds the age
     * float.
     */
    public void showPrivateFloat() {
        MyLog.d(RxGameFloat.class.getName(), "==showPrivateFloat====");
        builder = EasyFloat.with(activity);
        builder.setTag(GAMEPRIVACETAG);
        builder.setLocation(30, 400);

        builder.setSidePattern(SidePattern.RESULT_LEFT);
        builder.setLayout(R.layout.float_rx_private_tips, new OnInvokeView() {
            @Override
            public void invoke(View view) {
                rl_private_menu = view.findViewById(R.id.rl_private_menu);
                if (rl_private_menu != null) {
                    rl_private_menu.setOnClickListener(RxGameFloat.this);
                }
                tv_black_menu_bg = view.findViewById(R.id.tv_black_menu_bg);
                if (tv_black_menu_bg != null) {
                    tv_black_menu_bg.setOnClickListener(RxGameFloat.this);
                    // Starts the dark backdrop hidden, so it is shown only while the menu panel
                    // ll_private is open.
                    tv_black_menu_bg.setVisibility(View.INVISIBLE);
                }

                ll_private = view.findViewById(R.id.ll_private);
                if (ll_private != null) {
                    ll_private.setOnClickListener(RxGameFloat.this);
                }

                rl_private_icon = view.findViewById(R.id.rl_private_icon);
                if (rl_private_icon != null) {
                    rl_private_icon.setOnClickListener(RxGameFloat.this);
                }

                // rl_agree_icon is a field of this anonymous callback rather than of RxGameFloat.
                // onClick recognises its clicks only by view id.
                rl_agree_icon = view.findViewById(R.id.rl_agree_icon);
                if (rl_agree_icon != null) {
                    rl_agree_icon.setOnClickListener(RxGameFloat.this);
                }
                rl_connect_icon = view.findViewById(R.id.rl_connect_icon);
                if (rl_connect_icon != null) {
                    rl_connect_icon.setOnClickListener(RxGameFloat.this);
                }
            }

            private RelativeLayout rl_agree_icon;
        });
        builder.setGravity(Gravity.END,0, 100);
        builder.show();

    }

    @Override
    public void onClick(View v) {

        // The id checks are separate ifs, not else-ifs, so a click runs every block whose id
        // matches it.
        if (v.getId() == R.id.lg_age_8_tips) {
            MyLog.d(RxGameFloat.class.getName(), "lg_age_8_tips");
            if (ll_age_dialog != null) {
                // GONE and INVISIBLE both count as not VISIBLE, so a badge tap after either close
                // path shows the panel again.
                ll_age_dialog.setVisibility(ll_age_dialog.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                changeAgeBg(ll_age_dialog.getVisibility() == View.VISIBLE);
            }
        }

        // The close button and the panel background both hide the panel with GONE and hide
        // rg_age_bg as well.
        if (v.getId() == R.id.bt_close_dialog) {
            MyLog.d(RxGameFloat.class.getName(), "ll_age_dialog_bg");
            if (ll_age_dialog != null) {
                ll_age_dialog.setVisibility(View.GONE);
                changeAgeBg(false);
            }
        }


        if (v.getId() == R.id.ll_age_dialog_bg) {
            MyLog.d(RxGameFloat.class.getName(), "ll_age_dialog_bg");
            if (ll_age_dialog != null) {
                ll_age_dialog.setVisibility(View.GONE);
                changeAgeBg(false);
            }
        }

        // Any click in the privacy menu group toggles the menu before the icon-specific action
        // runs. Tapping an icon therefore also closes the open menu.
        if (v.getId() == R.id.rl_private_menu || v.getId() == R.id.tv_black_menu_bg
                || v.getId() == R.id.rl_private_icon || v.getId() == R.id.rl_agree_icon || v.getId() == R.id.rl_connect_icon) {
            MyLog.d(RxGameFloat.class.getName(), "ll_age_dialog_bg");
            changePrivateStatus();
            if (v.getId() == R.id.rl_private_icon) {
                if (activity != null) {
                    WebViewActivity.startActivity(activity, "隐私政策", ConstantData.WEBVIEWURL);
                }
            }
            if (v.getId() == R.id.rl_agree_icon) {
                if (activity != null) {
                    WebViewActivity.startActivity(activity, "用户协议", ConstantData.WEBVIEWAGGREMENT);

                }
            }
            if (v.getId() == R.id.rl_connect_icon) {
                if (activity != null) {
                    MyLog.d(RxGameFloat.class.getName(), "rl_connect_icon");
                    showConnectDialog();
                }
            }

        }

    }

    private void showConnectDialog() {
        // Returns early while a contact dialog is already open, so repeated taps do not stack
        // dialogs.
        if (isShowDialog) {
            return;
        }
        isShowDialog = true;

        // Only the bt_agree button of the inflated dialog is wired here, and it is the path that
        // resets isShowDialog through closeDialog.
        connectDialog = DialogConnect.getInstance().showDialog(activity, R.layout.dialog_rx_connect);
        View bt_agree = connectDialog.findViewById(R.id.bt_agree);
        bt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

    }

    /**
     * Dismisses the dialog and clears isShowDialog so the next contact click can open a new one.
     */
    public void closeDialog() {
        DialogConnect.getInstance().dismiss();
        isShowDialog = false;

    }

    /**
     * Toggles the menu panel first, then makes the backdrop follow its new state. The backdrop is
     * VISIBLE only while the panel is VISIBLE.
     */
    public void changePrivateStatus() {
        if (ll_private != null && tv_black_menu_bg != null) {
            ll_private.setVisibility(ll_private.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            tv_black_menu_bg.setVisibility(ll_private.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * Shows or hides the age background to match the panel. It does nothing before the age float
     * is inflated.
     */
    public void changeAgeBg(boolean isShow) {
        if (rg_age_bg != null) {
            rg_age_bg.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
