// Stand-in for the Google Mobile Ads SDK's mediation initialiser under its shrunk name; MainActivity reads db.instance as a platform type.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class db {
    public static db instance;

    public void a(Context context, String appId) {
    }
}
