package com.google.gson.internal;

import android.content.Intent;
import android.net.Uri;

import com.qmuiteam.qmui.widget.dialog.DialogActionListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import space.calnonex.zeus.IndexActivity;

/**
 * The update dialog's Download action: closes the dialog and opens the new version's URL in the
 * browser.
 */
public final class b implements DialogActionListener {
   public final IndexActivity activity;
   public final String url;
   public final int kind;

   public b(IndexActivity activity, String url, int kind) {
      this.activity = activity;
      this.url = url;
      this.kind = kind;
   }

   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }
}
