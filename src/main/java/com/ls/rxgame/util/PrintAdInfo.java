/*
 * Prints the record of each closed ad to the log.
 */
package com.ls.rxgame.util;

import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxlog.MyLog;

public class PrintAdInfo {
    private static PrintAdInfo instance;

    public static PrintAdInfo getInstance() {
        if (instance == null) {
            instance = new PrintAdInfo();
        }
        return instance;
    }

    public void updateAdRecord(AdReordModel model) {
        MyLog.d(PrintAdInfo.class.getSimpleName(), "updateAdRecord " + model);
    }
}
