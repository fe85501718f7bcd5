package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in (not the published library) of the loading-dialog library's dialog, the class that the
 * project names g.b.b.a.a: a Dialog with the given theme (the library's style MyDialogStyle), whose
 * caller sets the library's layout dialog_loading (stubs/res) as its content.
 */
public class LoadingDailog extends Dialog {
    public LoadingDailog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
