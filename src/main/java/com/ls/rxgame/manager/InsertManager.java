/*
 * Gates an interstitial request on ManagerUtil.isShowInsert(), then shows the banner and hands the
 * interstitial to the xiaomi package's InsertManager, which is named in full because it shares
 * this class's simple name.
 */
package com.ls.rxgame.manager;

import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.util.ManagerUtil;

public class InsertManager {
    private static InsertManager instance;
    public static InsertManager newInstance(){
        if(instance==null){
            instance=new InsertManager();
        }
        return instance;
    }
    private RXGameCallBack.rxInsertFinishCallback callbackInsert;

    public void show(boolean isRandomInsert) {
        if (!ManagerUtil.isShowInsert()) {
            return;
        }
        BannerManager.newInstance().show(false);
        com.ls.rxgame.xiaomi.InsertManager.getInstance().Init(isRandomInsert);
    }

}
