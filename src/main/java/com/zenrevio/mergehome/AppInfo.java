/*
 * Holds the app's store, rating and privacy links; getAppData fills the two store links from the
 * package name, choosing the branch by STORE_VALUE.
 */
package com.zenrevio.mergehome;

import android.content.Context;

public class AppInfo {

    public static String STORE_URL;
    public static String RATE_URL;
    public static final String PRIVACY_URL = "https://privacy-policy.example/privacy-policy/";

    public static final int STORE_VALUE = 1;

    public static void getAppData(Context context) {
        // With STORE_VALUE set to 1, the first branch runs, pointing STORE_URL at the developer's
        // store page and RATE_URL at this app's page.
        switch (STORE_VALUE) {
            case 1:
                 STORE_URL = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                 RATE_URL = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                break;
            case 2:
                 STORE_URL = "https://www.amazon.com/";
                 RATE_URL = "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName();
                break;
            case 3:
                STORE_URL = "http://apps.samsung.com/appquery/appDetail.as?appId=" + context.getPackageName();
                RATE_URL = "http://apps.samsung.com/";
                break;
        }
    }
}
