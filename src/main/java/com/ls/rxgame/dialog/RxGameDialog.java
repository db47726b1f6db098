/*
 * The real-name form: name and ID number, both required. A filled form is kept in the preferences
 * and not asked again; while forcerealname is "1" the dialog cannot be closed without it.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.ToastUtil;

public class RxGameDialog {
    public static final String REAL_NAME = "REALNAME";
    public static final String ID_NUMBER = "IDNUMBER";
    private static RxGameDialog instance;

    public static RxGameDialog newInstance() {
        if (instance == null) {
            instance = new RxGameDialog();
        }
        return instance;
    }

    public void realNameShowDialog(Activity activity) {
        PreferenceUtil sp = PreferenceUtil.getInstance(activity);
        // Any stored name, whatever its source, skips the form. The ID number is stored too, but
        // it is not checked here.
        if (sp.getStringData(REAL_NAME) != null) {
            return;
        }
        EditText name = new EditText(activity);
        name.setHint("姓名");
        EditText idNumber = new EditText(activity);
        idNumber.setHint("身份证号");
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(idNumber);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setView(form)
                .setCancelable(!"1".equals(Rxmanager.newInstance().advertiseModel.getForcerealname()))
                .setPositiveButton("提交", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String nameText = name.getText().toString().trim();
            String idText = idNumber.getText().toString().trim();
            // Both fields are trimmed first, so spaces alone count as empty.
            if (nameText.isEmpty() || idText.isEmpty()) {
                ToastUtil.getInstance().showToast("请填写姓名和身份证号");
                return;
            }
            sp.putStringData(REAL_NAME, nameText);
            sp.putStringData(ID_NUMBER, idText);
            dialog.dismiss();
        });
    }
}
